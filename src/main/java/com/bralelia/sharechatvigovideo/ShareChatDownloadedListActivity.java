/*
 * Shows a two-column grid of saved videos read from the local SQLite database. When the "from"
 * extra is "1" it reads rows of the download table with status 1; otherwise it reads rows of the
 * bookmark table with is_fav 1. onCreate starts a native ad load, fills the items list, toggles
 * the empty-state view and hands that same list to the inner VideoListAdapter. The adapter binds
 * each model to a card and loads a resized thumbnail through Picasso. It gives the click and
 * delete listeners the adapter plus the row position.
 */
package com.bralelia.sharechatvigovideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ads.DeleteClickListener;
import app.ads.DownloadedAdListener;
import app.ads.ItemClickListener;
import app.db.videostatus.VideoStatusDatabaseHelper;
import app.model.VideoListModel;

import java.util.ArrayList;

public class ShareChatDownloadedListActivity extends AppCompatActivity {

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    public TextView headerText;
    /**
     * The "1" default is replaced in onCreate by the "from" extra, and that value alone picks
     * which table is read.
     */
    public String fromType = "1";
    public ShareChatDownloadedListActivity.VideoListAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public RelativeLayout emptyView;
    public VideoStatusDatabaseHelper dbHelper;
    /**
     * The adapter keeps this exact list, not a copy, so the activity and the adapter see the same
     * entries.
     */
    public ArrayList<VideoListModel> items = new ArrayList<>();
    /**
     * Stays empty unless the launching intent carries an "ori_type" extra.
     */
    public String oriType = "";

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sharechatactivity_downloaded_list);



        // The ad load starts before any view lookup. DownloadedAdListener receives this activity,
        // through which the public ad fields are reachable.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new DownloadedAdListener(ShareChatDownloadedListActivity.this));
        nativeAd.loadAd();




        headerText = (TextView) findViewById(R.id.header);
        // Activity.findViewById also searches the window's decor view, so these lookups find the
        // same views from the content layout.
        View decorView = getWindow().getDecorView();
        TextView textView = (TextView) decorView.findViewById(R.id.txtMessage);
        Button retryButton = (Button) decorView.findViewById(R.id.button2);
        emptyView = (RelativeLayout) decorView.findViewById(R.id.relNoFavouriteRecode);
        recyclerView = (RecyclerView) decorView.findViewById(R.id.download_recycler_view);
        // The condition reduces to "extras exist and contain ori_type". Without both, oriType
        // keeps its empty default.
        if (!(getIntent().getExtras() == null || !getIntent().getExtras().containsKey("ori_type")) && getIntent().getExtras().containsKey("ori_type")) {
            oriType = getIntent().getExtras().getString("ori_type");
        }
        fromType = getIntent().getStringExtra("from");
        dbHelper = new VideoStatusDatabaseHelper(this);
        // items starts empty here, so the grid holds exactly the rows of the one query below.
        items.clear();

        // Any "from" value other than "1" takes the favorites branch.
        if (fromType.equals("1")) {
            headerText.setText("Downloads");


            ArrayList<VideoListModel> videos = new ArrayList<>();
            // Every column is read by name and as a string. A column missing from the table would
            // make getColumnIndex return -1 and the read fail.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT  * FROM download where status = 1", null);
            // moveToFirst returns false on an empty result, so no model is built and the list
            // stays empty.
            if (cursor.moveToFirst()) {
                do {
                    VideoListModel video = new VideoListModel();
                    video.setId(cursor.getString(cursor.getColumnIndex("id")));
                    video.setName(cursor.getString(cursor.getColumnIndex("name")));
                    video.setImgUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
                    video.setVideoUrl(cursor.getString(cursor.getColumnIndex("videourl")));
                    video.setTag(cursor.getString(cursor.getColumnIndex("tag")));
                    video.setDownloads(cursor.getString(cursor.getColumnIndex("downloads")));
                    video.setView(cursor.getString(cursor.getColumnIndex("view")));
                    video.setShare(cursor.getString(cursor.getColumnIndex("share")));
                    video.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    video.setDatetime(cursor.getString(cursor.getColumnIndex("datetime")));
                    videos.add(video);
                } while (cursor.moveToNext());
            }
            // Only the cursor is closed; the database handle from the helper stays open.
            cursor.close();


            // Rows are collected in a local list first and then appended to items in one step.
            items.addAll(videos);
        } else {
            headerText.setText("Favorites");


            ArrayList<VideoListModel> videos = new ArrayList<>();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // This uses the same column mapping as the downloads branch. status is copied as
            // stored here and is not used as a filter.
            Cursor cursor = db.rawQuery("SELECT  * FROM bookmark where is_fav = 1", null);
            if (cursor.moveToFirst()) {
                do {
                    VideoListModel video = new VideoListModel();
                    video.setId(cursor.getString(cursor.getColumnIndex("id")));
                    video.setName(cursor.getString(cursor.getColumnIndex("name")));
                    video.setImgUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
                    video.setVideoUrl(cursor.getString(cursor.getColumnIndex("videourl")));
                    video.setTag(cursor.getString(cursor.getColumnIndex("tag")));
                    video.setDownloads(cursor.getString(cursor.getColumnIndex("downloads")));
                    video.setView(cursor.getString(cursor.getColumnIndex("view")));
                    video.setShare(cursor.getString(cursor.getColumnIndex("share")));
                    video.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    video.setDatetime(cursor.getString(cursor.getColumnIndex("datetime")));
                    videos.add(video);
                } while (cursor.moveToNext());
            }
            cursor.close();
            items.addAll(videos);
        }
        // The empty view appears when the query returned no rows; the grid is still set up, with
        // zero items.
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        recyclerView.setHasFixedSize(false);
        // A span count of 2 lays the cards out two per row.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareChatDownloadedListActivity.VideoListAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // android.R.id.home is the toolbar's up arrow, which closes the screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Binds VideoListModel entries to grid cells, where view type 1 is a video card and type 0 is
     * a progress row.
     */
    public class VideoListAdapter extends RecyclerView.Adapter {
        public ShareChatDownloadedListActivity activity = ShareChatDownloadedListActivity.this;
        public Context context;
        public ArrayList<VideoListModel> items;

        public VideoListAdapter(Context context, ArrayList<VideoListModel> items) {
            this.context = context;
            this.items = items;
        }

        public int getItemCount() {
            return this.items.size();
        }

        public int getItemViewType(int i) {
            // A null entry maps to type 0, the progress layout, and any model maps to type 1.
            return this.items.get(i) != null ? 1 : 0;
        }

        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
            // Only video rows are bound, because a progress row needs no data.
            if (baseViewHolder.getItemViewType() == 1) {
                VideoListModel videoListModel = this.items.get(i);
                VideoViewHolder videoViewHolder = (VideoViewHolder) baseViewHolder;
                videoViewHolder.titleView.setText(videoListModel.getName());
                // Spaces are escaped as %20 before the URL is split at its last slash.
                String imageUrl = videoListModel.getImgUrl().replace(" ", "%20");
                Picasso imageLoader = Picasso.with(context);
                StringBuilder sb = new StringBuilder();
                String logPrefix = "";
                try {
                    // "200x200_" is inserted before the last path segment, so "a/b/clip one.jpg"
                    // becomes "a/b/clip%20one.jpg" and then "a/b/200x200_clip%20one.jpg". With no
                    // '/', lastIndexOf gives -1, the prefix is empty and the result is "200x200_"
                    // plus the whole string.
                    sb.append(imageUrl.substring(0, imageUrl.lastIndexOf('/') + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sb.append("200x200_");
                try {
                    sb.append(imageUrl.substring(imageUrl.lastIndexOf('/') + 1));
                } catch (Exception e) {
                }
                RequestCreator request = imageLoader.load(sb.toString());
                // The same default drawable stands in while the image loads and when the load
                // fails.
                request.placeholder(R.drawable.sharechatbg_default_album_art_empity);
                request.error(R.drawable.sharechatbg_default_album_art_empity);
                request.into(videoViewHolder.thumbView, null);
                // logPrefix is empty, so the log shows the escaped URL without the size prefix.
                Log.d("imgurlimgurl", logPrefix + imageUrl);
                // Both listeners get the adapter and the position as it was when this row was
                // bound.
                videoViewHolder.cardView.setOnClickListener(new ItemClickListener(this, i));
                videoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
            }
        }

        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Type 0 inflates the progress layout and type 1 a video card; any other type returns
            // null, though getItemViewType yields only 0 or 1.
            if (i == 0) {
                return new ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.sharechatspical_screen_progress, viewGroup, false));
            }
            if (i != 1) {
                return null;
            }
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.sharechatlist_item_video, viewGroup, false));
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(View view) {
                super(view);
            }
        }

        public class ProgressViewHolder extends BaseViewHolder {
            public ProgressViewHolder(View view) {
                super(view);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            }
        }

        /**
         * Finds the card root, delete icon, title and thumbnail once per inflated view, and each
         * later bind reuses them.
         */
        public class VideoViewHolder extends BaseViewHolder {
            public CardView cardView;
            public ImageView deleteButton;
            public TextView titleView;
            public ImageView thumbView;

            public VideoViewHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(R.id.txtVideoTitle);
                this.thumbView = (ImageView) view.findViewById(R.id.imgThumbVideo);
                this.deleteButton = (ImageView) view.findViewById(R.id.imgDeleteVideo);
                this.cardView = (CardView) view.findViewById(R.id.layoutItemClicked);
            }
        }

        /**
         * Returns the text after the last '/', or "" for paths of four characters or fewer.
         * "/v/a.mp4" gives "a.mp4", and "a.mp4" gives itself because lastIndexOf returns -1.
         */
        public String getFileName(String path) {
            String empty = "";
            if (path.length() <= 4) {
                return empty;
            }
            try {
                return path.substring(path.lastIndexOf('/') + 1);
            } catch (Exception e) {
                return empty;
            }
        }
    }
}
