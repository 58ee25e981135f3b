/*
 * Shows one tip text between two native ads that are loaded from the same placement string. The
 * tip is chosen by ShareChatiMainActivity.selected_index. Each ad gets a listener from app.ads
 * that is handed this activity, whose ad layouts and containers are public fields. In onCreate,
 * connectivity is checked and, when offline, a dialog offers to finish or to open wireless
 * settings. Both ads are released in onDestroy.
 */
package com.bralelia.sharechatvigovideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.FinishOnClickListener;
import app.ads.TipsBannerAdListener;
import app.ads.TipsNativeAdListener;
import app.ads.WirelessSettingsClickListener;

public class ShareChatTipsActivity extends AppCompatActivity {
    public  LinearLayout topAdContainer;
    public  NativeAdLayout topNativeAdLayout;
    public  NativeAd topNativeAd;
    public  NativeAd bottomNativeAd;
    public  NativeAdLayout bottomNativeAdLayout;
    public  LinearLayout bottomAdContainer;
    public TextView tipText;

    /**
     * Indexed by ShareChatiMainActivity.selected_index, so that index must stay within 0..7 or the
     * lookup throws.
     */
    public static int[] tipTextIds = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff, R.string.gg, R.string.hh};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_tipshotstar);
        tipText = findViewById(R.id.txt);

        topNativeAd = new NativeAd(this, getString(R.string.Fb_Native));

        // The top ad and the bottom ad each get their own listener instance. The load calls only
        // start the requests, and the results arrive later through those listeners.
        TipsNativeAdListener tipsNativeAdListener = new TipsNativeAdListener(ShareChatTipsActivity.this);
        topNativeAd.setAdListener(tipsNativeAdListener);
        // load the ad
        topNativeAd.loadAd();

        bottomNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        TipsBannerAdListener tipsBannerAdListener = new TipsBannerAdListener(ShareChatTipsActivity.this);
        bottomNativeAd.setAdListener(tipsBannerAdListener);
        bottomNativeAd.loadAd();

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConn = true;
        // An active network is not enough on its own; the mobile or the Wi-Fi network must also be
        // connected or connecting. For example, an active link of another type, with mobile and
        // Wi-Fi both null or idle, sets isConn to false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile == null || !mobile.isConnectedOrConnecting()) && (wifi == null || !wifi.isConnectedOrConnecting())) {
                isConn = false;
            }

        } else {
            isConn = false;
        }

        // Nothing returns after the dialog is shown, so the tip text below is still set while
        // offline. The buttons decide whether the activity finishes or the wireless settings are
        // opened.
        if (!isConn) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder((this));
            alertBuilder.setTitle("No Internet Connection");
            alertBuilder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            alertBuilder.setPositiveButton("Ok", new FinishOnClickListener(ShareChatTipsActivity.this));
            alertBuilder.setNegativeButton("Setting", new WirelessSettingsClickListener(ShareChatTipsActivity.this));
            AlertDialog alert = alertBuilder.create();
            alert.show();
        }

        // Passing an int to setText treats it as a string resource id and does not show it as a
        // number.
        tipText.setText(tipTextIds[ShareChatiMainActivity.selected_index]);
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed before super.onDestroy to release its resources. The null checks
        // skip an ad that was never created.
        if (topNativeAd != null) {
            topNativeAd.destroy();
        }
        if (bottomNativeAd != null) {
            bottomNativeAd.destroy();
        }
        super.onDestroy();
    }
}
