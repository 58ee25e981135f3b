/*
 * Shows a native banner ad in the owning activity once it has loaded. Only onAdLoaded does
 * anything. It checks that the loaded ad is the one held in the activity's bannerNativeAd field,
 * inflates the banner layout into the activity's ad container, fills the texts through AdUtils,
 * and registers the views for clicks. The container and the inflated view are written back into
 * the activity's bannerAdLayout and bannerAdView fields, so this listener and the activity share
 * that state.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatiLiveTVGuia1_Activity;

import java.util.ArrayList;

import app.util.AdUtils;

public class Guia1BannerAdListener implements NativeAdListener {


    /**
     * Its bannerNativeAd is read here, and its bannerAdLayout and bannerAdView are overwritten on
     * each matching load.
     */
    public final ShareChatiLiveTVGuia1_Activity activity;

    public Guia1BannerAdListener(final ShareChatiLiveTVGuia1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(final Ad ad) {

    }

    /**
     * Load failures are ignored, so this listener adds nothing to the banner container.
     */
    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        final NativeAd nativeAd = this.activity.bannerNativeAd;
        // The check compares references, so a callback for any other ad, or one arriving after the
        // field was cleared, is dropped without touching the layout.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Releases any views registered for this ad earlier, so the ad is bound only to the layout
        // built below.
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        this.activity.bannerAdLayout = (NativeAdLayout) this.activity.findViewById(R.id.native_ad_containerbanner);
        final LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflate the Ad view.
        this.activity.bannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, this.activity.bannerAdLayout, false);
        this.activity.bannerAdLayout.addView(this.activity.bannerAdView);

        // Put the AdChoices view into its container.
        final LinearLayout adChoicesContainer = this.activity.bannerAdView.findViewById(R.id.ad_choices_container);
        final AdOptionsView adOptionsView = new AdOptionsView(this.activity, nativeAd, this.activity.bannerAdLayout);
        // Clearing first keeps repeated loads from stacking several AdChoices views, and index 0
        // puts the new one at the start.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        final AdIconView nativeAdIcon = this.activity.bannerAdView.findViewById(R.id.native_icon_view);
        final TextView nativeAdTitle = this.activity.bannerAdView.findViewById(R.id.native_ad_title);
        final TextView nativeAdSocialContext = this.activity.bannerAdView.findViewById(R.id.native_ad_social_context);
        final TextView sponsoredLabel = this.activity.bannerAdView.findViewById(R.id.native_ad_sponsored_label);
        final Button nativeAdCallToAction = this.activity.bannerAdView.findViewById(R.id.native_ad_call_to_action);
        // The call-to-action button is made invisible when the text binding returns false.
        final ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, AdUtils.bindBannerTexts(nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, nativeAd, sponsoredLabel, nativeAdTitle);
        // The call-to-action button is appended to whatever list the helper returns, so it is
        // always registered as clickable.
        clickableViews.add(nativeAdCallToAction);
        // This banner form registers the icon view and the clickable views, with no media view.
        nativeAd.registerViewForInteraction(this.activity.bannerAdView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(final Ad ad) {

    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }
}
