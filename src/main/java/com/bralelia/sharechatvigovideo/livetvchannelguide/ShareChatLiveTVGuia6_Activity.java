/*
 * Guide page six. onCreate tints the status bar with colorPrimary where the platform supports it,
 * shows the sharechatactivity_guia6 layout, and makes ivBack finish the activity. It then starts
 * two native ad loads on the Fb_Native placement, reporting to Guia6NativeAdListener and
 * Guia6BannerAdListener, and keeps them in its own public fields.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.bralelia.sharechatvigovideo.R;

import app.ads2.Guia6NativeAdListener;
import app.ads2.Guia6BannerAdListener;

public class ShareChatLiveTVGuia6_Activity extends AppCompatActivity {

    public NativeAd nativeAdPrimary;
    public NativeAdLayout nativeAdLayoutPrimary;
    public NativeAd nativeAdSecondary;
    public NativeAdLayout nativeAdLayoutSecondary;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21 (Lollipop), so the version check keeps older
        // devices from calling a method their platform lacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        setContentView(R.layout.sharechatactivity_guia6);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener());

        // Both ads request the same placement, since getString and getResources().getString read
        // one resource. The loads are asynchronous, so onCreate returns before either ad arrives.
        nativeAdPrimary = new NativeAd(this, getString(R.string.Fb_Native));
        nativeAdPrimary.setAdListener(new Guia6NativeAdListener(this));
        nativeAdPrimary.loadAd();

        nativeAdSecondary = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        nativeAdSecondary.setAdListener(new Guia6BannerAdListener(this));
        nativeAdSecondary.loadAd();
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
