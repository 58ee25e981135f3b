package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatTipsActivity;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Ad listener for the Native Banner Ad.
 */
public class TipsBannerAdListener implements NativeAdListener {
    /**
     * Fills the activity's bottomNativeAd, bottomNativeAdLayout and bottomAdContainer fields; it
     * inflates native_banner_ad_unitmitron, not the sharechat-prefixed layout.
     */
    public final ShareChatTipsActivity activity;

    public TipsBannerAdListener(ShareChatTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignore a result that is not for the current ad
        if (activity.bottomNativeAd == null || activity.bottomNativeAd != ad) {
            // Ignores callbacks for an ad other than the current bottomNativeAd.
            return;
        }
        // Inflate Native Banner Ad into Container
        activity.bottomNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.bottomNativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        // The container is not emptied, so each load appends another banner view.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bottomAdContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.bottomNativeAdLayout, false);
        activity.bottomNativeAdLayout.addView(activity.bottomAdContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.bottomAdContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.bottomNativeAd, activity.bottomNativeAdLayout);
        // Emptied first so only one options view remains.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.bottomAdContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.bottomAdContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bottomAdContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bottomAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bottomAdContainer.findViewById(R.id.native_ad_call_to_action);

        // Bind the ad texts and decide the call-to-action visibility.
        int visibility = AdUtils.bindBannerTexts(activity.bottomNativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE;

        // Register the Title and CTA button to listen for clicks.
        ArrayList clickableViews = AdUtils.clickableViews( nativeAdCallToAction, visibility, activity.bottomNativeAd, sponsoredLabel, nativeAdTitle );
        // Added after the helper, so the call-to-action is always clickable.
        clickableViews.add(nativeAdCallToAction);

        // Register the Ad view and clickable views.
        activity.bottomNativeAd.registerViewForInteraction(activity.bottomAdContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
