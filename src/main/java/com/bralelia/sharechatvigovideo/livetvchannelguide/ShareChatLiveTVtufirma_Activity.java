/*
 * Tufirma screen opened from the home menu. onCreate shows sharechatactivity_tufirma, makes ivBack
 * finish the activity, and loads two native ads on the Fb_Native placement, with
 * GuideBannerAdListener and GuideNativeAdListener, into fields inherited from
 * ShareChatLiveTVAdActivity.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.bralelia.sharechatvigovideo.R;

import app.ads2.GuideNativeAdListener;
import app.ads2.GuideBannerAdListener;

public class ShareChatLiveTVtufirma_Activity extends ShareChatLiveTVAdActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_tufirma);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener());

        // Here the secondary ad is requested before the primary. The two share one placement and
        // have separate listeners, so the order only sets which request starts first.
        nativeAdSecondary = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAdSecondary.setAdListener(new GuideBannerAdListener(this));
        nativeAdSecondary.loadAd();

        nativeAdPrimary = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAdPrimary.setAdListener(new GuideNativeAdListener(this));
        nativeAdPrimary.loadAd();
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
