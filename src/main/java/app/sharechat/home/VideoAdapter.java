/*
 * Shows VideoListModel items in a grid, one cell per item with a title and a thumbnail. Each cell
 * gets a VideoClickListener that opens the video description after an interstitial. There are no
 * ad rows, so an adapter position equals the index into items. The Context, list and oriType are
 * public so the listener can read them on a tap.
 */
package app.sharechat.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoListModel;

import com.bralelia.sharechatvigovideo.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {

    public ArrayList<VideoListModel> items;

    public Context context;
    public String oriType = "";



    public VideoAdapter(Context context, ArrayList<VideoListModel> items, String oriType) {
        this.items = items;
        this.context = context;
        this.oriType = oriType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtVideoTitle);
            thumbnail = itemView.findViewById(R.id.imgThumbVideo);


        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        viewHolder.titleText.setText(items.get(position).name);

        // imgUrl is loaded with spaces replaced by %20 but, unlike in the home feed, is not passed
        // through FileUtils.imageUrl.
        RequestCreator imageRequest = Picasso.with(context).load(items.get(position).imgUrl.replace(" ", "%20"));
        imageRequest.placeholder(R.drawable.sharechatbg_default_album_art_empity);
        imageRequest.error(R.drawable.sharechatbg_default_album_art_empity);
        imageRequest.into(viewHolder.thumbnail, null);

        // The listener keeps this bind's position and reads items with it when the ad closes.
        viewHolder.itemView.setOnClickListener(new VideoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharechatlist_item_grid_video, parent, false));

    }

}
