/*
 * Shows the search results for the "searchtext" extra in a two-column grid and loads more results
 * as the user scrolls. onCreate sets the toolbar title to that text in white, builds the grid and
 * adapter over videoList, attaches the scroll listener and requests the first page.
 * loadSearchResults appends each reply's rows and stores currentPage, totalRecords and pageLimit.
 * The scroll listener reads these three values to decide whether to ask for the next page. A
 * full-screen loader covers the screen only while the list is still empty.
 */
package com.bralelia.sharechatvigovideo;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sharechat.home.HomeAdapter;
import app.share.media.EndlessScrollListener;
import app.model.VideoListModel;
import app.network.ApiService;
import app.network.RetrofitClient;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareChatSearchViewActivity extends AppCompatActivity {

    public RelativeLayout loaderLayout;
    /**
     * The adapter holds this same list, so rows appended in loadSearchResults appear after
     * notifyDataSetChanged.
     */
    public ArrayList<VideoListModel> videoList = new ArrayList<>();

    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Set from each reply's "limit". It stays 0 until the first reply arrives.
     */
    public int pageLimit = 0;
    public int currentPage = 1, totalRecords = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_search_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getIntent().getStringExtra("searchtext"));
        String col = "#ffffff";
        // Html.fromHtml turns the font tag into styled text, so the title shows in white. This
        // replaces the plain title set just above.
        String htmlString="<font color=\""+col+"\">"+getIntent().getStringExtra("searchtext")+"</font>";
        actionBar.setTitle(Html.fromHtml(htmlString));
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The navigation icon finishes the screen directly. onOptionsItemSelected also finishes on
        // the home id.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loaderLayout = (RelativeLayout) findViewById(R.id.rel_screen_loder);

        recyclerView = (RecyclerView) findViewById(R.id.search_recycler_view);
        recyclerView.setHasFixedSize(false);

        gridLayoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter is always given "2" as its origin type here, whatever screen opened the
        // search.
        adapter = new HomeAdapter(this, videoList, "2");
        recyclerView.setAdapter(adapter);


        recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page) {

                // Same paging rule as the profile screen: keep loading while the pages seen so
                // far, times the limit, are below the total.
                // The screen's page is named in full: the listener has a currentPage of its own.
                if (totalRecords > pageLimit * ShareChatSearchViewActivity.this.currentPage) {
                    ++ShareChatSearchViewActivity.this.currentPage;
                    loadSearchResults();
                }
            }

            @Override
            public void onPositionChanged(int position) {
            }
        });


        // The first page is requested here. Later pages come only from onLoadMore.
        loadSearchResults();

        // This runs before the reply arrives, while the list is still empty. Rows appear when the
        // callback calls notify again.
        adapter.notifyDataSetChanged();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void loadSearchResults() {

        // The loader is shown only for the first request. Later pages load with the grid still
        // visible.
        if (videoList.size() == 0) {
            loaderLayout.setVisibility(View.VISIBLE);
        }

        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
        // The arguments are the action "searchstatus", the page, a fixed "1" and the search text.
        // A missing extra becomes the string "null" through the concatenation.
        Call<ResponseBody> call = apiService.getVideosByTag("searchstatus", currentPage + "", "1", getIntent().getStringExtra("searchtext") + "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Any reply hides the loader, whether or not it holds rows.
                loaderLayout.setVisibility(View.GONE);

                if (videoList.size() == 0) {
                    loaderLayout.setVisibility(View.GONE);
                    videoList.clear();
                }

                try {
                    JSONObject mainObj = new JSONObject(response.body().string());
                    // As on the profile screen, the paging numbers are stored before "success" is
                    // checked.
                    currentPage = Integer.parseInt(mainObj.getString("page"));
                    totalRecords = Integer.parseInt(mainObj.getString("total_rec"));
                    pageLimit = Integer.parseInt(mainObj.getString("limit"));
                    if (mainObj.getInt("success") == 1) {
                        JSONArray dataArr = mainObj.getJSONArray("data");

                        for (int a = 0; a < dataArr.length(); a++) {
                            JSONObject object = dataArr.getJSONObject(a);

                            VideoListModel model = new VideoListModel();

                            model.setId("" + object.getString("id"));
                            model.setName("" + object.getString("name"));
                            model.setImgUrl("" + object.getString("imgurl"));
                            model.setVideoUrl("" + object.getString("videourl"));
                            model.setTag("" + object.getString("tag"));
                            model.setDownloads("" + object.getString("downloads"));
                            model.setView("" + object.getString("view"));
                            model.setShare("" + object.getString("share"));
                            model.setStatus("" + object.getString("status"));
                            // Rows here get a "datetime" value and none of the user fields the
                            // profile screen reads.
                            model.setDatetime("" + object.getString("datetime"));
                            videoList.add(model);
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
                // The loader is hidden on failure as well, so it never stays up after a request
                // ends. The error is only printed.
                loaderLayout.setVisibility(View.GONE);
                System.out.println("error" + t);
            }
        });
    }

}
