package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * A guide screen with two native ads: the fields that the shared ad listeners (GuideNativeAdListener,
 * GuideBannerAdListener, RacerBannerAdListener) fill in.
 */
public class ShareChatLiveTVAdActivity extends AppCompatActivity {

    /**
     * Each listener ignores callbacks for any ad other than these fields. They must hold the same
     * NativeAd the listener was attached to.
     */
    public NativeAd nativeAdPrimary;
    public NativeAdLayout nativeAdLayoutPrimary;
    public NativeAd nativeAdSecondary;
    public NativeAdLayout nativeAdLayoutSecondary;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
}
