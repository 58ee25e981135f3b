/*
 * Shows one video passed in the intent under "data", plays its remote URL in an ExoMedia VideoView
 * and offers favourite, download, cancel, share, WhatsApp share, report and profile actions.
 * onCreate looks up the views, reads ori_type, derives fileName from the video's name and URL
 * extension, and points every action view at the single onClick switch. File actions first check
 * WRITE_EXTERNAL_STORAGE and ask for it with request code 3 when missing. Downloads go through the
 * DownloadManager singleton, whose static listener is replaced by a DownloadProgressListener for
 * this activity. Navigation after an interstitial waits on static flags of FB_Google_Intertitial
 * through a polling Timer.
 */
package com.bralelia.sharechatvigovideo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.bralelia.sharechatvigovideo.netutils.ShareChatGlobalElements;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import common.files.FileUtils;

import app.ads.BannerAdListener;
import app.ads.DismissAndResumeListener;
import app.ads.DownloadProgressListener;
import app.ads.ReportClickListener;
import app.ads.VideoPreparedListener;
import app.ads.VideoSourceLoader;
import app.db.videostatus.VideoStatusDatabaseHelper;
import app.model.VideoListModel;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.share.media.DownloadManager;
import app.share.media.ShareHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareChatViewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and used only to style the window's status bar.
     */
    public Activity hostActivity;

    public ImageView shareIcon;
    public ImageView favouriteIcon;
    public ImageView downloadIcon;
    public ImageView whatsappShareIcon;

    public LinearLayout shareLayout;

    /**
     * Created in onCreate only on the non-redirect path; updateDownloadIcon uses it to record a
     * finished download.
     */
    public VideoStatusDatabaseHelper favouriteStore;
    public ImageView backIcon, reportIcon;

    public VideoView videoView;
    public ImageView playIcon, thumbView;
    private List<VideoListModel> savedFav = new ArrayList<>();
    /**
     * Empty until onCreate derives it; used both for existence checks and for the path
     * Video/VideoStatus/<fileName> under external storage.
     */
    public String fileName = "";
    public CircleImageView userAvatar;
    public TextView statusNameView, usernameView;
    public ShareHelper shareHelper;
    /**
     * Records which share ("whatsapp" or "share") started a download, so the share can be matched
     * to the download that finishes.
     */
    public String pendingAction = "";
    /**
     * Replaced in onCreate by the "data" extra; the intent must carry a VideoListModel there,
     * since its fields are read without a null check.
     */
    public VideoListModel videoData = new VideoListModel();
    public LinearLayout progressLayout;
    public NumberProgressBar downloadProgressBar;
    public ImageView cancelDownloadIcon;
    /**
     * Stays "" unless the intent has ori_type; it is forwarded to both the profile and the
     * description screens.
     */
    public String originType = "";
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;
    public LinearLayout adLayout;
    /**
     * Flipped on every tap of the video view.
     */
    public boolean controlsToggled = false;

    /**
     * Picks the filled or bordered heart from isBookmarked(videoData.id) and tints it
     * colorPrimaryDark. It opens its own VideoStatusDatabaseHelper rather than using
     * favouriteStore. Any exception is printed and the icon is left as it was.
     */
    public void updateFavouriteIcon() {
        try {
            String videoId = videoData.id;

            VideoStatusDatabaseHelper bookmarkData = new VideoStatusDatabaseHelper(this);
            if (bookmarkData.isBookmarked(videoId)) {
                Drawable drawable = ContextCompat.getDrawable(this , R.drawable.sharechatic_favorite_black_24dp);


                if (!drawable.equals("")) {
                    // Wrapping lets setTint work through DrawableCompat on every supported API
                    // level.
                    drawable = (DrawableCompat.wrap(drawable));

                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimaryDark));
                    favouriteIcon.setImageDrawable(drawable);
                } else {
                    favouriteIcon.setImageResource(R.drawable.sharechatic_favorite_black_24dp);

                }

            } else {
                Drawable drawable = ContextCompat.getDrawable(this , R.drawable.sharechatic_favorite_border_black_24dp);


                if (!drawable.equals("")) {
                    drawable = (DrawableCompat.wrap(drawable));

                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimaryDark));
                    favouriteIcon.setImageDrawable(drawable);
                } else {
                    favouriteIcon.setImageResource(R.drawable.sharechatic_favorite_border_black_24dp);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isPlaying() being true is read as "playing". The play glyph is then shown and the thumbnail
     * hidden. When not playing, the pause glyph is shown. In both cases the icon resets to fully opaque
     * and fades out over 600 ms after a 1 s delay. The running animation is cancelled first so
     * repeated taps restart the fade instead of stacking.
     */
    public final void updatePlayIcon() {
        if (videoView.isPlaying()) {
            playIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_play_circle_filled_black_48dp));
            thumbView.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_pause_circle_filled_black_48dp));
        }
        playIcon.animate().cancel();
        playIcon.setAlpha(1f);
        playIcon.animate()
            .alpha(0f)
            .setDuration(600)
            .setStartDelay(1000);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.video_view:
                updatePlayIcon();
                controlsToggled = !controlsToggled;
                break;
            case R.id.imgFavourite:

                // toggleFavourite flips the stored favourite for this video. The icon is refreshed
                // from the database afterwards, so it reflects the stored state.
                FileUtils.toggleFavourite(videoData, this);
                updateFavouriteIcon();
                break;
            case R.id.img_user:
                // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                // moves on.
                if (FB_Google_Intertitial.isAdShowing) {
                    break;
                }
                FB_Google_Intertitial.showAd(this);
                // The Timer runs the task on its own background thread. It first fires at once,
                // then every 3 ms until one branch calls cancel.
                final Timer timerobj = new Timer();
                // Wait until the interstitial is closed (or none was shown), then open the profile.
                TimerTask timerTaskObj = new TimerTask() {
                    public void run() {
                        // Two static flags decide the branch. If isAdShowing is false, no interstitial
                        // is on screen and the profile opens at once. If isAdShowing is true, the task
                        // waits until isAdClosed turns true. Both flags are reset to false before
                        // navigating, so the next interstitial starts from a clean state.
                        if(FB_Google_Intertitial.isAdShowing)
                        {
                            if (FB_Google_Intertitial.isAdClosed)
                            {
                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");
                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing=false;
                                timerobj.cancel();
                                Intent intent = new Intent(ShareChatViewActivity.this, ShareChatProfileActivity.class);
                                // The profile screen receives user_type "1" and the video's
                                // artistName as user_id.
                                intent.putExtra("user_type", "1");
                                intent.putExtra("user_id", videoData.artistName);
                                intent.putExtra("ori_type", originType);
                                startActivity(intent);
                            }
                            else
                            {
                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjj");
                            }
                        }
                        else
                        {
                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing=false;
                            timerobj.cancel();
                            Intent intent = new Intent(ShareChatViewActivity.this, ShareChatProfileActivity.class);
                            intent.putExtra("user_type", "1");
                            intent.putExtra("user_id", videoData.artistName);
                            intent.putExtra("ori_type", originType);
                            startActivity(intent);
                        }

                    }
                };
                // Because the delay is 0, when showAd leaves isAdShowing false the profile opens
                // on the first tick.
                timerobj.scheduleAtFixedRate(timerTaskObj, 0, 3);
                break;
            case R.id.imgShareWhatsandroid:
                if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When permission is missing the share does not go on during this tap. It
                    // needs another tap once the permission is granted.
                    ActivityCompat.requestPermissions(ShareChatViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    return;
                } else {
                    // prepareVideoFile runs before the file check, so it is called whether or not
                    // the file already exists.
                    shareHelper.prepareVideoFile(videoData);
                    if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (FileUtils.fileExists(fileName)) {
                            // A file already saved under fileName is shared at once. Otherwise
                            // pendingAction becomes "whatsapp" and a download starts.
                            shareHelper.shareViaWhatsApp(FileUtils.getFilePath(fileName));
                        } else {
                            pendingAction = "whatsapp";
                            // Only spaces in the URL are escaped as %20; every other character is
                            // passed unchanged to the downloader.
                            DownloadManager.getInstance().startDownload(ShareChatViewActivity.this, videoData.id, videoData.videoUrl.replace(" ", "%20"), fileName, videoData);
                        }
                    } else {
                        ActivityCompat.requestPermissions(ShareChatViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    }


                }
                break;
            case R.id.imgDownloadAction:
                if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShareChatViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    shareHelper.prepareVideoFile(videoData);
                    // The check uses FileUtils.getFileName(videoUrl, name), which onCreate's
                    // derivation of fileName matches, so this file and the one opened below are
                    // the same.
                    if (FileUtils.fileExists(FileUtils.getFileName(videoData.videoUrl, videoData.name))) {
                        try {
                            File file = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + fileName);
                            // The authority must match the FileProvider declared in the manifest,
                            // or getUriForFile throws; that exception lands in the outer catch and
                            // is only printed.
                            Uri videoUri = FileProvider.getUriForFile(getApplicationContext(), "com.bralelia.sharechatvigovideo.provider", file);
                            Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);

                            intent.setAction(Intent.ACTION_VIEW);
                            // The read grant lets the receiving player open the content URI;
                            // without it the file would not be readable by that app.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(videoUri, "video/mp4");

                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(ShareChatViewActivity.this, "No any suitable app found to play video", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (ShareChatGlobalElements.checkConnection(ShareChatViewActivity.this)) {
                        // When the file is not yet present, it is downloaded if there is a
                        // connection.
                        DownloadManager.getInstance().startDownload(ShareChatViewActivity.this, videoData.id, videoData.videoUrl.replace(" ", "%20"), fileName, videoData);
                    }
                }

                // This toast shows on every path of the case, including the permission request and
                // opening an already saved file.
                Toast.makeText(this, "Download Process", Toast.LENGTH_SHORT).show();

                break;
            case R.id.imgCancelDownload:
                if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The partial or finished file is deleted first, so the updateDownloadIcon
                    // call that follows shows the not-downloaded icon.
                    File storageRoot = Environment.getExternalStorageDirectory();
                    File videoFile = new File(storageRoot, "Video/VideoStatus/" + fileName);
                    if (videoFile.exists()) {
                        videoFile.delete();
                    }
                    updateDownloadIcon();
                    int downloadId = FileUtils.getDownloadId(ShareChatViewActivity.this, videoData.id);

                    // An id of 0 from getDownloadId is treated as "no active download". In that case
                    // nothing is cancelled and the progress UI is left as is.
                    if (downloadId != 0) {
                        DownloadManager.getInstance().cancelDownload(downloadId);
                        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The download's notification id is the video id parsed as an int. A
                        // non-numeric id makes parseInt throw out of onClick.
                        notificationManager.cancel(Integer.parseInt(videoData.id));

                        // new Handler() binds to the main thread's looper here, so after 200 ms
                        // the progress row is hidden and the share row restored on the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressLayout.setVisibility(View.GONE);
                                shareLayout.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }


                } else {

                    ActivityCompat.requestPermissions(ShareChatViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                }
                break;

            case R.id.imgShareAction:
                if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShareChatViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    return;
                } else {
                    // pendingAction is set to "share" even when the file already exists and is
                    // shared right away.
                    pendingAction = "share";
                    shareHelper.prepareVideoFile(videoData);
                    if (FileUtils.fileExists(FileUtils.getFileName(videoData.videoUrl, videoData.name))) {
                        shareHelper.shareGeneric(FileUtils.getFilePath(FileUtils.getFileName(videoData.videoUrl, videoData.name)));
                    } else {
                        // While the download runs, the progress row takes the place of the share
                        // row; the cancel case swaps them back.
                        progressLayout.setVisibility(View.VISIBLE);
                        shareLayout.setVisibility(View.GONE);

                        DownloadManager.getInstance().startDownload(ShareChatViewActivity.this, videoData.id, videoData.videoUrl.replace(" ", "%20"), fileName,videoData);
                    }
                }

                break;
            case R.id.imgPlayIco:
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        videoView.start();
                    }

                    // The icon is refreshed after the toggle, so isPlaying reflects the new state.
                    // A tap while playing pauses and then shows the pause glyph.
                    updatePlayIcon();
                }
                break;

        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sharechatactivity_video_view);


        // The native ad is requested before the redirect check, so it loads on both paths.
        this.nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd.setAdListener(new BannerAdListener(this));
        nativeAd.loadAd();
        View decorView = getWindow().getDecorView();
        Toolbar toolbar2 = decorView.findViewById(R.id.toolbar);

        this.videoView = decorView.findViewById(R.id.video_view);
        this.thumbView = decorView.findViewById(R.id.imageViewThumbDetails);

        FrameLayout toolbar = decorView.findViewById(R.id.layoutHeaderDetails);

        this.backIcon = decorView.findViewById(R.id.img_back);
        this.reportIcon = decorView.findViewById(R.id.img_report);

        this.playIcon = decorView.findViewById(R.id.imgPlayIco);
        this.favouriteIcon = decorView.findViewById(R.id.imgFavourite);
        this.shareIcon = decorView.findViewById(R.id.imgShareAction);
        this.downloadIcon = decorView.findViewById(R.id.imgDownloadAction);
        this.shareLayout = decorView.findViewById(R.id.layoutShare);
        RelativeLayout downloadButton = decorView.findViewById(R.id.ll_download);

        this.userAvatar = decorView.findViewById(R.id.img_user);
        this.downloadProgressBar = decorView.findViewById(R.id.progressBarDownloadNumber);
        this.cancelDownloadIcon = decorView.findViewById(R.id.imgCancelDownload);
        this.progressLayout = decorView.findViewById(R.id.layoutProgress);
        this.whatsappShareIcon = decorView.findViewById(R.id.imgShareWhatsandroid);
        this.statusNameView = decorView.findViewById(R.id.tv_status_name);
        this.usernameView = decorView.findViewById(R.id.tv_username);

        hostActivity = this;
        Window window = hostActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and
        // clearing the translucent flag lets the transparent color apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(hostActivity, R.color.transparent));
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);



        // getSerializableExtra returns null when "data" is absent, and the later field reads then
        // throw.
        this.videoData = (VideoListModel) getIntent().getSerializableExtra("data");
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("ori_type")) {

                this.originType = getIntent().getExtras().getString("ori_type");
                // Only an ori_type of "2" triggers the interstitial and the redirect. Every other
                // value stays on this screen. For "2" the rest of onCreate is skipped: the
                // description screen plays the video and sends "viewstatus" itself.
                if (originType.equals("2")) {
                    // On this path none of the listeners, the player or the download listener
                    // below are set up; the activity only waits for the ad and then hands over.
                    FB_Google_Intertitial.showAd(this);
                    final Timer timerobj2 = new Timer();
                    // Wait until the interstitial is closed (or none was shown), then open the description screen.
                    TimerTask timerTaskObj = new TimerTask() {
                        public void run() {
                            if(FB_Google_Intertitial.isAdShowing)
                            {
                                if (FB_Google_Intertitial.isAdClosed)
                                {
                                    System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");
                                    FB_Google_Intertitial.isAdClosed = false;
                                    FB_Google_Intertitial.isAdShowing=false;
                                    // The timer is cancelled before navigating, so the task cannot
                                    // start the description screen a second time.
                                    timerobj2.cancel();
                                    Intent intent = new Intent(ShareChatViewActivity.this, ShareChatVideoDescActivity.class);
                                    intent.putExtra("data", videoData);
                                    intent.putExtra("ori_type", originType);
                                    startActivity(intent);
                                    // finish removes this screen, so going back from the
                                    // description screen skips it.
                                    finish();
                                }
                                else
                                {
                                    System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjj");
                                }
                            }
                            else
                            {
                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing=false;
                                timerobj2.cancel();
                                Intent intent = new Intent(ShareChatViewActivity.this, ShareChatVideoDescActivity.class);
                                intent.putExtra("data", videoData);
                                intent.putExtra("ori_type", originType);
                                startActivity(intent);
                                finish();
                            }

                        }
                    };
                    // Same 3 ms polling as the profile case, starting at once with no delay.
                    timerobj2.scheduleAtFixedRate(timerTaskObj, 0, 3);
                    return;
                }
            }
        }


        this.favouriteStore = new VideoStatusDatabaseHelper(this);
        this.shareHelper = new ShareHelper(this);
        // Concatenating with "" turns a null name or category into the text "null" rather than
        // throwing.
        statusNameView.setText((videoData.name + ""));
        usernameView.setText((videoData.category + ""));
        try {
            // fileName becomes the video name plus the extension taken from the last path segment
            // of the URL. For example, ".../clips/abc.mp4" with name "Song" gives "Song.mp4". A
            // segment with no '.' (or a URL of 4 characters or fewer) gives the name alone, as
            // FileUtils.getFileName does.
            String videoUrl = videoData.videoUrl;
            String lastSegment = "";
            if (videoUrl.length() > 4) {
                try {
                    // With no '/' in the URL, lastIndexOf returns -1, so the substring starts at 0
                    // and keeps the whole URL.
                    lastSegment = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Everything from the last '.' is kept, query string included: "a.mp4?x=1" gives
            // ".mp4?x=1".
            String extension = lastSegment.lastIndexOf(".") < 0 ? "" : lastSegment.substring(lastSegment.lastIndexOf("."));

            // Only the last part of a name with '/' is kept, as FileUtils.getFileName does.
            fileName = new File(videoData.name + extension).getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int currentPlayIndex = getIntent().getIntExtra("position", 0);
        // This colorAccent border icon is shown only until updateFavouriteIcon runs below and
        // replaces it with the stored state.
        Drawable drawable = (DrawableCompat.wrap(ContextCompat.getDrawable(this , R.drawable.sharechatic_favorite_border_black_24dp)));
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorAccent));
        favouriteIcon.setImageDrawable(drawable);
        favouriteIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        cancelDownloadIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        videoView.setOnClickListener(this);
        whatsappShareIcon.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        // The value of the duration field is loaded as the avatar image when it is non-empty. A
        // null duration throws here.
        if (!videoData.duration.equals("")) {
            RequestCreator avatarRequest = Picasso.with(this).load(videoData.duration);
            avatarRequest.placeholder(R.drawable.sharechatbg_default_album_art_empity);
            avatarRequest.error(R.drawable.sharechatbg_default_album_art_empity);
            avatarRequest.into(userAvatar, null);
        }
        videoView.getVideoControls();


        // The back icon closes the screen without any ad or extra step.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        reportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report icon pauses the video and opens a non-cancelable dialog, so it closes
                // only through its own buttons.
                final ShareChatViewActivity activity = ShareChatViewActivity.this;
                activity.videoView.pause();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.sharechatdialog_report_video);

                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
                RadioButton copyright = (RadioButton) dialog.findViewById(R.id.rb_copy);
                RadioButton sexual = (RadioButton) dialog.findViewById(R.id.rb_sexual);
                RadioButton others = (RadioButton) dialog.findViewById(R.id.rb_other);

                EditText name = (EditText) dialog.findViewById(R.id.name_edt);
                EditText email = (EditText) dialog.findViewById(R.id.email_edt);
                EditText desc = (EditText) dialog.findViewById(R.id.desc_edt);

                TextInputLayout mName = (TextInputLayout) dialog.findViewById(R.id.name_layout);
                TextInputLayout mEmail = (TextInputLayout) dialog.findViewById(R.id.email_layout);
                TextInputLayout mDesc = (TextInputLayout) dialog.findViewById(R.id.desc_layout);

                TextView tv_submit = (TextView) dialog.findViewById(R.id.tv_submit);
                // ReportClickListener receives every field and the dialog, and handles validation
                // and submit.
                tv_submit.setOnClickListener(new ReportClickListener(activity, radioGroup, copyright, others, sexual, email, name, desc, dialog));

                TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

                // DismissAndResumeListener receives the activity and the dialog so it can handle
                // the cancel.
                tv_cancel.setOnClickListener(new DismissAndResumeListener(activity, dialog));


                dialog.show();


            }

        });
        // Besides setting the icon, updateDownloadIcon records the video in the download table
        // when its file is already present.
        updateDownloadIcon();
        updateFavouriteIcon();

        // The thumbnail URL has its spaces escaped before FileUtils.imageUrl turns it into the
        // image address; the placeholder also serves as the error image.
        RequestCreator imgReq = Picasso.with(this).load(FileUtils.imageUrl(videoData.imgUrl.replace(" ", "%20")));
        imgReq.placeholder(R.drawable.sharechatbg_default_album_art_empity);
        imgReq.error(R.drawable.sharechatbg_default_album_art_empity);
        imgReq.into(thumbView, null);
        String path = videoData.videoUrl;
        if (videoView.isPlaying() == true) {

            videoView.pause();
        }

        // Playback always streams the remote videoUrl, even when a downloaded copy exists locally.
        videoView.setVideoURI(Uri.parse(path));

        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        thumbView.setVisibility(View.GONE);
        // VideoSourceLoader receives the same path and handles playback completion.
        videoView.setOnCompletionListener(new VideoSourceLoader(this, path));

        // The API is told that this video was viewed; the result only surfaces as a toast on a
        // non-success reply.
        sendStatus("viewstatus");
        ShareChatGlobalElements.checkConnection(ShareChatViewActivity.this);


        DownloadManager.getInstance();
        // The listener is a static field, so each newly created instance of this activity takes
        // over download progress from any earlier one.
        DownloadManager.listener = new DownloadProgressListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        videoView.setVideoURI(null);

        playIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_pause_circle_filled_black_48dp));
        videoView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Home closes the screen, and the item is still passed to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused only when it is playing, with the pause glyph shown so a return to
        // the screen finds it stopped.
        if (videoView.isPlaying()) {
            playIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_pause_circle_filled_black_48dp));
            videoView.pause();
        }
    }

    /**
     * Sends the given type and the video id as a string to the API's getVideoDetail through
     * Retrofit's async enqueue. On Android, Retrofit delivers the callbacks on the main thread,
     * which lets onResponse show a toast directly.
     */
    public void sendStatus(final String type) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(true);
            ApiService apiService = (ApiService) RetrofitClient.getClient().create(ApiService.class);
            apiService.getVideoDetail(type, videoData.id + "").enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // string() reads the whole body once. A null body (as on an HTTP error)
                        // throws, and the exception is caught and printed.
                        JSONObject jsonObject1 = new JSONObject(response.body().string());
                        // The success flag is read from the key "sucess" as spelled. Any value
                        // other than 1 shows the server's ack_msg as a toast, and a missing key
                        // throws into the catch.
                        if (jsonObject1.getInt("sucess") != 1) {
                            Toast.makeText(ShareChatViewActivity.this.getApplicationContext(), jsonObject1.getString("ack_msg") + "", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is only printed, so the user sees nothing.
                    System.out.println("error" + t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Chooses the complete or normal download icon from FileUtils.isDownloaded(videoUrl, name).
     * Every call that finds the file present also inserts the model into the download table. Any
     * exception is ignored, leaving the icon unchanged.
     */
    public void updateDownloadIcon() {
        try {
            if (FileUtils.isDownloaded(videoData.videoUrl, videoData.name)) {
                downloadIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_download_complete));
                    favouriteStore.insertDownload(videoData);
            } else {
                downloadIcon.setImageDrawable(getResources().getDrawable(R.drawable.sharechatic_download_1));
            }
        } catch (Exception e) {
        }

    }
}
