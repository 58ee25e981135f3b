/*
 * Native banner callback for the main page activity. When nativeAd2 finishes loading, it inflates
 * a banner layout into nativeAdLayout2 and stores it in adContainer. It then places an AdChoices
 * view, binds the title and social context through AdUtils and registers the views for clicks. All
 * state it touches is public fields on the shared activity. Other callbacks do nothing.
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
import com.bralelia.sharechatvigovideo.ShareChatMainPageActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class MainPageBannerAdListener implements NativeAdListener {

        public final ShareChatMainPageActivity activity;

        public MainPageBannerAdListener(ShareChatMainPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Acts only when the loaded ad is the activity's current nativeAd2; results for any
            // other ad are ignored.
            if (activity.nativeAd2 != null && activity.nativeAd2 == ad) {
                // Releases any earlier binding before the ad is attached to the newly inflated
                // banner.
                activity.nativeAd2.unregisterView();

                // Inflate Native Ad into Container
                activity.nativeAdLayout2 = activity.findViewById(R.id.native_ad_containerbanner);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // attachToRoot is false, so layout params come from nativeAdLayout2 while the next
                // line adds the view itself.
                activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout2, false);
                activity.nativeAdLayout2.addView(activity.adContainer);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = activity.adContainer.findViewById(R.id.ad_choices_container);
                // Bound to nativeAd2 and the outer container. The slot holding it is looked up
                // inside adContainer, not across the activity.
                AdOptionsView adOptionsView =new AdOptionsView(activity, activity.nativeAd2, activity.nativeAdLayout2);
                // Clearing the slot keeps a single options view, inserted at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_icon_view);
                TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

                // Clickable views: the list from the helper plus the CTA button.
                ArrayList<View> clickableViews = AdUtils.clickableViews(
                        nativeAdCallToAction, AdUtils.bindBannerTexts(activity.nativeAd2, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, activity.nativeAd2, sponsoredLabel, nativeAdTitle);

                // bindBannerTexts' result selects VISIBLE or INVISIBLE for the helper list. The
                // button is then appended so it also triggers the ad.
                clickableViews.add(nativeAdCallToAction);
                // Registers without a MediaView, passing only the icon view, since the banner
                // lookups above have no media slot.
                activity.nativeAd2.registerViewForInteraction(activity.adContainer, nativeAdIcon, clickableViews);
            }
        }

        /**
         * A failed load is ignored and leaves the banner container untouched.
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
