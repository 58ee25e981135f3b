/*
 * Runs a text search for videos and shows the results in a one-column RecyclerView, fetching them
 * page by page with Retrofit and parsing the raw JSON by hand. Nothing loads when the view is
 * created: the list stays empty until a query is submitted, which resets the list and page and
 * fetches page 1. The endless-scroll listener then requests later pages with the stored query
 * while totalRecord exceeds limit * page, both values taken from each response. Closing the search
 * view empties the list.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralelia.sharechatvigovideo.R;

import app.model.VideoListModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.sharechat.home.HomeAdapter;
import app.share.media.EndlessScrollListener;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {
    public HomeAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ArrayList<VideoListModel> statusList = new ArrayList<>();
    /**
     * Total results the server reports for the current query; together with limit and page it
     * decides whether scrolling asks for another page.
     */
    public int totalRecord = 0;
    public RelativeLayout loadingLayout;
    public SearchView searchView;
    public int limit = 0;
    public int page = 1;
    /**
     * Text of the last submitted search, sent with every page request; it stays empty until the
     * first submit.
     */
    public String query = "";

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.sharechatfragment_search, container, false);
        searchView = root.findViewById(R.id.search_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        ProgressBar progressBar = root.findViewById(R.id.progressBar2);
        loadingLayout = root.findViewById(R.id.rel_screen_loder);

        recyclerView.setHasFixedSize(false);
        layoutManager = new GridLayoutManager(getContext(), 1);
        // Every branch returns 1, so with one span each result fills a whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i == 0) return 1;
                if ((i + 1) % 7 == 0) {
                    return 1;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(getContext(), statusList,"2");
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // More results remain while the total exceeds what the loaded pages hold: with
                // total_rec 30 and limit 10, page 2 gives 30 > 20 and page 3 loads, then 30 > 30
                // fails and paging stops.
                if (totalRecord > limit * page) {
                    page = page + 1;
                    loadStatuses();
                }
            }

            @Override
            public void onPositionChanged(int firstVisibleItemPosition) {

            }
        });
        // A click on the search view opens it; it stays closable, so its close button shows.
        searchView.setOnClickListener(view -> searchView.setIconified(false));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Typing alone runs no search; returning false leaves the SearchView's default
                // handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query starts from an empty list and its first page. The submitted text is
                // kept in the field so that later pages fetched on scroll use the same query.
                statusList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                SearchFragment.this.query = query;
                loadStatuses();
                // Returning false lets the SearchView carry on with its own handling of the
                // submit.
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Only the list is emptied; query, page and the counters keep their last values
                // until the next submit resets page and query, and returning false lets the
                // SearchView clear its text and close as usual.
                statusList.clear();
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void loadStatuses() {
        // The loader covers the screen only when the list is empty, which is the first page of a
        // new query.
        if (statusList.size() == 0) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);

        // Here the page number goes in second place, before the fixed "2" and the query text.
        Call<ResponseBody> userCall = apiService.getVideosByTag("searchstatus",page + "", "2", query);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The loader is hidden on any server response, before the body is read.
                loadingLayout.setVisibility(View.GONE);
                // The new page is appended after the items already shown.
                if (statusList.size() == 0) {
                    loadingLayout.setVisibility(View.GONE);
                    statusList.clear();
                }
                try {
                    JSONObject obj = new JSONObject(response.body().string());
                    // Page, total and limit are read before success is checked, so they change
                    // even when no rows are added.
                    page = Integer.parseInt(obj.getString("page"));
                    totalRecord = Integer.parseInt(obj.getString("total_rec"));
                    limit = Integer.parseInt(obj.getString("limit"));
                    int success = obj.getInt("success");
                    // Items are added only when success is 1; any other value leaves the list as
                    // it was.
                    if (success == 1) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // Rows are appended, so each page extends the results of the earlier ones;
                        // user_id, user_name and user_imgurl land in artistName, category and
                        // duration.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            VideoListModel videoListModel = new VideoListModel();


                            videoListModel.id = "" + jsonObject.getString("id");
                            videoListModel.name = "" + jsonObject.getString("name");
                            videoListModel.imgUrl = "" + jsonObject.getString("imgurl");
                            videoListModel.videoUrl = "" + jsonObject.getString("videourl");
                            videoListModel.tag = "" + jsonObject.getString("tag");
                            videoListModel.downloads = "" + jsonObject.getString("downloads");
                            videoListModel.view = "" + jsonObject.getString("view");
                            videoListModel.share = "" + jsonObject.getString("share");
                            videoListModel.status = "" + jsonObject.getString("status");
                            videoListModel.datetime = "" + jsonObject.getString("datetime");
                            videoListModel.artistName = "" + jsonObject.getString("user_id");
                            videoListModel.category = "" + jsonObject.getString("user_name");
                            videoListModel.duration = "" + jsonObject.getString("user_imgurl");
                            statusList.add(videoListModel);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The rows added before the failure are shown too.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call hides the loader and logs the message, leaving the list as it was.
                loadingLayout.setVisibility(View.GONE);
                System.out.println("error" + t.getMessage());
            }
        });
    }
}
