/*
 * Submenu reached from the home screen's Livetv view. onCreate loads two native ads and one
 * interstitial, then binds six views, Guia1 to Guia6, to the six guide activities. Each tap starts
 * the chosen guide and then calls showInterstitialAd, which shows the interstitial only once its
 * asynchronous load has finished. The ad objects are fields shared by onCreate, the click handlers
 * and onDestroy, and the handlers need onCreate to have assigned interstitialAd first.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.bralelia.sharechatvigovideo.R;

import app.ads2.SecondNativeAdListener;
import app.ads2.SecondInterstitialAdLogger;
import app.ads2.SecondBannerAdListener;

public class ShareChatLiveTVSecondActivity extends AppCompatActivity {

    public NativeAd nativeAdPrimary;
    public NativeAdLayout nativeAdLayoutPrimary;
    public NativeAd nativeAdSecondary;
    public NativeAdLayout nativeAdLayoutSecondary;
    public LinearLayout guia1Button;
    public LinearLayout guia2Button;
    public LinearLayout guia3Button;
    public LinearLayout guia4Button;
    public LinearLayout guia5Button;
    public LinearLayout guia6Button;
    public LinearLayout layoutExtra;
    public LinearLayout nativeAdView;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_second);

        // Both native ads use the same Fb_Native placement, read once through getResources and
        // once through getString; only their listeners differ.
        nativeAdSecondary = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAdSecondary.setAdListener(new SecondBannerAdListener(this));
        nativeAdSecondary.loadAd();

        nativeAdPrimary = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAdPrimary.setAdListener(new SecondNativeAdListener(this));
        nativeAdPrimary.loadAd();

        // Loaded here and read by showInterstitialAd on every guide tap. A tap before the load
        // finishes just opens the guide without an ad.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inertial_1));
        interstitialAd.setAdListener(new SecondInterstitialAdLogger(this));
        interstitialAd.loadAd();

        // The casts assume these ids are LinearLayouts in sharechatactivity_second. A missing id
        // leaves null, and setOnClickListener below then throws.
        this.guia1Button = (LinearLayout) findViewById(R.id.Guia1);
        this.guia2Button = (LinearLayout) findViewById(R.id.Guia2);
        this.guia3Button = (LinearLayout) findViewById(R.id.Guia3);
        this.guia4Button = (LinearLayout) findViewById(R.id.Guia4);
        this.guia5Button = (LinearLayout) findViewById(R.id.Guia5);
        this.guia6Button = (LinearLayout) findViewById(R.id.Guia6);

        // Guia1 to Guia3 open ShareChatiLiveTVGuia1_Activity, ShareChatTVGuia2_Activity and
        // ShareChatTVGuia3_Activity; Guia4 to Guia6 open the ShareChatLiveTVGuia classes.
        this.guia1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // startActivity runs before showInterstitialAd, so the guide opens whether or not
                // an ad is ready; each handler below keeps this order.
                startActivity(new Intent(ShareChatLiveTVSecondActivity.this, ShareChatiLiveTVGuia1_Activity.class));
                showInterstitialAd();
            }
        });

        this.guia2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ShareChatLiveTVSecondActivity.this, ShareChatTVGuia2_Activity.class));
                showInterstitialAd();
            }
        });

        this.guia3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ShareChatLiveTVSecondActivity.this, ShareChatTVGuia3_Activity.class));
                showInterstitialAd();
            }
        });

        this.guia4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ShareChatLiveTVSecondActivity.this, ShareChatLiveTVGuia4_Activity.class));
                showInterstitialAd();
            }
        });

        this.guia5Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ShareChatLiveTVSecondActivity.this, ShareChatLiveTVGuia5_Activity.class));
                showInterstitialAd();
            }
        });

        this.guia6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ShareChatLiveTVSecondActivity.this, ShareChatLiveTVGuia6_Activity.class));
                showInterstitialAd();
            }
        });

    }

    /**
     * Only forwards to the base class; no ad work happens on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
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
        // isAdLoaded is false while the request is pending or after a failure, so nothing is shown
        // then. The unchecked field read relies on onCreate having run.
        if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }
}
