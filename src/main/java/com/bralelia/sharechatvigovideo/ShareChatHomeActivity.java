/*
 * Home screen that checks connectivity when created. When offline, it shows a non-cancelable
 * dialog and registers NetworkReceiver, which dismisses that dialog once a wifi or mobile network
 * is available and connected. It also starts two native ad loads and preloads the
 * FB_Google_Intertitial interstitial. Start shows that interstitial and polls its static
 * isAdShowing and isAdClosed flags from a Timer before opening ShareChatandroidMiddleActivity.
 * Back opens an exit dialog that loads another native ad when online, and onDestroy unregisters
 * the receiver if one was registered.
 */
package com.bralelia.sharechatvigovideo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.DialogDismissListener;
import app.ads.ExitDialogExitListener;
import app.ads.HomeAdListener;
import app.ads.HomeBannerAdListener;
import app.ads.ExitDialogAdListener;
import app.ads.InternetCheckListener;
import app.ads.ExitDialogRateListener;

import java.util.Timer;
import java.util.TimerTask;

public class ShareChatHomeActivity extends AppCompatActivity {


    /**
     * The flag and the dialog are static, so NetworkReceiver, a static class, can reach them without
     * an activity reference. The receiver is this screen's own, unregistered when it is destroyed.
     */
    public static boolean offline;
    public static Dialog internetDialog;
    /**
     * Stays null unless registration in onCreate succeeded, and onDestroy relies on that to skip
     * unregistering.
     */
    public NetworkReceiver networkReceiver;
    public NativeAd nativeAd, nativeAd2;
    public NativeAdLayout nativeAdLayout, nativeAdLayout2;
    public LinearLayout nativeAdContainer, adsContainer;
    /**
     * Set to this activity in onCreate, and onBackPressed builds its exit dialog from it.
     */
    public Context context;

    public LinearLayout introLayout;

    /**
     * No active network counts as offline, and so does a network that is still only connecting.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the privacy policy page with ACTION_VIEW, in whatever app handles web links.
     */
    public void Share(View view) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse("https://policy-pages.example/privacy-policy.html"));
        startActivity(viewIntent);
    }

    public void Start(View view) {
        // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
        // moves on.
        if (FB_Google_Intertitial.isAdShowing) {
            return;
        }
        FB_Google_Intertitial.showAd(ShareChatHomeActivity.this);
        final Timer timer = new Timer();
        // Polls the interstitial state and moves on once the ad is done or was never requested
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                if (FB_Google_Intertitial.isAdShowing) {
                    if (FB_Google_Intertitial.isAdClosed) {
                        System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjj");
                        // Both flags are reset before the next screen opens, so a later Start does
                        // not see an ad in progress.
                        FB_Google_Intertitial.isAdClosed = false;
                        FB_Google_Intertitial.isAdShowing = false;
                        timer.cancel();
                        startActivity(new Intent(ShareChatHomeActivity.this, ShareChatandroidMiddleActivity.class));
                    } else {
                        System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjj");
                    }
                } else {
                    // When no ad is showing, the flags are reset and the next screen opens on the
                    // first tick.
                    FB_Google_Intertitial.isAdClosed = false;
                    FB_Google_Intertitial.isAdShowing = false;
                    timer.cancel();
                    startActivity(new Intent(ShareChatHomeActivity.this, ShareChatandroidMiddleActivity.class));
                }
            }
        }, 0, 3);
    }

    @Override
    public void onBackPressed() {
        // onBackPressed does not call super, so Back alone never closes this screen and the choice
        // is left to the dialog's buttons.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sharechatcustom_dialoghotstar);
        dialog.setCancelable(true);
        // A transparent window leaves only the dialog layout's own background showing.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button yesBtn = (Button) dialog.findViewById(R.id.btn_exit);
        nativeAdContainer = (LinearLayout) dialog.findViewById(R.id.native_ad_container);
        LinearLayout ads_load = (LinearLayout) dialog.findViewById(R.id.ads_load);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also treats a network that is still connecting as online, unlike
        // isConnected.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isConnected) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
            // ExitDialogAdListener receives this activity, the loading layout and the dialog.
            nativeAd.setAdListener(new ExitDialogAdListener(ShareChatHomeActivity.this, ads_load, dialog));
            nativeAd.loadAd();

        } else {

            // When offline, the ad area is hidden and no ad is requested.
            nativeAdContainer.setVisibility(View.GONE);
        }
        yesBtn.setOnClickListener(new ExitDialogExitListener(ShareChatHomeActivity.this, dialog));
        Button rate = (Button) dialog.findViewById(R.id.btn_rate);
        rate.setOnClickListener(new ExitDialogRateListener(ShareChatHomeActivity.this));
        Button notNowBtn = (Button) dialog.findViewById(R.id.home);
        notNowBtn.setOnClickListener(new DialogDismissListener(ShareChatHomeActivity.this, dialog));
        dialog.show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        context = this;
        setContentView(R.layout.sharechatactivity_home);
        // This offline path runs only at creation; losing the network later does not bring the
        // dialog back from here.
        if (!isConnected(this)) {
            internetDialog = new Dialog(ShareChatHomeActivity.this, R.style.UserDialog);
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog is non-cancelable, Back and outside taps cannot dismiss it.
            internetDialog.setCancelable(false);
            internetDialog.setContentView(R.layout.sharechatdialog_internet);


            // Connectivity is checked again before each step, so a network that came up in the
            // meantime skips the receiver and the dialog.
            if (!isConnected(this)) {
                try {
                    networkReceiver = new NetworkReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(networkReceiver, filter);
                } catch (Exception e) {
                    networkReceiver = null;
                }
            }
            ((ImageView) internetDialog.findViewById(R.id.img_views)).setOnClickListener(new InternetCheckListener(ShareChatHomeActivity.this));

            if (!isConnected(this)) {
                internetDialog.show();
            }

            // The transparent background is applied even when the dialog was not shown.
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // Two native ads load with separate listeners, and both use the same placement string.
        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAd.setAdListener(new HomeAdListener(ShareChatHomeActivity.this));
        nativeAd.loadAd();


        nativeAd2 = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd2.setAdListener(new HomeBannerAdListener(ShareChatHomeActivity.this));
        nativeAd2.loadAd();

        // Loads the interstitial ahead, so Start has one to show.
        FB_Google_Intertitial.load(this);
    }

    @Override
    public void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onDestroy();
    }

    public void rate(View view) {
        try {
            String packageName = getPackageName();
            // The market: URI opens the store app's page for this package. If no app handles it,
            // the ActivityNotFoundException handler opens the store's web page instead.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Because the class is static, it holds no activity reference and reaches the flag and the
     * dialog through the static fields.
     */
    public static class NetworkReceiver extends BroadcastReceiver {
        /**
         * The first broadcast marks the app offline, since the receiver is registered only while
         * offline.
         */
        public boolean firstReceive = true;

        public void onReceive(Context context, Intent intent) {
            if (firstReceive == true) {
                firstReceive = false;
                offline = true;

            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The dialog is dismissed only when wifi or mobile reports available and the active
            // network is connected; otherwise it stays up.
            if ((networkInfo != null && networkInfo.isAvailable()) || (networkInfo2 != null && networkInfo2.isAvailable())) {

                if (isConnected(context)) {
                    offline = false;
                    // internetDialog is assigned before the receiver is registered, in the same
                    // branch of onCreate.
                    internetDialog.dismiss();
                }
            }
        }
    }
}
