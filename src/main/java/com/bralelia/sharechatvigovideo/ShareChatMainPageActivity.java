/*
 * Menu screen that preloads a full-screen interstitial and two native ads in onCreate and destroys
 * all three in onDestroy. Guide, hotstarguide and live each start their target screen and then
 * call showInterstitial, which shows the ad only if it has loaded. Share opens ShareChatPolicyAct
 * without any ad.
 */
package com.bralelia.sharechatvigovideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVFirstActivity;

import app.ads.MainPageAdListener;
import app.ads.MainPageBannerAdListener;
import app.ads.MainPageInterstitialListener;

public class ShareChatMainPageActivity extends AppCompatActivity {

    public NativeAd nativeAd, nativeAd2;
    public NativeAdLayout nativeAdLayout, nativeAdLayout2;
    public LinearLayout headerLayout;
    public LinearLayout adContainer;
    public com.facebook.ads.InterstitialAd interstitialAd;

    public void Guide(View view) {

        startActivity(new Intent(ShareChatMainPageActivity.this, ShareChatiMainActivity.class));
        // The screen change is requested first, so navigation never waits on or depends on the ad.
        showInterstitial();
    }

    public void Share(View view) {

        startActivity(new Intent(ShareChatMainPageActivity.this, ShareChatPolicyAct.class));
    }


    public void hotstarguide(View view) {

        startActivity(new Intent(ShareChatMainPageActivity.this, com.bralelia.sharechatvigovideo.Content.ShareChatMainActivity.class));
        showInterstitial();
    }

    public void live(View view) {

        startActivity(new Intent(ShareChatMainPageActivity.this, ShareChatLiveTVFirstActivity.class));
        showInterstitial();
    }

    /**
     * Back finishes this screen directly.
     */
    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sharechatactivity_main_page);

        // The interstitial uses the fb_inertial_2 placement, while both native ads share
        // Fb_Native.
        interstitialAd = new com.facebook.ads.InterstitialAd(ShareChatMainPageActivity.this, getResources().getString(R.string.fb_inertial_2));
        interstitialAd.setAdListener(new MainPageInterstitialListener(ShareChatMainPageActivity.this));
        interstitialAd.loadAd();


        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAd.setAdListener(new MainPageAdListener(ShareChatMainPageActivity.this));
        nativeAd.loadAd();

        nativeAd2 = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAd2.setAdListener(new MainPageBannerAdListener(ShareChatMainPageActivity.this));
        nativeAd2.loadAd();

    }

    public void onDestroy() {
        // Destroys the ads before the activity goes away; the null checks cover teardown that
        // happens before they were created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        super.onDestroy();
    }

    public void showInterstitial() {

        // An ad that has not loaded yet is skipped, and nothing here requests it again.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
