/*
 * RecyclerView adapter listing ThreeStrings labels, one row each, with an ItemClickListener
 * attached per row. The public progressDialog and interstitialAd fields start empty and are
 * created and replaced by those listeners on each tap; InterstitialOpenListener later reads them,
 * together with items and context, through the adapter.
 */
package app.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.bralelia.sharechatvigovideo.R;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter
{
    public ProgressDialog progressDialog;

    public InterstitialAd interstitialAd;

    public ArrayList<ThreeStrings> items = new ArrayList<>();

    public Context context;

    public ContentAdapter(ArrayList<ThreeStrings> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TitleViewHolder h = (TitleViewHolder) holder;
        h.title.setText(items.get(position).label);

        // A fresh listener per bind captures the current position, so a recycled row view opens
        // the row it now shows.
        h.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.sharechatitem, parent, false);

        return new TitleViewHolder(itemView);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids equal positions, e.g. row 3 has id 3.
        return position;
    }
}
