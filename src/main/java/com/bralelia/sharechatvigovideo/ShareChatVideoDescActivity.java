/*
 * Shows the detail screen for one video passed in the launching intent, plays it inline and lists
 * related videos fetched from the server below it. onCreate reads the video, binds the views,
 * works out the local file name, then starts playback, the related-list request and a view-count
 * report. Taps reach onClick, which favourites, downloads, cancels or shares the file through
 * FileUtils, ShareHelper and the shared DownloadManager, or goes to the profile or full player
 * after an interstitial. DownloadManager keeps one static listener, which this screen sets on
 * create and again on each resume. Most steps catch their own exceptions and print the stack
 * trace, so a failed step leaves the screen partly filled rather than closing it.
 */
package com.bralelia.sharechatvigovideo;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.bralelia.sharechatvigovideo.netutils.ShareChatGlobalElements;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import common.files.FileUtils;

import app.ads.DescAdListener;
import app.ads.VideoDownloadListener;
import app.ads.VideoDescReportClickListener;
import app.ads.DismissClickListener;
import app.sharechat.home.VideoAdapter;
import app.db.videostatus.VideoStatusDatabaseHelper;
import app.model.VideoListModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.share.media.DownloadManager;
import app.share.media.ShareHelper;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every icon click itself through onClick, apart from the back and report icons, which get
 * their own anonymous listeners.
 */
