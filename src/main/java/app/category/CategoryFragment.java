/*
 * Shows two server-fed lists on one screen: a two-column grid of artists and a horizontal row of
 * categories. Building the view wires each list to its adapter, then starts two Retrofit requests.
 * ArtistCallback fills artists, and the anonymous callback in loadCategories fills categories.
 * Each callback clears its list, parses the JSON "data" array into GsCategory rows and notifies
 * its adapter. Both requests share loaderLayout, and pull to refresh reloads only the categories.
 */
package app.category;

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
import com.bralelia.sharechatvigovideo.netutils.ShareChatGlobalElements;

import app.model.GsCategory;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.sharechat.home.ArtistAdapter;
import app.sharechat.home.CategoryAdapter;

import androidx.core.view.ViewCompat;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class CategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by ArtistCallback and shown in the grid; it is the list passed to categoryAdapter,
     * and it is never reassigned, only cleared and refilled.
     */
    public ArrayList<GsCategory> artists = new ArrayList<>();
    /**
     * Filled by loadCategories and passed to artistAdapter for the horizontal row; like artists,
     * only its contents change.
     */
    public ArrayList<GsCategory> categories = new ArrayList<>();
    public ArtistAdapter artistAdapter;
    public RecyclerView artistRecycler;
    public CategoryAdapter categoryAdapter;
    public RecyclerView categoryRecycler;
    public SwipeRefreshLayout swipeRefresh;
    public GridLayoutManager gridManager;
    /**
     * Loading overlay shared by both requests: each request start shows it, and the first callback
     * to finish, success or failure, hides it even if the other request is still running.
     */
    public RelativeLayout loaderLayout;
    public LinearLayoutManager linearManager;


    public CategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.sharechatfragment_category, container, false);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar2);
        loaderLayout=(RelativeLayout)rootView.findViewById(R.id.rel_screen_loder);
        artistRecycler = (RecyclerView) rootView.findViewById(R.id.rv_artist);
        categoryRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(R.id.progressBar2);
        loaderLayout=(RelativeLayout)rootView.findViewById(R.id.rel_screen_loder);
        artistRecycler = (RecyclerView) rootView.findViewById(R.id.rv_artist);
        categoryRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // The fragment must be given arguments before its view is built, as the bundle is read
        // without a null check.
        Bundle bundle = getArguments();
        String type = bundle.getString("type");

        ViewCompat.setNestedScrollingEnabled(artistRecycler, false);


        ViewCompat.setNestedScrollingEnabled(categoryRecycler, false);

        // Both lists are emptied so that a rebuilt view, which keeps these fields, does not show
        // rows from an earlier load.
        categories.clear();
        artists.clear();

        categoryRecycler.setHasFixedSize(false);
        gridManager = new GridLayoutManager(getActivity(),2);
        categoryRecycler.setLayoutManager(gridManager);
        // The grid's adapter is built before the artist request is sent, because ArtistCallback
        // calls categoryAdapter.notifyDataSetChanged when the answer arrives.
        categoryAdapter = new CategoryAdapter(getActivity(), artists,"1");
        categoryRecycler.setAdapter(categoryAdapter);

        swipeRefresh.setRefreshing(false);

        loaderLayout.setVisibility(View.VISIBLE);
        ApiService cr = RetrofitClient.getClient().create(ApiService.class);
        Call<ResponseBody> call = cr.getArtists("artist");
        // The answer arrives later on the main thread, as Retrofit delivers callbacks on Android;
        // until then the grid is empty.
        call.enqueue(new ArtistCallback(this));


        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh gestures reach this fragment through onRefresh.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.post(new Runnable() {

            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);

            }
        });

        artistRecycler.setHasFixedSize(false);
        linearManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        artistRecycler.setLayoutManager(linearManager);
        // artistAdapter must be set before loadCategories runs, since its callback notifies this
        // adapter.
        artistAdapter = new ArtistAdapter(getActivity(), categories,"1");
        artistRecycler.setAdapter(artistAdapter);

        loadCategories();


        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pull to refresh empties categories and requests them again. The refresh spinner is stopped
     * right away.
     */
    @Override
    public void onRefresh() {

        ShareChatGlobalElements.checkNetwork(getActivity());
        categories.clear();
        // Notifying before the new request empties the row at once, so nothing stale shows while
        // the answer is awaited. The artist grid is not reloaded here.
        artistAdapter.notifyDataSetChanged();
        loadCategories();
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setRefreshing(false);


    }

    /**
     * Requests the category list and refills categories from the answer. It needs swipeRefresh,
     * loaderLayout and artistAdapter already set, because it and its callback use all three.
     * Calling it again while a request is pending starts a second request, and each answer clears
     * the list before adding its rows.
     */
    public final void loadCategories() {

        swipeRefresh.setRefreshing(false);

        loaderLayout.setVisibility(View.VISIBLE);

        ApiService cr = RetrofitClient.getClient().create(ApiService.class);
        Call<ResponseBody> call = cr.getCategories("cactegory");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                loaderLayout.setVisibility(View.GONE);
                try {
                    // The list is cleared before parsing. If "success" is not 1, the list stays
                    // empty; the adapter is told below whatever the answer.
                    categories.clear();
                    JSONObject root = new JSONObject(response.body().string());

                    int success_status = root.getInt("success");
                    if (success_status == 1) {
                        JSONArray jsonarray = root.getJSONArray("data");

                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);


                            GsCategory gscategory = new GsCategory();
                            // get is used for the id, so a numeric id becomes text, e.g. 7 becomes
                            // "7". A missing key throws JSONException, which ends the loop and
                            // keeps the rows read so far.
                            gscategory.categoryId = "" + jsonobject.get("category_id");
                            gscategory.categoryName = "" + jsonobject.getString("category_name");
                            gscategory.categoryImage = "" + jsonobject.getString("category_image");
                            gscategory.categoryOrder = "" + jsonobject.getString("category_order");
                            gscategory.categoryStatus = "" + jsonobject.getString("category_status");

                            categories.add(gscategory);
                        }
                    }

                } catch (Exception e) {
                    // Parse errors are only printed; rows added before the failure stay in the
                    // list.
                    e.printStackTrace();
                } finally {
                    // Whatever the answer, the adapter is told what the list now holds.
                    artistAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the list keeps its current contents and no adapter is
                // notified.
                loaderLayout.setVisibility(View.GONE);
                System.out.println("error" + t.getMessage());
            }
        });
    }
}
