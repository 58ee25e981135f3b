/*
 * Activity that shows a paged list of videos for one category or artist, chosen by intent extras,
 * in a grid whose shape depends on ori_type. loadVideos requests the current page, appends parsed
 * rows to items and stores the server's page, total_rec and limit values; the endless scroll
 * listener uses those three to decide whether another page exists. Pull to refresh clears items
 * and restarts at page 1. A go-to-top button shows after scrolling a few rows down and smooth
 * scrolls back to the first row.
 */
package com.bralelia.sharechatvigovideo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralelia.sharechatvigovideo.netutils.ShareChatGlobalElements;
import com.bralelia.sharechatvigovideo.support.MxTakatakNpaGridLayoutManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.ads.CategoryAdListener;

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

public class ShareChatCategoryListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;

    public String categoryId = "";
    public String categoryName = "";
    /**
     * Defaults used when the intent lacks the extra: type 1 requests by artist, and original type
     * 1 selects the two-column grid.
     */
    public String originalType = "1";
    public String type = "1";
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    public ArrayList<VideoListModel> items = new ArrayList<>();
    public MxTakatakNpaGridLayoutManager layoutManager;

    public RecyclerView recyclerView;
    public TextView headerText;

    public HomeAdapter listAdapter;
    /**
     * total_rec and limit from the last parsed response; both stay 0 until a response arrives,
     * which keeps onLoadMore from fetching because 0 > 0 * 1 is false.
     */
    public int totalRecords = 0;
    public int limit = 0;
    /**
     * Page requested next by loadVideos; onLoadMore increments it before the request, and each
     * response overwrites it with the server's page value.
     */
    public int page = 1;
    public RelativeLayout loaderLayout;
    public FloatingActionButton goToTopFab;

    @Override
    public void onRefresh() {
        // Reloads the list from its first page.
        ShareChatGlobalElements.refresh(ShareChatCategoryListActivity.this);
        // Clearing items first makes loadVideos show the full-screen loader, and page 1 restarts
        // the paging.
        items.clear();
        listAdapter.notifyDataSetChanged();
        page = 1;
        loadVideos();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_category_list);
        this.nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        this.nativeAd.setAdListener(new CategoryAdListener(this));
        nativeAd.loadAd();
        this.headerText = this.findViewById(R.id.header);
        View window = this.getWindow().getDecorView();
        ProgressBar progressBar = window.findViewById(R.id.progressBar2);
        this.loaderLayout = window.findViewById(R.id.rel_screen_loder);
        this.recyclerView = window.findViewById(R.id.recycler_view);
        this.swipeRefreshLayout = window.findViewById(R.id.swipe_refresh_layout);
        this.goToTopFab = (FloatingActionButton) window.findViewById(R.id.fabGoToTop);
        LinearLayout interstitialParent = window.findViewById(R.id.ad_container);
        // Each extra is read only when present, so missing ones keep the field defaults; catname
        // also sets the header text.
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("catid")) {
            this.categoryId = this.getIntent().getExtras().getString("catid");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("type")) {
            this.type = this.getIntent().getExtras().getString("type");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("ori_type")) {
            this.originalType = this.getIntent().getExtras().getString("ori_type");
        }
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey("catname")) {
            this.categoryName = this.getIntent().getExtras().getString("catname");
            this.headerText.setText(this.categoryName);
        }

        this.recyclerView.setHasFixedSize(false);
        if (this.originalType.equals("1")) {
            this.layoutManager = new MxTakatakNpaGridLayoutManager(this, 2);
            // Every seventh cell spans both columns.
            this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: positions 0 to 5 fill three rows of two, then position 6 gives (6 +
                    // 1) % 7 == 0 and takes a full row; the same happens at 13, 20 and so on.
                    if (position != 0 && (position + 1) % 7 == 0) {
                        return 2;
                    }

                    return 1;
                }
            });

        } else {
            // Single column: every position returns span 1.
            this.layoutManager = new MxTakatakNpaGridLayoutManager(this, 1);
            this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position != 0) {
                        int tt = (position + 1) % 7;
                    }
                    return 1;
                }
            });
        }

        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the items list itself, so adding or clearing items followed by
        // notifyDataSetChanged is how the display updates.
        this.listAdapter = new HomeAdapter(this, this.items, this.originalType);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setAdapter(this.listAdapter);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                ShareChatCategoryListActivity.this.swipeRefreshLayout.setRefreshing(false);
            }
        });
        final LinearSmoothScroller scroller = new LinearSmoothScroller(this) {
            @Override
            public int getVerticalSnapPreference() {
                // When the smooth scroll reaches its target, the go-to-top button is hidden.
                ShareChatCategoryListActivity.this.goToTopFab.setVisibility(View.GONE);
                return SNAP_TO_START;
            }
        };
        this.goToTopFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click reuses the same scroller, resetting its target to the first position.
                scroller.setTargetPosition(0);
                ShareChatCategoryListActivity.this.layoutManager.startSmoothScroll(scroller);
            }
        });
        this.recyclerView.addOnScrollListener(new EndlessScrollListener(this.layoutManager) {
            @Override
            public void onPositionChanged(int position) {
                FloatingActionButton floatingActionButton;
                int visibility;
                // The go-to-top button appears once the reported position is 3 or more.
                if (position >= 3) {
                    floatingActionButton = ShareChatCategoryListActivity.this.goToTopFab;
                    visibility = View.VISIBLE;
                } else {
                    floatingActionButton = ShareChatCategoryListActivity.this.goToTopFab;
                    visibility = View.GONE;
                }
                floatingActionButton.setVisibility(visibility);
            }


            @Override
            public void onLoadMore(int page) {
                if (ShareChatCategoryListActivity.this.totalRecords > ShareChatCategoryListActivity.this.limit * ShareChatCategoryListActivity.this.page) {
                    ShareChatCategoryListActivity.this.page++;
                    ShareChatCategoryListActivity.this.loadVideos();
                }
            }
        });
        this.items.clear();
        this.loadVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button.
        if (item.getItemId() == android.R.id.home) {
            // The event is still passed to super after finishing.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadVideos() {

        // The full-screen loader is only shown for the first load. Later pages load behind the
        // items already shown.
        if (this.items.size() == 0) {
            this.swipeRefreshLayout.setRefreshing(false);
            this.loaderLayout.setVisibility(View.VISIBLE);
        }


        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
        Call<ResponseBody> call;
        // type 2 requests by category; any other value, including the default 1, requests by
        // artist. The id, original type and page are all sent as strings.
        if (this.type.equals("2")) {
            call = apiService.getVideosByCategory("statuslist", this.categoryId + "", "" + this.originalType, this.page + "");
        } else {
            call = apiService.getVideosByArtist("statuslist", this.categoryId + "", "" + this.originalType, this.page + "");
        }
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden before parsing so the loader goes away even if the code below throws.
                loaderLayout.setVisibility(View.GONE);
                try {
                    if (items.size() == 0) {
                        swipeRefreshLayout.setRefreshing(false);
                        loaderLayout.setVisibility(View.GONE);

                        items.clear();
                    }
                    // Retrofit's body() is null for an unsuccessful HTTP status, which makes this
                    // throw and land in the catch.
                    JSONObject obj = new JSONObject(response.body().string());

                    // page, total_rec and limit are parsed before success is checked, so a
                    // response missing any of them, or holding non-numeric text, goes to the catch
                    // and adds no rows.
                    page = Integer.parseInt(obj.getString("page"));
                    totalRecords = Integer.parseInt(obj.getString("total_rec"));
                    limit = Integer.parseInt(obj.getString("limit"));
                    // When success is not 1 the counters are still updated, but no rows are added
                    // and no message is shown.
                    if (obj.getInt("success") == 1) {
                        JSONArray videosJson = obj.getJSONArray("data");

                        for (int i = 0; i < videosJson.length(); ++i) {
                            JSONObject videoJson = videosJson.getJSONObject(i);

                            VideoListModel item = new VideoListModel();

                            item.id = "" + videoJson.getString("id");
                            item.name = "" + videoJson.getString("name");
                            item.imgUrl = "" + videoJson.getString("imgurl");
                            item.videoUrl = "" + videoJson.getString("videourl");
                            item.tag = "" + videoJson.getString("tag");
                            item.downloads = "" + videoJson.getString("downloads");
                            item.view = "" + videoJson.getString("view");
                            item.share = "" + videoJson.getString("share");
                            item.status = "" + videoJson.getString("status");

                            item.datetime = "" + videoJson.getString("datetime");
                            // The last three model fields take the user_id, user_name and
                            // user_imgurl values, so code reading artistName, category or duration
                            // gets those values.
                            item.artistName = "" + videoJson.getString("user_id");
                            item.category = "" + videoJson.getString("user_name");
                            item.duration = "" + videoJson.getString("user_imgurl");

                            items.add(item);
                        }

                        listAdapter.notifyDataSetChanged();

                        // Only empty after a successful first page with an empty data array, since
                        // later pages append to rows already present.
                        if (items.isEmpty()) {

                            Toast.makeText(ShareChatCategoryListActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The rows added before the failure are shown too.
                    listAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Items are left as they were; only the message is printed.
                loaderLayout.setVisibility(View.GONE);
                System.out.println("error" + t.getMessage());
            }
        });
    }
}