public class ShareChatVideoDescActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView shareIcon;
    public ImageView favouriteIcon;
    public ImageView backButton;
    public ShareHelper shareHelper;
    public ImageView facebookIcon;
    public ImageView reportIcon;
    public VideoView videoView;
    public CircleImageView userImage;

    public TextView usernameText;
    /**
     * Only ever trimmed in the related-list response and never filled in the shown code; the
     * adapter is backed by relatedList instead.
     */
    public ArrayList<VideoListModel> relatedVideos = new ArrayList<>();
    public ImageView thumbnailImage;
    public ImageView playIcon;
    public TextView titleText;
    public ImageView whatsappIcon;
    public ImageView downloadIcon;
    public NumberProgressBar downloadProgressBar;
    public ImageView cancelDownloadIcon;
    public ImageView instagramIcon;
    public LinearLayout shareLayout;

    /**
     * Stays empty until onCreate derives it from the title and the URL's extension, and stays
     * empty if that step throws; downloads, deletes and the WhatsApp share all use it as the file
     * name.
     */
    public String downloadedFileName = "";

    public VideoStatusDatabaseHelper favouriteStore;

    /**
     * Set to "share", "instagram", "facebook" or "whatsapp" by the share clicks before a share or
     * a download starts, and kept as the last requested destination.
     */
    public String shareTarget = "";

    /**
     * Replaced by the intent's "data" extra only when the intent also carries "ori_type";
     * otherwise it keeps the fields of a freshly built model.
     */
    public VideoListModel currentVideo = new VideoListModel();

    public LinearLayout progressLayout;
    public RecyclerView relatedRecyclerView;
    public VideoAdapter relatedAdapter;

    /**
     * The list handed to the related adapter, so each parsed response is appended to it before
     * notifyDataSetChanged.
     */
    public ArrayList<VideoListModel> relatedList = new ArrayList<>();
    public ProgressBar relatedProgressBar;
    /**
     * Sent as the page argument of the related-videos request; nothing in this class moves it past
     * 1.
     */
    public int relatedPage = 1;
    /**
     * Becomes true once a related response reports success, even if its data array is empty.
     */
    public boolean relatedLoaded;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;
    /**
     * Sent as the "position" extra to the full player; nothing in this class changes it from 0.
     */
    public int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_video_desc);

        // The native ad starts loading before any view is bound, and its callbacks go to a
        // DescAdListener that holds this activity.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));

        DescAdListener nativeAdListener = new DescAdListener(this);

        nativeAd.setAdListener(nativeAdListener);

        nativeAd.loadAd();

        View decorView = getWindow().getDecorView();

        instagramIcon = decorView.findViewById(R.id.imgInstragramAction);

        shareIcon = decorView.findViewById(R.id.imgShareAction);

        shareLayout = decorView.findViewById(R.id.layout_share);

        favouriteIcon = decorView.findViewById(R.id.imgFavourite);

        backButton = decorView.findViewById(R.id.img_back);

        Toolbar toolbar = decorView.findViewById(R.id.toolbar);

        facebookIcon = decorView.findViewById(R.id.imgSharefbandroid);

        FrameLayout allContent = decorView.findViewById(R.id.layoutHeaderDetails);

        reportIcon = decorView.findViewById(R.id.img_report);

        videoView = decorView.findViewById(R.id.video_view);

        LinearLayout relatedLayout = decorView.findViewById(R.id.related_layout);

        userImage = decorView.findViewById(R.id.img_user);

        usernameText = decorView.findViewById(R.id.tv_username);

        thumbnailImage = decorView.findViewById(R.id.imageViewThumbDetails);

        playIcon = decorView.findViewById(R.id.imgPlayIco);

        FrameLayout videoDetails = decorView.findViewById(R.id.layoutHeaderContainer);

        titleText = decorView.findViewById(R.id.txtVideoTitleDetails);

        whatsappIcon = decorView.findViewById(R.id.imgShareWhatsandroid);


        downloadIcon = decorView.findViewById(R.id.imgDownloadVideoDetails);

        ImageView imgdownloadview = decorView.findViewById(R.id.imgdownloadview);

        downloadProgressBar = (NumberProgressBar) decorView.findViewById(R.id.progressBarDownloadNumber);

        cancelDownloadIcon = (ImageView) decorView.findViewById(R.id.imgCancelDownload);

        progressLayout = decorView.findViewById(R.id.layoutProgress);


        FrameLayout outerFrame = decorView.findViewById(R.id.layoutAdsContainer);

        relatedRecyclerView = (RecyclerView) decorView.findViewById(R.id.recyclerViewRelated);

        relatedProgressBar = decorView.findViewById(R.id.progressBarRelatednew);

        LinearLayout contentWrapper = decorView.findViewById(R.id.layoutScrollContainer);

        // getExtras() is null when the intent has no extras at all, which is checked first so that
        // containsKey can't throw.
        if (getIntent().getExtras() != null) {

            if (getIntent().getExtras().containsKey("ori_type")) {

                currentVideo = (VideoListModel) getIntent().getSerializableExtra("data");

            }
        }

        // The back icon closes only this activity, returning to whichever screen started it.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // The report dialog pauses playback first and does not resume it on close; submit and
        // cancel are handled by the listener classes built with the dialog and its fields.
        reportIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                videoView.pause();

                final ShareChatVideoDescActivity activity = ShareChatVideoDescActivity.this;
                final Dialog dialog = new Dialog(activity);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // With cancelable false, the back key and outside taps do not dismiss the dialog,
                // so it closes only through its own buttons.
                dialog.setCancelable(false);

                dialog.setContentView(R.layout.sharechatdialog_report_video);

                final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);

                final RadioButton copyright = (RadioButton) dialog.findViewById(R.id.rb_copy);

                final RadioButton sexual = (RadioButton) dialog.findViewById(R.id.rb_sexual);

                final RadioButton others = (RadioButton) dialog.findViewById(R.id.rb_other);

                final EditText nameText = (EditText) dialog.findViewById(R.id.name_edt);

                final EditText email_edt = (EditText) dialog.findViewById(R.id.email_edt);

                final EditText descText = (EditText) dialog.findViewById(R.id.desc_edt);

                final TextInputLayout nameLayout = (TextInputLayout) dialog.findViewById(R.id.name_layout);

                final TextInputLayout email_layout = (TextInputLayout) dialog.findViewById(R.id.email_layout);

                final TextInputLayout descLayout = (TextInputLayout) dialog.findViewById(R.id.desc_layout);

                ((TextView) dialog.findViewById(R.id.tv_submit)).setOnClickListener(new VideoDescReportClickListener(activity, radioGroup, copyright, others, sexual, email_edt, nameText, descText, dialog));

                ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new DismissClickListener(activity, dialog));

                dialog.show();


            }
        });

        try {

            // The border icon is tinted with colorAccent here, but the later updateFavouriteIcon
            // call replaces it with a colorPrimaryDark icon chosen by bookmark state.
            Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.sharechatic_favorite_border_black_24dp);

            mDrawable = DrawableCompat.wrap(mDrawable);

            DrawableCompat.setTint(mDrawable, getResources().getColor(R.color.colorAccent));
            favouriteIcon.setImageDrawable(mDrawable);

            // Kept in a field because updateDownloadIcon records finished downloads through it.
            favouriteStore = new VideoStatusDatabaseHelper(this);

            shareHelper = new ShareHelper(this);


            // All seven icons share this activity as listener, and onClick tells them apart by
            // view id.
            downloadIcon.setOnClickListener(this);
            whatsappIcon.setOnClickListener(this);
            cancelDownloadIcon.setOnClickListener(this);
            instagramIcon.setOnClickListener(this);
            shareIcon.setOnClickListener(this);
            favouriteIcon.setOnClickListener(this);
            facebookIcon.setOnClickListener(this);

            // Prefixing an empty string turns a null name into the text "null" instead of
            // throwing.
            titleText.setText("" + currentVideo.name);

            try {

                String fileUrl = currentVideo.videoUrl;

                String fileName = "";

                // The URL must be longer than four characters to be used; otherwise fileName stays
                // empty and no extension is added.
                if (fileUrl.length() > 4) {

                    try {
                        // With no '/' in the URL, lastIndexOf gives -1, so the substring starts at
                        // 0 and the whole URL becomes the name, for example "clip.mp4" stays
                        // "clip.mp4", while ".../a/clip.mp4" gives "clip.mp4".
                        fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // If the URL is 4 characters or fewer, or its last segment has no '.', there is no
                // extension and the file takes the title alone, as FileUtils.getFileName does.
                String extension = fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf("."));

                // With name "Song" and URL ending in "clip.mp4", the extension is ".mp4" and the
                // result is "Song.mp4"; a title holding "/" keeps only its last segment, and a
                // title that leaves no usable name throws and leaves downloadedFileName empty.
                downloadedFileName = fileNameOf(currentVideo.name + extension);

            } catch (Exception e) {

                e.printStackTrace();

            }

            // The related row scrolls horizontally; this manager, not the vertical one built
            // below, is the one set on the view.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            relatedRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewRelated);

            relatedRecyclerView.setHasFixedSize(true);

            LinearLayoutManager myLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false); // Initialize a new instance of LinearLayoutManager

            relatedRecyclerView.setLayoutManager(layoutManager); // Set the layout manager to the recyclerview

            // The adapter keeps the same relatedList instance, which is why the response appends
            // to it rather than replacing it.
            relatedAdapter = new VideoAdapter(this, relatedList, "1");

            relatedRecyclerView.setAdapter(relatedAdapter);

            // The request runs in the background, so the rest of onCreate carries on before any
            // related item arrives.
            loadRelatedVideos();

            // Spaces in the image URL are escaped as %20 before Picasso loads it, and the default
            // album art is shown while loading and on failure.
            RequestCreator requestBuilder = Picasso.with(this).load(currentVideo.imgUrl.replace(" ", "%20"));

            requestBuilder.placeholder(R.drawable.sharechatbg_default_album_art_empity);
            requestBuilder.error(R.drawable.sharechatbg_default_album_art_empity);

            requestBuilder.into(thumbnailImage, null);

            // The listener is a static field on DownloadManager, so setting it points progress
            // callbacks at this instance.
            DownloadManager.getInstance();
            DownloadManager.listener = new VideoDownloadListener(this);

            // Both icons are set from stored state here, after favouriteStore exists, because
            // updateDownloadIcon writes through it.
            updateDownloadIcon();
            updateFavouriteIcon();

            playIcon.setOnClickListener(this);

            // The thumbnail and play icon are hidden because playback starts inline right away
            // through prepareVideo.
            thumbnailImage.setVisibility(View.GONE);

            playIcon.setVisibility(View.GONE);

            prepareVideo();

            videoView.setOnClickListener(this);

            // Reports one view for the current video id as soon as the screen opens.
            postViewStatus("viewstatus");

            // For related items, duration holds the uploader's image URL taken from "user_imgurl";
            // an empty value skips the load and leaves userImage as the layout drew it.
            if (!currentVideo.duration.equals("")) {

                RequestCreator requestBuilderImg = Picasso.with(this).load(currentVideo.duration);

                requestBuilderImg.placeholder(R.drawable.sharechatbg_default_album_art_empity);
                requestBuilderImg.error(R.drawable.sharechatbg_default_album_art_empity);

                requestBuilderImg.into(userImage, null);
            }

            // category holds the uploader's name, filled from "user_name" for related items.
            usernameText.setText("" + currentVideo.category);

            userImage.setOnClickListener(this);
        } catch (Exception e2) {

            e2.printStackTrace();

        }

    }

    /**
     * Keeps only the last path segment, so a title with slashes can't point the file outside the
     * download folder; "a/b.mp4" gives "b.mp4", while "", "." and ".." are rejected with
     * IllegalArgumentException.
     */
    private static String fileNameOf(String name) {
        String base = new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            throw new IllegalArgumentException("Invalid file name: " + name);
        }
        return base;
    }

    /**
     * Fetches one page of the "popularstatus" list with type "2" and appends the parsed videos to
     * relatedList; Retrofit on Android runs these callbacks on the main thread, so views can be
     * changed inside them.
     */
    public final void loadRelatedVideos() {

        ApiService videoApiService = RetrofitClient.getClient().create(ApiService.class);

        Call<ResponseBody> relatedRequest = videoApiService.getVideoList("popularstatus", "2", relatedPage + "");

        relatedRequest.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {

                // The spinner is hidden before parsing, so it also disappears when the body fails
                // to parse.
                relatedProgressBar.setVisibility(View.GONE);

                // When relatedVideos is not empty, its last entry is dropped before the new page
                // is read.
                if (relatedVideos.size() == 0) {

                    relatedVideos.clear();

                } else {

                    int myindex = relatedVideos.size() - 1;

                    relatedVideos.remove(myindex);

                }

                try {

                    // The body is read as one string and parsed as a JSON object; a null body or
                    // bad JSON goes to the catch and leaves the list as it was.
                    JSONObject json = new JSONObject(response.body().string());

                    // Only a "success" value of 1 fills the list; any other value leaves it
                    // unchanged with no message.
                    if (json.getInt("success") == 1) {

                        relatedLoaded = true;

                        JSONArray array = json.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject videoJson = array.getJSONObject(i);

                            VideoListModel video = new VideoListModel();
                            video.id = "" + videoJson.getString("id");
                            video.name = "" + videoJson.getString("name");
                            video.imgUrl = "" + videoJson.getString("imgurl");
                            video.videoUrl = "" + videoJson.getString("videourl");
                            video.tag = "" + videoJson.getString("tag");
                            video.downloads = "" + videoJson.getString("downloads");
                            video.view = "" + videoJson.getString("view");
                            video.share = "" + videoJson.getString("share");
                            video.status = "" + videoJson.getString("status");
                            video.datetime = "" + videoJson.getString("datetime");

                            // The uploader fields are stored in artistName, category and duration,
                            // which the profile click, the username text and the avatar load later
                            // read back.
                            video.artistName = "" + videoJson.getString("user_id");
                            video.category = "" + videoJson.getString("user_name");
                            video.duration = "" + videoJson.getString("user_imgurl");

                            // A missing key in any item throws out of the loop, so items parsed
                            // before it stay in relatedList but the adapter is not notified.
                            relatedList.add(video);
                        }

                        relatedAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e3) {

                    e3.printStackTrace();

                }
            }

            // A network failure only hides the spinner and prints the error, and no retry is made.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                relatedProgressBar.setVisibility(View.GONE);

                System.out.println("error" + t);
            }
        });

    }

    /**
     * Loads currentVideo's URL into the inline player and starts it as soon as it is prepared.
     */
    public final void prepareVideo() {

        try {

            String videoUrl = currentVideo.videoUrl;

            // Pausing first stops the old video before the URI is swapped.
            if (videoView.isPlaying()) {
                videoView.pause();
            }

            Uri videoUri = Uri.parse(videoUrl);

            videoView.setVideoURI(videoUri);

            // Without this listener the video would load but wait for a manual start.
            videoView.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    videoView.start();
                }
            });


            thumbnailImage.setVisibility(View.GONE);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Leaving the screen stops playback when videoView.isPlaying() reports true.
     */
    @Override
    public void onPause() {

        super.onPause();

        if (videoView.isPlaying()) {
            videoView.pause();
        }

    }

    /**
     * Runs on each return to this screen, after the download listener may have been reassigned
     * elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Setting the static listener again points download progress back at this activity.
        DownloadManager.getInstance();
        DownloadManager.listener = new VideoDownloadListener(this);
    }

    /**
     * Picks the download icon from whether FileUtils finds the video already saved under its URL
     * and title.
     */
    public void updateDownloadIcon() {

        try {


            String downloadedPath = currentVideo.videoUrl;

            // Any exception here, such as favouriteStore not yet created, is swallowed and leaves
            // the icon unchanged.
            boolean alreadyDownloaded = FileUtils.isDownloaded(downloadedPath, currentVideo.name);


            if (!alreadyDownloaded) {

                downloadIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_download_1));

            } else {

                downloadIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_download_complete));

                // A saved file is also recorded as a download in the database each time this runs,
                // so repeated calls pass the same video again.
                favouriteStore.insertDownload(currentVideo);

            }
        } catch (Exception e) {


        }

    }

    /**
     * Shows a filled or outlined heart according to whether the database marks the video's id as
     * bookmarked, tinted colorPrimaryDark.
     */
    public void updateFavouriteIcon() {

        try {

            // Opens a new database helper on each call instead of using favouriteStore.
            VideoStatusDatabaseHelper mydb = new VideoStatusDatabaseHelper(this);

            String videoId = currentVideo.id;

            boolean marked = mydb.isBookmarked(videoId);

            Drawable mDrawable;

            if (!marked) {

                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sharechatic_favorite_border_black_24dp);

                if (!drawable.equals("")) {

                    mDrawable = DrawableCompat.wrap(drawable);

                    DrawableCompat.setTint(mDrawable, getResources().getColor(R.color.colorPrimaryDark));

                    favouriteIcon.setImageDrawable(mDrawable);


                } else {

                    favouriteIcon.setImageResource(R.drawable.sharechatic_favorite_border_black_24dp);

                }

            } else {

                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sharechatic_favorite_black_24dp);

                if (!drawable.equals("")) {

                    mDrawable = DrawableCompat.wrap(drawable);

                    DrawableCompat.setTint(mDrawable, getResources().getColor(R.color.colorPrimaryDark));

                    favouriteIcon.setImageDrawable(mDrawable);


                } else {

                    favouriteIcon.setImageResource(R.drawable.sharechatic_favorite_black_24dp);

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }



    /**
     * Routes every icon tap by view id; the share and download paths request storage permission
     * with request code 3 when it is missing and do nothing more on that tap.
     */
    @Override
    public void onClick(final View view) {

        final int id = view.getId();

        switch (id) {

            // The avatar opens the uploader's profile only after the interstitial is closed or if
            // none was shown.
            case R.id.img_user: {


                // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                // moves on.
                if (FB_Google_Intertitial.isAdShowing) {
                    break;
                }
                // showAd is called first so the poller that follows can watch
                // FB_Google_Intertitial.isAdShowing and isAdClosed.
                FB_Google_Intertitial.showAd(this);

                // The task first runs at once and then every 3 ms on the Timer's own thread, so
                // startActivity is called from that thread rather than the main thread.
                final Timer timer = new Timer();

                // Polls the interstitial state and opens the profile once the ad is closed or was not shown
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (FB_Google_Intertitial.isAdShowing) {

                            // While the ad is up and not yet closed, each run only prints the flag
                            // and waits for the next tick.
                            if (FB_Google_Intertitial.isAdClosed) {
                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjj");

                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing = false;

                                timer.cancel();

                                Intent intent = new Intent(ShareChatVideoDescActivity.this, ShareChatProfileActivity.class);
                                // user_type "1" and ori_type "2" go with the uploader id held in
                                // artistName.
                                intent.putExtra("user_type", "1");
                                intent.putExtra("user_id", currentVideo.artistName);
                                intent.putExtra("ori_type", "2");
                                startActivity(intent);

                            } else {

                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjj");

                            }
                        } else {
                            // Both flags are reset before navigating so the next tap can show an
                            // ad again.
                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing = false;

                            timer.cancel();

                            Intent intent = new Intent(ShareChatVideoDescActivity.this, ShareChatProfileActivity.class);
                            intent.putExtra("user_type", "1");
                            intent.putExtra("user_id", currentVideo.artistName);
                            intent.putExtra("ori_type", "2");
                            startActivity(intent);
                        }

                    }

                }, 0, 3);


            }
            break;

            // Opens the full player for the current video with the same ad-and-poll flow as the
            // avatar tap.
            case R.id.imgPlayIco:{



                // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                // moves on.
                if (FB_Google_Intertitial.isAdShowing) {
                    break;
                }
                FB_Google_Intertitial.showAd(this);

                final Timer timer = new Timer();

                // Polls the interstitial state and opens the player once the ad is closed or was not shown
                timer.scheduleAtFixedRate(new TimerTask() {
                    public void run() {

                        if (FB_Google_Intertitial.isAdShowing) {

                            if (FB_Google_Intertitial.isAdClosed) {
                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjj");

                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing = false;

                                timer.cancel();

                                // The whole currentVideo model goes as the "data" extra, together
                                // with currentPosition.
                                Intent intent = new Intent(ShareChatVideoDescActivity.this, ShareChatViewActivity.class);
                                intent.putExtra("data", currentVideo);
                                intent.putExtra("position", currentPosition);
                                startActivity(intent);

                            } else {

                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjj");

                            }
                        } else {
                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing = false;

                            timer.cancel();

                            Intent intent = new Intent(ShareChatVideoDescActivity.this, ShareChatViewActivity.class);
                            intent.putExtra("data", currentVideo);
                            intent.putExtra("position", currentPosition);
                            startActivity(intent);
                        }

                    }

                }, 0, 3);

            }
                break;

            // The favourite toggle writes to storage first, and the icon is then redrawn from the
            // stored state.
            case R.id.imgFavourite:
                FileUtils.toggleFavourite(currentVideo, this);
                updateFavouriteIcon();
                break;

            // Opens the saved video in a player if it exists, otherwise hands the download to
            // ShareChatGlobalElements.
            case R.id.imgDownloadVideoDetails:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    // prepareVideoFile runs before the existence check on this path and on each
                    // share path.
                    shareHelper.prepareVideoFile(currentVideo);
                    // Existence is checked by the name from FileUtils.getFileName, while the file
                    // opened below is built from downloadedFileName.
                    if (FileUtils.fileExists(FileUtils.getFileName(currentVideo.videoUrl, currentVideo.name))) {
                        try {
                            // The path is external storage plus "Video/VideoStatus/" plus
                            // downloadedFileName, so an empty downloadedFileName points at the
                            // folder itself.
                            File video = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + downloadedFileName);

                            // The FileProvider authority must match the provider declared for this
                            // app, or getUriForFile throws and the catch below only prints it.
                            Uri uriShare = FileProvider.getUriForFile(
                                    getApplicationContext(),
                                    "com.bralelia.sharechatvigovideo.provider", video);
                            Intent shareIntent = null;

                            shareIntent = new Intent(Intent.ACTION_VIEW, uriShare);

                            shareIntent.setAction(Intent.ACTION_VIEW);

                            // setFlags replaces any flags, leaving only read permission for the
                            // receiving player.
                            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            // setDataAndType sets the MIME type to video/mp4 along with the same
                            // URI.
                            shareIntent.setDataAndType(uriShare, "video/mp4");

                            try {

                                startActivity(shareIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(this, "No any suitable app found to play video", Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }



                    }
                    else {

                        // Used only when the file is not found by FileUtils.
                        ShareChatGlobalElements.handleDownload(this);

                    }

                }



                // This toast shows after every download tap, including one that only asks for
                // permission.
                Toast.makeText(ShareChatVideoDescActivity.this, "Download Process", Toast.LENGTH_SHORT).show();


                break;

            // Deletes any partial file, cancels the running download and its notification, and
            // restores the share row.
            case R.id.imgCancelDownload:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // The file is rebuilt from downloadedFileName under "Video/VideoStatus" and
                    // deleted only if present.
                    File rootFolder = Environment.getExternalStorageDirectory();

                    File someFoldername = new File(rootFolder, "Video/VideoStatus/" + downloadedFileName);

                    if (someFoldername.exists()) {

                        someFoldername.delete();

                    }

                    updateDownloadIcon();

                    // A download id of 0 means none is recorded for this video, and the click then
                    // ends without touching the progress row.
                    int downloadId = FileUtils.getDownloadId(this, currentVideo.id);

                    if (downloadId != 0) {
                        // The notification id is currentVideo.id parsed as an int, so a
                        // non-numeric id throws NumberFormatException here.
                        DownloadManager.getInstance().cancelDownload(downloadId);
                        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(Integer.parseInt(currentVideo.id));
                        // After 200 ms the progress row is hidden and the share row shown again,
                        // on the thread that created the Handler.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                progressLayout.setVisibility(View.GONE);
                                shareLayout.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                        return;
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    return;
                }
                break;

            // Shares through the generic sheet if the file is saved, otherwise starts a download
            // under downloadedFileName.
            case R.id.imgShareAction:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    // The target is recorded before the file check, so it is set whether the video
                    // is shared now or downloaded first.
                    shareTarget = "share";
                    shareHelper.prepareVideoFile(currentVideo);
                    if (FileUtils.fileExists(FileUtils.getFileName(currentVideo.videoUrl, currentVideo.name))) {
                        shareHelper.shareGeneric(FileUtils.getFilePath(FileUtils.getFileName(currentVideo.videoUrl, currentVideo.name)));
                        return;
                    } else {


                        // Spaces in the video URL are escaped as %20 before the download starts,
                        // and the download carries the video id and the whole model.
                        DownloadManager.getInstance().startDownload(this, currentVideo.id, currentVideo.videoUrl.replace(" ", "%20"), downloadedFileName, currentVideo);

                        return;

                    }
                }
                break;
            // Same flow as the generic share, but the saved file goes to ShareHelper's Instagram
            // share.
            case R.id.imgInstragramAction:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    shareTarget = "instagram";
                    shareHelper.prepareVideoFile(currentVideo);
                    if (FileUtils.fileExists(FileUtils.getFileName(currentVideo.videoUrl, currentVideo.name))) {
                        shareHelper.shareViaInstagram(FileUtils.getFilePath(FileUtils.getFileName(currentVideo.videoUrl, currentVideo.name)));
                        return;
                    } else {

                        DownloadManager.getInstance().startDownload(this, currentVideo.id, currentVideo.videoUrl.replace(" ", "%20"), downloadedFileName, currentVideo);

                        return;
                    }
                }
                break;
            // Same flow as the generic share, but the saved file goes to ShareHelper's Facebook
            // share.
            case R.id.imgSharefbandroid:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    shareTarget = "facebook";
                    shareHelper.prepareVideoFile(currentVideo);
                    if (FileUtils.fileExists(FileUtils.getFileName(currentVideo.videoUrl, currentVideo.name))) {
                        shareHelper.shareViaFacebook(FileUtils.getFilePath(FileUtils.getFileName(currentVideo.videoUrl, currentVideo.name)));
                        return;
                    } else {

                        DownloadManager.getInstance().startDownload(this, currentVideo.id, currentVideo.videoUrl.replace(" ", "%20"), downloadedFileName, currentVideo);

                        return;
                    }
                }
                break;

            // Unlike the other shares, this one checks for the file by downloadedFileName itself.
            case R.id.imgShareWhatsandroid:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    shareHelper.prepareVideoFile(currentVideo);
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // A saved file is shared at once and shareTarget is left as it was.
                        if (FileUtils.fileExists(downloadedFileName)) {
                            shareHelper.shareViaWhatsApp(FileUtils.getFilePath(downloadedFileName));
                            return;
                        } else {
                            // "whatsapp" is recorded only when a download has to start first.
                            shareTarget = "whatsapp";

                            DownloadManager.getInstance().startDownload(this, currentVideo.id, currentVideo.videoUrl.replace(" ", "%20"), downloadedFileName, currentVideo);

                            return;
                        }
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                }
                break;
        }
    }

    /**
     * Sends postType and the video id to the detail endpoint; onCreate uses it to report a view.
     */
    public void postViewStatus(String postType) {

        try {

            ApiService videoApiService = RetrofitClient.getClient().create(ApiService.class);

            Call<ResponseBody> postStatusRequest;

            // The id is joined with an empty string, so a null id is sent as the text "null".
            postStatusRequest = videoApiService.getVideoDetail(postType, currentVideo.id + "");

            postStatusRequest.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {

                    JSONObject json = null;

                    try {

                        json = new JSONObject(response.body().string());

                        // The reply is read under the key "sucess"; any value other than 1 shows
                        // "ack_msg" as a long toast, and a missing key goes to the catch with no
                        // toast.
                        if (json.getInt("sucess") != 1) {

                            Toast.makeText(getApplicationContext(), json.getString("ack_msg") + "", Toast.LENGTH_LONG).show();

                        }

                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    System.out.println("error" + t);
                }

            });

        } catch (Exception e) {

            e.printStackTrace();

        }
    }
}
