/*
 * Shows a native ad with media in the button screen's native_ad_container once it loads. The ad
 * library calls onAdLoaded, which first checks that the ad is still the one held in
 * activity.firstNativeAd. It then inflates the ad layout and writes the layout and its parent into
 * the activity's bannerContainer and firstNativeAdLayout fields. Finally it fills the texts
 * through AdUtils and registers the views for clicks. The activity must set firstNativeAd before
 * the load finishes, or the result is dropped.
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
import com.bralelia.sharechatvigovideo.ShareChatButtonActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class ButtonNativeAdListener implements NativeAdListener {

    public final ShareChatButtonActivity activity;

    public ButtonNativeAdListener(ShareChatButtonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Failures are ignored: nothing retries, and the container keeps its current content.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compared by reference, so a callback for an ad that was replaced or cleared in the
        // meantime is ignored and changes no views.
        if (activity.firstNativeAd == null || activity.firstNativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        activity.firstNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.firstNativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerContainer = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.firstNativeAdLayout, false);
        // inflate with attachToRoot false only borrows the parent's layout params, so the view is
        // added here; earlier children of the container are not removed.
        activity.firstNativeAdLayout.addView(activity.bannerContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The choices container above comes from the activity's whole view tree, not from the
        // inflated ad view, so the first view in the window with that id is used.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.firstNativeAd, activity.firstNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.bannerContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.bannerContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // Bind the ad texts and decide the call-to-action visibility.
        int visibility = AdUtils.bindNativeTexts(activity.firstNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE;

        // Register the Title and CTA button to listen for clicks.
        ArrayList clickableViews = AdUtils.clickableViews( nativeAdCallToAction, visibility, activity.firstNativeAd, sponsoredLabel, nativeAdTitle );
        // Appended after the helper returns, so the call-to-action button is clickable whatever
        // list the helper built from the visibility.
        clickableViews.add(nativeAdCallToAction);

        // Set the Media View and Icon.
        activity.firstNativeAd.registerViewForInteraction(activity.bannerContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
