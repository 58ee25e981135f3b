/*
 * Shows a paged list of popular videos in a one-column RecyclerView, fetching each page with
 * Retrofit and parsing the raw JSON by hand. onCreateView wires the views, the scroll-to-top
 * button and an endless-scroll listener, then empties the list and loads page 1; a pull to refresh
 * does the same reset. Each response writes the shared fields page, limit and totalRecord, and the
 * scroll listener reads them to decide whether another page exists. isVisibleToUser holds back
 * loading while the fragment is hidden. statusList is handed to the adapter and changed in place,
 * each change followed by notifyDataSetChanged.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.netutils.ShareChatGlobalElements;

import app.model.VideoListModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.sharechat.home.HomeAdapter;
import app.share.media.EndlessScrollListener;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearSmoothScroller;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularFeedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public GridLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ArrayList<VideoListModel> statusList = new ArrayList<>();
    /**
     * Set by setUserVisibleHint, so pages load on scroll only while this fragment is visible to the user.
     */
    public boolean isVisibleToUser = false;
    /**
     * Total number of items the server reports for the feed, from total_rec; with limit and page
     * it tells the scroll listener whether more pages remain.
     */
    public int totalRecord = 0;
    public RelativeLayout loadingLayout;
    public FloatingActionButton scrollToTopButton;
    /**
     * Page size reported by the server. Both this and totalRecord stay 0 until the first response
     * arrives, so 0 > 0 fails and scrolling requests no extra page before then.
     */
    public int limit = 0;
    /**
     * One-based page number sent with each request; the scroll listener advances it, then the
     * response overwrites it with the page the server sends back.
     */
    public int page = 1;

    public PopularFeedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.sharechatfragment_home, container, false);
        ProgressBar progressBar = root.findViewById(R.id.progressBar2);
        loadingLayout = root.findViewById(R.id.rel_screen_loder);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        scrollToTopButton = (FloatingActionButton) root.findViewById(R.id.fabGoToTop);

        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        // Every branch returns 1, so with a span count of 1 each item takes a full row and the
        // grid lays out as a single column.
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
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HomeAdapter(getActivity(), statusList,"2");
        recyclerView.setAdapter(adapter);
        ShareChatGlobalElements.refresh(getActivity());
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setRefreshing(false);

        // The same view is looked up again and this fragment is registered as its refresh
        // listener, so a pull gesture calls onRefresh.
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(PopularFeedFragment.this);
        // The posted call runs once the view is attached and keeps the refresh spinner off; the
        // first load shows the full-screen loader instead.
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

        );


        // Returning -1, LinearSmoothScroller's SNAP_TO_START, makes the target item end at the top
        // of the list; the button is hidden from this callback as the scroll works out its path.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public int getVerticalSnapPreference() {
                scrollToTopButton.setVisibility(View.GONE);
                return -1;
            }
        };

        scrollToTopButton.setOnClickListener(new View.OnClickListener() {     // OnClickListener for scroll button
            @Override
            public void onClick(View v) {
                // The one scroller instance is reused, so its target is set again on each click
                // before the scroll starts.
                smoothScroller.setTargetPosition(0);

                layoutManager.startSmoothScroll(smoothScroller);
            }
        });

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // A further page exists while the total exceeds what the loaded pages hold: with
                // total_rec 45 and limit 20, page 2 gives 45 > 40 and page 3 is requested, while
                // at page 3 the test 45 > 60 fails and loading stops.
                if (totalRecord > limit * page && isVisibleToUser) {
                    page = page + 1;
                    loadStatuses();
                } else if (!isVisibleToUser) {
                    // A hidden page loads nothing now: forgetting the count it saw makes the listener
                    // ask again on the next scroll, once the page shows.
                    previousTotal = 0;
                }
            }

            @Override
            public void onPositionChanged(int firstVisiblePosition) {
                // The button shows once position 3 (the fourth item) or a later one is the first
                // visible row, and hides again near the top.
                if (firstVisiblePosition >= 3) {
                    scrollToTopButton.setVisibility(View.VISIBLE);
                } else {
                    scrollToTopButton.setVisibility(View.GONE);
                }
            }
        });
        // The list is cleared and the page reset before the first load, so a recreated view starts
        // from an empty list and its first page, and shows the loader again.
        statusList.clear();
        page = 1;
        loadStatuses();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        this.isVisibleToUser = visible;
    }

    /**
     * A pull to refresh calls the global helper and reloads the list from its first page.
     */
    @Override
    public void onRefresh() {
        ShareChatGlobalElements.refresh(getActivity());
        // Emptying the list first makes loadStatuses find it empty and show the full-screen
        // loader, and the notify call removes the old rows at once.
        statusList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadStatuses();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void loadStatuses() {
        // Only a load into an empty list, which is page 1, shows the full-screen loader; later
        // pages load beneath the rows already shown.
        if (statusList.size() == 0) {
            swipeRefreshLayout.setRefreshing(false);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);

        // The feed type, a fixed "2" and the page number go to the request as strings; the call
        // runs asynchronously, and Retrofit delivers its callbacks on the main thread.
        Call<ResponseBody> userCall = apiService.getVideoList("popularstatus", "2", page + "");
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                // The new page is appended after the items already shown.
                if (statusList.size() == 0) {
                    statusList.clear();
                }
                try {
                    // Any failure from here on, such as a missing key or a non-numeric count, is
                    // caught below and ends parsing at that row.
                    JSONObject obj = new JSONObject(response.body().string());
                    // The counters are read before success is checked, so even a response whose
                    // success is not 1 updates page, total and limit.
                    page = Integer.parseInt(obj.getString("page"));
                    totalRecord = Integer.parseInt(obj.getString("total_rec"));
                    limit = Integer.parseInt(obj.getString("limit"));
                    int success = obj.getInt("success");
                    if (success == 1) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // Each row is appended to the end of statusList, so a later page follows
                        // the earlier ones; user_id, user_name and user_imgurl are stored in
                        // artistName, category and duration.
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
                // A failed call only hides the loader and logs the message; the list and the
                // counters keep their values.
                loadingLayout.setVisibility(View.GONE);
                System.out.println("error" + t.getMessage());
            }
        });
    }
}
