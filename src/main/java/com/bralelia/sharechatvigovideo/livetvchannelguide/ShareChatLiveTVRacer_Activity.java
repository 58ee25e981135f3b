/*
 * Racer screen opened from the home menu. onCreate shows sharechatactivity_racer and starts two
 * native ad loads on the Fb_Native placement, with RacerNativeAdListener and
 * RacerBannerAdListener, then makes ivBack finish the activity. The ad fields are inherited from
 * ShareChatLiveTVAdActivity.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.bralelia.sharechatvigovideo.R;

import app.ads2.RacerNativeAdListener;
import app.ads2.RacerBannerAdListener;

public class ShareChatLiveTVRacer_Activity extends ShareChatLiveTVAdActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_racer);

        // The ads are requested before the back arrow is wired. loadAd only starts the request, so
        // this order does not hold up the arrow's setup.
        nativeAdPrimary = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAdPrimary.setAdListener(new RacerNativeAdListener(this));
        nativeAdPrimary.loadAd();

        nativeAdSecondary = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAdSecondary.setAdListener(new RacerBannerAdListener(this));
        nativeAdSecondary.loadAd();

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener());
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
