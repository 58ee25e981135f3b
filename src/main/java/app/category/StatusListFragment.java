package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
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

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public GridLayoutManager layoutManager;
    public HomeAdapter adapter;

    public ArrayList<VideoListModel> statusList = new ArrayList<>();

    public int pageLimit = 0;
    public int currentPage = 1;
    public int totalRecords = 0;
    public boolean isVisibleToUser;
    public FloatingActionButton goToTopButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View localView = inflater.inflate(R.layout.sharechatfragment_home, container, false);
        ProgressBar progressBar = localView.findViewById(R.id.progressBar2);
        RelativeLayout loadingLayout = localView.findViewById(R.id.rel_screen_loder);
        recyclerView = localView.findViewById(R.id.recycler_view);

        //swipe down refresh
        swipeRefresh = localView.findViewById(R.id.swipe_refresh_layout);
        goToTopButton = localView.findViewById(R.id.fabGoToTop);

        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        // every seventh item spans both columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 always takes one column; otherwise positions 6, 13, 20 and so on,
                // where (position + 1) is a multiple of 7, span both columns of the grid.
                if (position == 0 || (position + 1) % 7 != 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HomeAdapter(getActivity(), statusList, "1");
        recyclerView.setAdapter(adapter);

        swipeRefresh = localView.findViewById(R.id.swipe_refresh_layout);
        //Implementing setOnRefreshListener method
        swipeRefresh.setOnRefreshListener(this);

        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // Returning -1 here also hides the go-to-top button as soon as the scroller runs, before
        // the list reaches the top.
        final RecyclerView.SmoothScroller topScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public int getVerticalSnapPreference() {
                goToTopButton.setVisibility(View.GONE);
                return -1;
            }
        };

        goToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is reset on every click because a smooth scroller's target is set
                // before each start.
                topScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(topScroller);
            }
        });

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onPositionChanged(int visiblePosition) {
                if (visiblePosition >= 3) {
                    goToTopButton.setVisibility(View.VISIBLE);
                } else {
                    goToTopButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadMore(int page) {
                // Loads the next page only while more records remain than the pages fetched so far
                // hold, and only while the fragment is visible. For example, with a limit of 20,
                // page 2 and 55 records, 55 > 40 so page 3 is requested; on page 3, 55 > 60 fails
                // and loading stops.
                // The fragment's page is named in full: the listener has a currentPage of its own.
                if (totalRecords > pageLimit * StatusListFragment.this.currentPage && isVisibleToUser)
                {
                    StatusListFragment.this.currentPage = StatusListFragment.this.currentPage + 1;
                    loadStatusList();
                }
                else if (!isVisibleToUser)
                {
                    // A hidden page loads nothing now: forgetting the count it saw makes the listener
                    // ask again on the next scroll, once the page shows.
                    previousTotal = 0;
                }
            }
        });

        // A rebuilt view starts over from the first page, as its list does.
        statusList.clear();
        currentPage = 1;
        loadStatusList();
        return localView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility flag gates paging, so a hidden fragment never asks for more pages.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh calls the shared refresh, reloads the list from its first page and
        // clears the spinner.
        ShareChatGlobalElements.refresh(getActivity());
        statusList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadStatusList();
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setRefreshing(false);
    }

    public void loadStatusList()
    {
        if (statusList.size() == 0) {
            swipeRefresh.setRefreshing(false);
        }

        ApiService myService = RetrofitClient.getClient().create(ApiService.class);
        // The page number is sent as text built from currentPage, which is already incremented
        // when onLoadMore triggers the call.
        Call<ResponseBody> myCall = myService.getVideoList("statuslist", "1", currentPage + "");
        myCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // New items are appended after the ones already present.
                if(statusList.size()==0)
                {
                    statusList.clear();
                }

                try
                {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // The page, total and limit come from the server and overwrite the local
                    // counters, so the next onLoadMore test uses the server's values. A missing
                    // key or a non-numeric value throws, and the catch shows the items read before
                    // it.
                    currentPage = Integer.parseInt(jsonObject.getString("page"));
                    totalRecords = Integer.parseInt(jsonObject.getString("total_rec"));
                    pageLimit = Integer.parseInt(jsonObject.getString("limit"));

                    int val = jsonObject.getInt("success");

                    // Items are added only when "success" is 1; any other value leaves the list as
                    // it was.
                    if(val==1)
                    {
                        JSONArray appsJSONArray = jsonObject.getJSONArray("data");
                        for(int i=0;i<appsJSONArray.length();i++)
                        {
                            JSONObject jsonObjectIndex = appsJSONArray.getJSONObject(i);
                            VideoListModel videoListModel = new VideoListModel();

                            videoListModel.setId("" + jsonObjectIndex.getString("id"));
                            videoListModel.setName("" + jsonObjectIndex.getString("name"));
                            videoListModel.setImgUrl("" + jsonObjectIndex.getString("imgurl"));
                            videoListModel.setVideoUrl("" + jsonObjectIndex.getString("videourl"));
                            videoListModel.setTag("" + jsonObjectIndex.getString("tag"));
                            videoListModel.setDownloads("" + jsonObjectIndex.getString("downloads"));
                            videoListModel.setView("" + jsonObjectIndex.getString("view"));
                            videoListModel.setShare("" + jsonObjectIndex.getString("share"));
                            videoListModel.setStatus("" + jsonObjectIndex.getString("status"));
                            // The user fields are stored in the artist name, category and duration
                            // slots of the model, and HomeAdapter reads them from there.
                            videoListModel.setArtistName("" + jsonObjectIndex.getString("user_id"));
                            videoListModel.setCategory("" + jsonObjectIndex.getString("user_name"));
                            videoListModel.setDuration("" + jsonObjectIndex.getString("user_imgurl"));

                            statusList.add(videoListModel);
                        }

                        // The adapter shares the same statusList instance, so a single full notify
                        // after the loop shows every new item.
                        adapter.notifyDataSetChanged();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("error" + t.getMessage());
            }
        });
    }
}
