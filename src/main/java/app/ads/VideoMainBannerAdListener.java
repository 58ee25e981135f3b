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
import com.bralelia.sharechatvigovideo.ShareChat1MainActivity;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Ad listener for the Native Banner Ad.
 */
public class VideoMainBannerAdListener implements NativeAdListener {
    /**
     * nativeAd is compared by reference, so this must be the activity that created the ad.
     */
    public final ShareChat1MainActivity activity;

    /**
     * Keeps the activity whose nativeAd, nativeAdLayout and bottomBar fields this listener writes.
     */
    public VideoMainBannerAdListener(ShareChat1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Failures are ignored; the container is left as it was.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * unregisterView below detaches the ad from the previous bottomBar before it is bound to the
     * new one.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Ignore a result that is not for the current ad
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // Ignores callbacks for any ad other than the activity's current nativeAd.
            return;
        }
        // Inflate Native Banner Ad into Container
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        // The container keeps any earlier children, so each load appends another banner.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bottomBar = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.bottomBar);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The AdChoices container is looked up across the whole activity, unlike the views below,
        // so the first match in the hierarchy receives the options view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptied first so only one options view is present after any number of loads.
        adChoicesContainer.removeAllViews();
        // Index 0 keeps the options view first in its container.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.bottomBar.findViewById(R.id.native_icon_view);
        // These lookups are scoped to bottomBar, so they hit this load's views even if earlier
        // banners remain.
        TextView nativeAdTitle = activity.bottomBar.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bottomBar.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bottomBar.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bottomBar.findViewById(R.id.native_ad_call_to_action);

        // Bind the ad texts and decide the call-to-action visibility.
        int visibility = AdUtils.bindBannerTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE;

        // Register the Title and CTA button to listen for clicks.
        ArrayList clickableViews = AdUtils.clickableViews( nativeAdCallToAction, visibility, activity.nativeAd, sponsoredLabel, nativeAdTitle );
        // The call-to-action is added after the helper, so it is always clickable.
        clickableViews.add(nativeAdCallToAction);

        // Register the Ad view and clickable views.
        activity.nativeAd.registerViewForInteraction(activity.bottomBar, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
