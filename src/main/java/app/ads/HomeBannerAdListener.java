/*
 * Native banner callback for the home activity. When the activity's second ad, nativeAd2, finishes
 * loading, it inflates a banner layout into nativeAdLayout2 and stores the result in adsContainer.
 * It then places an AdChoices view, binds the title and social context through AdUtils and
 * registers the views for clicks. Every field it writes lives on the shared activity. The other
 * callbacks are empty.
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
import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class HomeBannerAdListener implements NativeAdListener {

        public final ShareChatHomeActivity activity;

        public HomeBannerAdListener(ShareChatHomeActivity activity) {
             this.activity = activity;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Only the ad currently held in nativeAd2 is handled; a callback for a replaced ad
            // passes through without effect.
            if (activity.nativeAd2 != null && activity.nativeAd2 == ad) {
                // Clears any earlier view binding so the ad can be registered against the fresh
                // layout below.
                activity.nativeAd2.unregisterView();

                // Inflate Native Ad into Container
                activity.nativeAdLayout2 = activity.findViewById(R.id.native_ad_containerbanner);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // attachToRoot is false, so the container supplies layout params while the addView
                // call that follows does the attaching.
                activity.adsContainer = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.nativeAdLayout2, false);
                activity.nativeAdLayout2.addView(activity.adsContainer);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = activity.adsContainer.findViewById(R.id.ad_choices_container);
                // The options view is tied to nativeAd2 and the outer container. Its slot is found
                // inside adsContainer rather than across the activity.
                AdOptionsView adOptionsView =new AdOptionsView(activity, activity.nativeAd2, activity.nativeAdLayout2);
                // Emptying the slot first keeps exactly one options view at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = activity.adsContainer.findViewById(R.id.native_icon_view);
                TextView nativeAdTitle = activity.adsContainer.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = activity.adsContainer.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = activity.adsContainer.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = activity.adsContainer.findViewById(R.id.native_ad_call_to_action);

                // Clickable views: the list from the helper plus the CTA button.
                ArrayList<View> clickableViews = AdUtils.clickableViews(
                        nativeAdCallToAction, AdUtils.bindBannerTexts(activity.nativeAd2, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, activity.nativeAd2, sponsoredLabel, nativeAdTitle);

                // bindBannerTexts returns the flag that selects VISIBLE or INVISIBLE for the
                // helper. The button is appended to the helper's list so it also triggers the ad.
                clickableViews.add(nativeAdCallToAction);
                // This overload takes only the icon view, with no MediaView, matching the banner
                // layout, which has no media slot among the lookups above.
                activity.nativeAd2.registerViewForInteraction(activity.adsContainer, nativeAdIcon, clickableViews);
            }
        }

        /**
         * Failures are ignored, so a failed load leaves the banner container unchanged.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            // Native ad finished downloading all assets
        }
    }
