/*
 * Native ad callback for the middle activity. When firstNativeAd finishes loading, it inflates the
 * ad layout into firstNativeAdLayout and keeps it in firstAdContainer. It then adds an AdChoices
 * view, binds the title, body and social context through AdUtils and registers the views for
 * clicks. Unlike the home and main page native listeners in this package, it empties the container
 * before adding, so repeated loads leave one ad view. Its state lives in the shared activity's
 * public fields.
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
import com.bralelia.sharechatvigovideo.ShareChatandroidMiddleActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class MiddleNativeAdListener implements NativeAdListener {

        public final ShareChatandroidMiddleActivity activity;

        public MiddleNativeAdListener(ShareChatandroidMiddleActivity activity) {
             this.activity = activity;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Only a load of the activity's current firstNativeAd is handled; a callback for any
            // replaced ad falls through with no effect.
            if (activity.firstNativeAd != null && activity.firstNativeAd == ad) {
                // Removes the previous registration so the ad can be bound to the new container.
                activity.firstNativeAd.unregisterView();

                // Inflate Native Ad into Container
                activity.firstNativeAdLayout = activity.findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated against firstNativeAdLayout only for its layout params, since
                // attachToRoot is false.
                activity.firstAdContainer = (LinearLayout) inflater.inflate(R.layout.sharechatativeads, activity.firstNativeAdLayout, false);
                // Added manually because the inflate call above did not attach the view; the view of
                // an earlier load is removed first.
                activity.firstNativeAdLayout.removeAllViews();
                activity.firstNativeAdLayout.addView(activity.firstAdContainer);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = activity.firstAdContainer.findViewById(R.id.ad_choices_container);
                // Tied to firstNativeAd and the outer layout. Its slot is looked up inside
                // firstAdContainer, so it always refers to the freshly inflated copy.
                AdOptionsView adOptionsView =new AdOptionsView(activity, activity.firstNativeAd, activity.firstNativeAdLayout);
                // Emptying the slot keeps exactly one options view at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = activity.firstAdContainer.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = activity.firstAdContainer.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = activity.firstAdContainer.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = activity.firstAdContainer.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = activity.firstAdContainer.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = activity.firstAdContainer.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = activity.firstAdContainer.findViewById(R.id.native_ad_call_to_action);

                // Clickable views: the list from the helper plus the CTA button.
                ArrayList<View> clickableViews = AdUtils.clickableViews(
                        nativeAdCallToAction, AdUtils.bindNativeTexts(activity.firstNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, activity.firstNativeAd, sponsoredLabel, nativeAdTitle);
                // bindNativeTexts' boolean picks the visibility handed to AdUtils.clickableViews.
                // The button is appended so taps on it count as ad clicks.
                clickableViews.add(nativeAdCallToAction);
                // Hands firstAdContainer, the media view and the icon view to the ad, which then
                // handles touches on the listed views.
                activity.firstNativeAd.registerViewForInteraction(activity.firstAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
            }
        }

        /**
         * Errors are ignored, so a failed load leaves whatever view the container already holds.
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
