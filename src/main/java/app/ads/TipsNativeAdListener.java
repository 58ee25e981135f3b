/*
 * Fills the tips screen's native_ad_container with the top native ad, including its media view,
 * after the ad library reports a load. onAdLoaded proceeds only for the ad currently stored in
 * activity.topNativeAd. It inflates the ad layout and saves the layout and its parent in the
 * activity's topAdContainer and topNativeAdLayout fields. It then binds the texts with AdUtils and
 * registers the icon, media and clickable views with the ad. topNativeAd must be assigned before
 * the load completes, or the callback does nothing.
 */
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatTipsActivity;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Ad listener for the top Native Ad.
 */
public class TipsNativeAdListener implements NativeAdListener {

    public final ShareChatTipsActivity activity;

    public TipsNativeAdListener(ShareChatTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Load errors have no handling here: nothing retries, and the container is left unchanged.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Reference comparison: a late callback for a replaced or cleared ad is dropped before any
        // view is touched.
        if (activity.topNativeAd == null || activity.topNativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        activity.topNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.topNativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.topAdContainer = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.topNativeAdLayout, false);
        // The inflated view is attached explicitly because inflate ran with attachToRoot false;
        // views added by an earlier load stay in place.
        activity.topNativeAdLayout.addView(activity.topAdContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The ad choices container was looked up in the activity's full view tree, not in
        // topAdContainer, so it is the first view with that id in the window.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.topNativeAd, activity.topNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.topAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.topAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.topAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.topAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.topAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.topAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.topAdContainer.findViewById(R.id.native_ad_call_to_action);

        // Bind the ad texts and decide the call-to-action visibility.
        int visibility = AdUtils.bindNativeTexts(activity.topNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE;

        // Register the Title and CTA button to listen for clicks.
        ArrayList clickableViews = AdUtils.clickableViews( nativeAdCallToAction, visibility, activity.topNativeAd, sponsoredLabel, nativeAdTitle );
        // Added after the helper returns, so the call-to-action button is always in the registered
        // list, regardless of the visibility the helper received.
        clickableViews.add(nativeAdCallToAction);

        // Set the Media View and Icon.
        activity.topNativeAd.registerViewForInteraction(activity.topAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
