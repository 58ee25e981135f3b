/*
 * Draws the video description screen's native banner ad once the ad loads; the other ad callbacks
 * are left empty. It acts only when the loaded ad is the one the activity currently holds. The
 * banner layout is inflated into the activity's nativeAdLayout and stored in its adContainer
 * field, and an ad options view fills the choices slot. The texts are bound through AdUtils, and
 * the container, icon and clickable views are registered with the ad.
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
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatVideoDescActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class DescAdListener implements NativeAdListener {

    public final ShareChatVideoDescActivity activity;

    public DescAdListener(ShareChatVideoDescActivity activity) {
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
        // A stale or unexpected ad, or a null activity ad, ends the method without drawing
        // anything.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Clears the views tied to this ad by any earlier load, before re-registration at the end.
        activity.nativeAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing the parent with attachToRoot false gives correct layout params, while the
        // addView on the next line does the single attach.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view is built for the current ad and anchored to the outer ad layout.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptied first so a second load does not stack two options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Whether social context text was bound decides, below, if the call-to-action is passed as
        // VISIBLE or INVISIBLE.
        boolean hasSocialContext = AdUtils.bindBannerTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext);

        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, hasSocialContext ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);
        // Appended so the call-to-action is among the clickable views whatever AdUtils returns.
        clickableViews.add(nativeAdCallToAction);
        // Ties the ad's clicks and icon to the views built above.
        activity.nativeAd.registerViewForInteraction(activity.adContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
