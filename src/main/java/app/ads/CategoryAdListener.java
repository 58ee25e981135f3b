/*
 * Draws the category list screen's native banner ad once the ad finishes loading; the other ad
 * callbacks do nothing. It works only on the ad the activity currently holds. It fills the
 * activity's nativeAdLayout and adContainer fields with a freshly inflated banner and puts an ad
 * options view in the activity's choices slot. It then has AdUtils bind the texts and build the
 * clickable views, and registers them with the ad.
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
import com.bralelia.sharechatvigovideo.ShareChatCategoryListActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class CategoryAdListener implements NativeAdListener {
    public final ShareChatCategoryListActivity activity;

    public CategoryAdListener(ShareChatCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for an ad the activity no longer holds, or before it holds one, is dropped,
        // so only the current ad is drawn.
        if (activity.nativeAd == null || activity.nativeAd != ad) return;

        // Unbinds views from any earlier registration before new ones are registered at the end of
        // this method.
        activity.nativeAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against nativeAdLayout for its layout params but not attached, so the explicit
        // addView below adds it exactly once.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        // The choices slot is looked up in the whole activity, not in the new container.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Cleared first so repeated loads leave a single options view in the slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // The returned flag picks the call-to-action visibility passed below: VISIBLE when true,
        // INVISIBLE otherwise, which keeps the button's space in the layout.
        boolean hasSocialContext = AdUtils.bindBannerTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext);

        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, hasSocialContext ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);
        // The call-to-action button is appended to whatever list AdUtils returns, so it is always
        // among the views passed to the ad.
        clickableViews.add(nativeAdCallToAction);
        // Registers the container, icon view and clickable views, so the ad handles taps on them.
        activity.nativeAd.registerViewForInteraction(activity.adContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
