/*
 * Guide page three, opened from the Guia3 view of the submenu. onCreate shows
 * sharechatactivity_guia3, makes ivBack finish the activity, and starts two native ad loads on the
 * Fb_Native placement reporting to GuideNativeAdListener and GuideBannerAdListener. The ad fields
 * are inherited from ShareChatLiveTVAdActivity.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.bralelia.sharechatvigovideo.R;

import app.ads2.GuideNativeAdListener;
import app.ads2.GuideBannerAdListener;

public class ShareChatTVGuia3_Activity extends ShareChatLiveTVAdActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_guia3);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener());

        // Both loads are asynchronous and target the same placement string; only the listener that
        // receives each result differs.
        nativeAdPrimary = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAdPrimary.setAdListener(new GuideNativeAdListener(this));
        nativeAdPrimary.loadAd();

        nativeAdSecondary = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAdSecondary.setAdListener(new GuideBannerAdListener(this));
        nativeAdSecondary.loadAd();
    }

    /**
     * Inner class so onClick can call the outer activity's onBackPressed.
     */
    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
