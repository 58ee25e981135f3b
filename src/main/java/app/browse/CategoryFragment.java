/*
 * Builds a screen with two lists filled over the network: a horizontal row backed by categories
 * and a two-column grid backed by artists. onCreateView wires each list to its adapter, shows the
 * shared loading overlay and enqueues two requests. Each request's callback is given this
 * fragment, replaces the matching list and notifies its adapter. The public fields are the state
 * those callbacks read and write directly. Whichever reply arrives first hides the overlay for
 * both.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralelia.sharechatvigovideo.R;

import app.model.GsCategory;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.sharechat.home.ArtistAdapter;
import app.sharechat.home.CategoryAdapter;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
    /**
     * Rows of the two-column grid; ArtistResponseCallback fills it and notifies artistAdapter.
     */
    public ArrayList<GsCategory> artists = new ArrayList<>();

    /**
     * Adapter of the horizontal row, bound to categories and notified by CategoryResponseCallback.
     */
    public ArtistAdapter categoryAdapter;
    public ArrayList<GsCategory> categories = new ArrayList<>();

    public LinearLayoutManager categoryLayoutManager;
    public RecyclerView categoryRecycler;

    /**
     * Adapter of the grid, bound to artists.
     */
    public CategoryAdapter artistAdapter;
    public RecyclerView artistRecycler;
    public GridLayoutManager artistLayoutManager;
    /**
     * Overlay shown while the requests run; both callbacks set it to GONE on success or failure.
     */
    public RelativeLayout loadingLayout;
    public SwipeRefreshLayout refreshLayout;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.sharechatfragment_category, viewGroup, false);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.rel_screen_loder);
        categoryRecycler = (RecyclerView) view.findViewById(R.id.rv_artist);

        artistRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        ViewCompat.setNestedScrollingEnabled(this.categoryRecycler, false);
        ViewCompat.setNestedScrollingEnabled(this.artistRecycler, false);
        // The lists are fields, so emptying them here makes a rebuilt view start blank rather than
        // show rows from its previous view.
        this.categories.clear();
        this.artists.clear();
        this.artistRecycler.setHasFixedSize(false);
        // Two columns per row.
        this.artistLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.artistRecycler.setLayoutManager(this.artistLayoutManager);
        this.artistAdapter = new CategoryAdapter(getActivity(), this.artists, "2");
        this.artistRecycler.setAdapter(this.artistAdapter);
        this.refreshLayout.setRefreshing(false);
        // 0 is View.VISIBLE; the overlay stays until a callback hides it.
        this.loadingLayout.setVisibility(0);
        // Asynchronous; Retrofit on Android delivers the callback on the main thread, where it may
        // touch the views.
        RetrofitClient.getClient().create(ApiService.class).getArtists("artist").enqueue(new ArtistResponseCallback(this));

        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Pulling down only stops the spinner; nothing is fetched again. The post defers that call
        // until after the current refresh event has been handled.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                CategoryFragment.this.refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        CategoryFragment.this.refreshLayout.setRefreshing(false);
                    }
                });
            }
        });
        this.categoryRecycler.setHasFixedSize(false);
        // The orientation is horizontal, and false means the items are not laid out in
        // reverse.
        this.categoryLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        this.categoryRecycler.setLayoutManager(this.categoryLayoutManager);
        this.categoryAdapter = new ArtistAdapter(getActivity(), this.categories, "2");
        this.categoryRecycler.setAdapter(this.categoryAdapter);
        this.refreshLayout.setRefreshing(false);
        this.loadingLayout.setVisibility(0);
        // Runs alongside the artist request; its reply fills categories and notifies
        // categoryAdapter.
        RetrofitClient.getClient().create(ApiService.class).getCategories("cactegory").enqueue(new CategoryResponseCallback(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
