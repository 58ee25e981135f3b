/*
 * Home menu of the guide. onCreate builds the screen, starts loading one interstitial and two
 * native ads, and binds six menu views to the screens they open. Each menu tap first starts its
 * destination activity, then calls showInterstitialAd, which shows the interstitial only if its
 * asynchronous load has finished. The ad objects are fields shared by onCreate, the click
 * listeners and onDestroy, so the listeners rely on onCreate having assigned interstitialAd before
 * any tap arrives.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.bralelia.sharechatvigovideo.R;

import app.ads2.FirstActivityBannerAdListener;
import app.ads2.FirstActivityNativeAdListener;
import app.ads2.InterstitialAdLogger;

public class ShareChatLiveTVFirstActivity extends AppCompatActivity {

    /**
     * Created and loaded once in onCreate; showInterstitialAd reads it on every menu tap and
     * onDestroy releases it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Both native ads use the same placement string; they differ only in the listener that
     * receives their callbacks.
     */
    public NativeAd nativeAdPrimary;
    public NativeAdLayout nativeAdLayoutPrimary;
    public NativeAd nativeAdSecondary;
    public NativeAdLayout nativeAdLayoutSecondary;
    public LinearLayout liveTvButton;
    public LinearLayout circleButton;
    public LinearLayout tufirmaButton;
    public LinearLayout layoutExtra;
    public LinearLayout nativeAdView;
    public LinearLayout reporterButton;
    public LinearLayout escanerButton;
    public LinearLayout racerButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content; requested
        // afterwards, the window throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.sharechatactivity_first);

        // loadAd returns at once and the ad arrives later through its listener. A menu tap that
        // comes early finds nothing loaded and simply navigates.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inertial_1));
        interstitialAd.setAdListener(new InterstitialAdLogger(this));
        interstitialAd.loadAd();

        nativeAdPrimary = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAdPrimary.setAdListener(new FirstActivityNativeAdListener(this));
        nativeAdPrimary.loadAd();

        // getString and getResources().getString read the same resource, so this second request
        // uses the same Fb_Native placement as the first.
        nativeAdSecondary = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAdSecondary.setAdListener(new FirstActivityBannerAdListener(this));
        nativeAdSecondary.loadAd();

        // The casts assume these ids are LinearLayouts in sharechatactivity_first. A missing id
        // gives null, and the setOnClickListener call below then throws.
        this.liveTvButton = (LinearLayout) findViewById(R.id.Livetv);
        this.circleButton = (LinearLayout) findViewById(R.id.Circle);
        this.tufirmaButton = (LinearLayout) findViewById(R.id.tufirma);
        this.reporterButton = (LinearLayout) findViewById(R.id.reporter);
        this.escanerButton = (LinearLayout) findViewById(R.id.Escaner);
        this.racerButton = (LinearLayout) findViewById(R.id.Racer);

        // Livetv opens ShareChatLiveTVSecondActivity, the submenu of six guide pages; each of the
        // other views opens the activity that carries its own name.
        this.liveTvButton.setOnClickListener(new OpenSecondClickListener());
        this.circleButton.setOnClickListener(new OpenCircleClickListener());
        this.tufirmaButton.setOnClickListener(new OpenTufirmaClickListener());
        this.reporterButton.setOnClickListener(new OpenReporterClickListener());
        this.escanerButton.setOnClickListener(new OpenEscanerClickListener());
        this.racerButton.setOnClickListener(new OpenRacerClickListener());
    }

    /**
     * The interstitial and both native ads are released before super.onDestroy. The null checks
     * cover an onCreate that stopped before an ad was created.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAdPrimary != null) {
            nativeAdPrimary.destroy();
        }
        if (nativeAdSecondary != null) {
            nativeAdSecondary.destroy();
        }
        super.onDestroy();
    }

    /**
     * Show interstitial ad if it loaded
     */
    public void showInterstitialAd() {
        // isAdLoaded is false while the request is pending or after it failed, so in those cases a
        // tap only navigates. The field is read without a null check, which relies on onCreate
        // having run.
        if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Every Open*ClickListener keeps the same order, startActivity first and then
     * showInterstitialAd, so navigation never waits on the ad.
     */
    public class OpenRacerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(ShareChatLiveTVFirstActivity.this, ShareChatLiveTVRacer_Activity.class));
            showInterstitialAd();
        }
    }

    public class OpenEscanerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(ShareChatLiveTVFirstActivity.this, ShareChatLiveTVEscaner_Activity.class));
            showInterstitialAd();
        }
    }

    public class OpenReporterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(ShareChatLiveTVFirstActivity.this, ShareChatLiveTVreporter_Activity.class));
            showInterstitialAd();
        }
    }

    public class OpenTufirmaClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(ShareChatLiveTVFirstActivity.this, ShareChatLiveTVtufirma_Activity.class));
            showInterstitialAd();
        }
    }

    public class OpenSecondClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(ShareChatLiveTVFirstActivity.this, ShareChatLiveTVSecondActivity.class));
            showInterstitialAd();
        }
    }

    public class OpenCircleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(ShareChatLiveTVFirstActivity.this, ShareChatLiveTVCircle_Activity.class));
            showInterstitialAd();
        }
    }
}
