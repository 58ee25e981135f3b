/*
 * Binds GsCategory entries as category rows showing a name and a picture, with a
 * CategoryClickListener on each row's layout. The Context, list and oriType are public because the
 * listener reads them back on a tap to launch the category list.
 */
package app.sharechat.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GsCategory;

import com.bralelia.sharechatvigovideo.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<GsCategory> categories;

    public Context context;
    public String oriType;



    public CategoryAdapter(Context context, ArrayList<GsCategory> categories, String oriType) {
        this.categories = categories;
        this.context = context;
        this.oriType = oriType;
    }

    @Override
    public int getItemCount() {
        // Counts the list directly with no extra rows, so an adapter position is also the index
        // into categories.
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView image;
        public RelativeLayout layout;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.textCategoryName);
            TextView countText = itemView.findViewById(R.id.textCountWallpaper);
            layout = itemView.findViewById(R.id.LLcatclick);
            image = itemView.findViewById(R.id.imgcategory);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        GsCategory item = categories.get(position);

        viewHolder.nameText.setText(item.categoryName);
        // categoryImage is loaded as given, with no space encoding. The shared placeholder shows
        // during loading and again if the load fails.
        RequestCreator imageRequest = Picasso.with(context).load(item.categoryImage);
        imageRequest.placeholder(R.drawable.sharechatbg_default_album_art_empity);
        imageRequest.error(R.drawable.sharechatbg_default_album_art_empity);
        imageRequest.into(viewHolder.image, null);

        // Unlike the artist adapter, the image stays visible here. The tap handler differs from
        // the artist one only in the type extra it sends.
        viewHolder.layout.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharechatitem_category, parent, false));

    }
}
