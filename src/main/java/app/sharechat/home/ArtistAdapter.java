/*
 * Binds a list of GsCategory entries as artist rows, each showing the category name and carrying a
 * click handler that opens the category list. The adapter keeps the Context, the list and an
 * oriType string as public fields, because ArtistCategoryClickListener reads all three back when a
 * row is tapped. Every row uses the same layout and holder type.
 */
package app.sharechat.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GsCategory;

import com.bralelia.sharechatvigovideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ArtistAdapter extends RecyclerView.Adapter {

    public ArrayList<GsCategory> categories;

    public Context context;
    public String oriType;




    public ArtistAdapter(Context context, ArrayList<GsCategory> categories, String oriType) {
        this.categories = categories;
        this.context = context;
        this.oriType = oriType;
    }

    @Override
    public int getItemCount() {
        // Reads the list live, so it must not be null, and the adapter has to be notified after
        // the list changes.
        return categories.size();
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CircleImageView image;
        public LinearLayout layout;

        public ArtistViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.textCategoryName);
            TextView countText = itemView.findViewById(R.id.textCountWallpaper);
            layout = itemView.findViewById(R.id.LLcatclick);
            image = itemView.findViewById(R.id.imgcategory);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
        GsCategory item = categories.get(position);

        viewHolder.nameText.setText(item.categoryName);
        RequestCreator imageRequest = Picasso.with(context).load(item.categoryImage);
        imageRequest.placeholder(R.drawable.sharechatbg_default_album_art_empity);
        imageRequest.error(R.drawable.sharechatbg_default_album_art_empity);
        imageRequest.into(viewHolder.image, null);
        // The image is requested and then hidden straight away, so artist rows show only the name.
        viewHolder.image.setVisibility(View.GONE);

        // A new listener per bind captures this row's position, which indexes categories when the
        // row is tapped.
        viewHolder.layout.setOnClickListener(new ArtistCategoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharechatitem_artist, parent, false));

    }
}
