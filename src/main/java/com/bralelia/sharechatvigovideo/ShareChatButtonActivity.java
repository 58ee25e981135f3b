/*
 * Activity that, when created, loads two Facebook native ads with the same placement id, each
 * handed to a different listener, and loads an interstitial on demand through go. The listeners
 * receive this activity, and context is set in onCreate before go can use it.
 */
package com.bralelia.sharechatvigovideo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.ButtonBannerAdListener;
import app.ads.ButtonInterstitialAdListener;
import app.ads.ButtonNativeAdListener;

public class ShareChatButtonActivity extends AppCompatActivity {
    public Context context;
    public LinearLayout bannerContainer;
    public InterstitialAd interstitialAd;
    public LinearLayout buttonContainer;
    public NativeAd firstNativeAd;
    public NativeAdLayout firstNativeAdLayout;
    public NativeAd secondNativeAd;
    public NativeAdLayout secondNativeAdLayout;

    /**
     * Each call builds and loads a new interstitial, replacing the one in the field; it reads
     * context, so it must run after onCreate. The View parameter is unused.
     */
    public void go(View view) {
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_inertial_1));
        interstitialAd.setAdListener(new ButtonInterstitialAdListener(ShareChatButtonActivity.this));
        interstitialAd.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_buttonhotstar);
        this.context = this;
        this.firstNativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        this.firstNativeAd.setAdListener(new ButtonNativeAdListener(this));
        firstNativeAd.loadAd();

        // Same placement id as the first ad, but ButtonBannerAdListener handles its callbacks.
        this.secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        this.secondNativeAd.setAdListener(new ButtonBannerAdListener(this));
        secondNativeAd.loadAd();
    }
}
