/*
 * Shows a one-column feed of video entries loaded page by page. onCreateView sets up the list, a
 * scroll-to-top button and an endless-scroll listener, then requests page 1 through loadStatuses.
 * Each reply overwrites currentPage, perPage and totalRecords from the server and appends its rows
 * to items, which HomeAdapter displays. onLoadMore compares those counts to decide whether to ask
 * for another page, and only does so while the fragment is marked visible. Pulling to refresh
 * empties the list and starts again from page 1.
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
import app.share.media.EndlessScrollListener;
import app.sharechat.home.HomeAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearSmoothScroller;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public HomeAdapter feedAdapter;
    /**
     * Rows shown by feedAdapter; pages are appended, and only onCreateView and onRefresh empty it.
     */
    public ArrayList<VideoListModel> items = new ArrayList<>();
    /**
     * Set by setUserVisibleHint and read by onLoadMore; it is false until the first call, so no
     * page past the first loads before then.
     */
    public boolean isVisibleToUser;

    /**
     * Page size the server reports as "limit"; 0 until the first reply.
     */
    public int perPage = 0;
    /**
     * Page to request next; each reply replaces it with the page the server says it sent.
     */
    public int currentPage = 1;
    /**
     * Total rows reported as "total_rec". Before any reply both counts are 0, and 0 > 0 * 1 is
     * false, so onLoadMore loads nothing yet.
     */
    public int totalRecords = 0;
    public RecyclerView feedRecycler;
    public GridLayoutManager gridLayoutManager;
    public FloatingActionButton scrollTopButton;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.sharechatfragment_home, viewGroup, false);
        ProgressBar loading = (ProgressBar) view.findViewById(R.id.progressBar2);

        RelativeLayout loadingLayout = (RelativeLayout) view.findViewById(R.id.rel_screen_loder);
        feedRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        scrollTopButton = (FloatingActionButton) view.findViewById(R.id.fabGoToTop);
        feedRecycler.setHasFixedSize(true);
        // A single span, so entries are laid out one per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // every position takes a single span
            @Override
            public int getSpanSize(int i) {
                if (i != 0) {
                    int cyclePosition = (i + 1) % 7;
                }
                return 1;
            }
        });
        feedRecycler.setLayoutManager(gridLayoutManager);
        feedRecycler.setItemAnimator(new DefaultItemAnimator());
        feedAdapter = new HomeAdapter(getActivity(), items, "2");
        feedRecycler.setAdapter(feedAdapter);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Posted so it runs on a later pass of the main thread, turning off any spinner left on.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });

        // -1 is SNAP_TO_START, so the target row ends aligned with the top; the button is hidden
        // each time the scroller asks for this during its scroll.
        final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public int getVerticalSnapPreference() {
                scrollTopButton.setVisibility(8);
                return -1;
            }
        };
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Targets the first row; the same scroller object is reused on every tap.
                smoothScroller.setTargetPosition(0);
                gridLayoutManager.startSmoothScroll(smoothScroller);
            }
        });
        feedRecycler.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onPositionChanged(int itemCount) {
                if (itemCount >= 3) {
                    scrollTopButton.setVisibility(0);
                } else {
                    scrollTopButton.setVisibility(8);
                }
            }

            @Override
            public void onLoadMore(int itemCount) {
                // More pages are loaded only while the records seen so far are fewer than the
                // total and the fragment is visible. For example, with total 45 and limit 20,
                // pages 2 and 3 load and page 4 does not.
                // The fragment's page is named in full: the listener has a currentPage of its own.
                if (totalRecords > perPage * HomeFragment.this.currentPage && isVisibleToUser) {
                    // Incremented before the request; the reply then overwrites it with the
                    // server's page value.
                    HomeFragment.this.currentPage += 1;
                    loadStatuses();
                } else if (!isVisibleToUser) {
                    // A hidden page loads nothing now: forgetting the count it saw makes the listener
                    // ask again on the next scroll, once the page shows.
                    previousTotal = 0;
                }
            }
        });
        items.clear();
        // Reset before the first request so a rebuilt view does not append to rows from its
        // previous view.
        currentPage = 1;
        loadStatuses();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onLoadMore, which loads further pages only while this is true.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh action refreshes the global elements and reloads the feed from
        // its first page.
        ShareChatGlobalElements.refresh(getActivity());
        // Emptied and notified first, so the old rows vanish at once rather than when the new page
        // arrives.
        items.clear();
        feedAdapter.notifyDataSetChanged();
        currentPage = 1;
        loadStatuses();
        // Stops the spinner right away while the reload continues in the background.
        refreshLayout.setRefreshing(false);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Requests page currentPage and appends its rows to items when the reply arrives; callers set
     * currentPage first.
     */
    public void loadStatuses() {
        // An empty list means a first or reloaded page, and the spinner is kept off for it.
        if (items.size() == 0) {
            refreshLayout.setRefreshing(false);
        }
        // The page number becomes text by concatenation, so page 3 is sent as "3".
        RetrofitClient.getClient().create(ApiService.class).getVideoList("statuslist", "2", "" + currentPage).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                // Only logged: items and the paging counts stay as they were, and the adapter is
                // not notified.
                System.out.println("error" + th);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // New rows are appended after the ones already shown; no placeholder row is
                // ever added, so none is dropped.
                if (items.size() == 0) {
                    items.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Parsed before success is checked, so a reply with any success value still
                    // updates the paging counts. A missing or non-numeric value throws and skips
                    // the rows. Example: page "2", limit "20" and total_rec "45" let onLoadMore
                    // ask for page 3, since 45 > 2 * 20.
                    currentPage = Integer.parseInt(jsonObject.getString("page"));
                    totalRecords = Integer.parseInt(jsonObject.getString("total_rec"));
                    perPage = Integer.parseInt(jsonObject.getString("limit"));
                    if (jsonObject.getInt("success") == 1) {
                        JSONArray jSONArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                            VideoListModel videoListModel = new VideoListModel();
                            videoListModel.id = "" + jSONObject2.getString("id");
                            videoListModel.name = "" + jSONObject2.getString("name");
                            videoListModel.imgUrl = "" + jSONObject2.getString("imgurl");
                            videoListModel.videoUrl = "" + jSONObject2.getString("videourl");
                            videoListModel.tag = "" + jSONObject2.getString("tag");
                            videoListModel.downloads = "" + jSONObject2.getString("downloads");
                            videoListModel.view = "" + jSONObject2.getString("view");
                            videoListModel.share = "" + jSONObject2.getString("share");
                            videoListModel.status = "" + jSONObject2.getString("status");
                            // The user_id, user_name and user_imgurl keys are copied into
                            // artistName, category and duration, in that order.
                            videoListModel.artistName = "" + jSONObject2.getString("user_id");
                            videoListModel.category = "" + jSONObject2.getString("user_name");
                            videoListModel.duration = "" + jSONObject2.getString("user_imgurl");
                            videoListModel.datetime = "" + jSONObject2.getString("datetime");
                            items.add(videoListModel);
                        }
                        // Notifies once every row of a successful page has parsed; a failure
                        // notifies below.
                        feedAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The rows added before the failure are shown too.
                    feedAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
