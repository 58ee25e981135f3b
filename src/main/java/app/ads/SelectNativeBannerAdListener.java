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
import com.bralelia.sharechatvigovideo.ShareChatSelectActivity;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Ad listener for the Native Banner Ad.
 */
public class SelectNativeBannerAdListener implements NativeAdListener {
    /**
     * The listener reads and writes the activity's nativeAd2, nativeAdLayout2 and bannerLayout
     * fields directly.
     */
    public final ShareChatSelectActivity activity;

    /**
     * The activity must stay the same instance for the listener's lifetime, since nativeAd2 is
     * compared by reference.
     */
    public SelectNativeBannerAdListener(ShareChatSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Failures are ignored; no placeholder is hidden or shown.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * unregisterView below detaches the ad from any earlier bannerLayout before it is bound to the
     * new one.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Ignore a result that is not for the current ad
        if (activity.nativeAd2 == null || activity.nativeAd2 != ad) {
            // Stale callbacks for an ad the activity has since replaced or cleared are dropped
            // here.
            return;
        }
        // Inflate Native Banner Ad into Container
        activity.nativeAd2.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout2 = activity.findViewById(R.id.native_ad_containerbanner);
        // The banner is added to the container each time this runs; earlier children are not
        // removed, so a second load stacks another view.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.nativeAdLayout2, false);
        activity.nativeAdLayout2.addView(activity.bannerLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.bannerLayout.findViewById(R.id.ad_choices_container);
        // The options view is tied to nativeAdLayout2, the outer container, not to the inflated
        // bannerLayout.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd2, activity.nativeAdLayout2);
        // Cleared first so the options icon does not pile up across loads.
        adChoicesContainer.removeAllViews();
        // Index 0 keeps the options icon first in its container.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.bannerLayout.findViewById(R.id.native_icon_view);
        // Lookups are scoped to bannerLayout, so they find this load's views even when older
        // banners are still in the container.
        TextView nativeAdTitle = activity.bannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        // The later registration passes only the icon, so this layout needs no media view.
        Button nativeAdCallToAction = activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);

        // Bind the ad texts and decide the call-to-action visibility.
        int visibility = AdUtils.bindBannerTexts(activity.nativeAd2, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE;

        // Register the Title and CTA button to listen for clicks.
        ArrayList clickableViews = AdUtils.clickableViews( nativeAdCallToAction, visibility, activity.nativeAd2, sponsoredLabel, nativeAdTitle );
        // The call-to-action is added after the helper returns, so it stays clickable whatever the
        // helper put in the list.
        clickableViews.add(nativeAdCallToAction);

        // Register the Ad view and clickable views.
        activity.nativeAd2.registerViewForInteraction(activity.bannerLayout, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
