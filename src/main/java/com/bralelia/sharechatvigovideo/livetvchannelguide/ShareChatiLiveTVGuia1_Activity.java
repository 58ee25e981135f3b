package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.bralelia.sharechatvigovideo.R;

import app.ads2.Guia1BannerAdListener;
import app.ads2.Guia1NativeAdListener;

/**
 * Guide screen one with a back icon and two native ads. Each ad has its own listener, which
 * receives this activity.
 */
public class ShareChatiLiveTVGuia1_Activity extends AppCompatActivity {

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdView;
    public NativeAd bannerNativeAd;
    public NativeAdLayout bannerAdLayout;
    public LinearLayout bannerAdView;

    @Override
    public void onBackPressed() {
        // Back only finishes this screen; no exit ad is shown here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_guia1);

        ImageView ivBack = findViewById(R.id.ivBack);
        // The back icon goes through onBackPressed, so it acts like the Back key.
        ivBack.setOnClickListener(new BackClickListener());

        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        // The listener is set before loadAd, so the load callback reaches it.
        nativeAd.setAdListener(new Guia1NativeAdListener(this));
        nativeAd.loadAd();

        // Both ads use the same placement string and differ only in their listeners.
        bannerNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        bannerNativeAd.setAdListener(new Guia1BannerAdListener(this));
        bannerNativeAd.loadAd();
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
