/*
 * Native ad callback for the main page activity. When that activity's current nativeAd finishes
 * loading, it inflates the ad layout into nativeAdLayout and keeps it in headerLayout. It then
 * adds an AdChoices view, binds the title, body and social context through AdUtils and registers
 * the views so the ad SDK handles clicks. State is shared through the activity's public fields.
 * The remaining callbacks are empty.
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
import com.bralelia.sharechatvigovideo.ShareChatMainPageActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class MainPageAdListener implements NativeAdListener {

        public final ShareChatMainPageActivity activity;

        public MainPageAdListener(ShareChatMainPageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // A callback for any ad other than the activity's current nativeAd is skipped, so a
            // late result for a replaced ad changes nothing.
            if (activity.nativeAd != null && activity.nativeAd == ad) {
                // Detaches a binding left by an earlier registration before binding to the new
                // headerLayout.
                activity.nativeAd.unregisterView();

                // Inflate Native Ad into Container
                activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflating with attachToRoot false borrows the container's layout params; the
                // view is attached by the explicit addView call.
                activity.headerLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdLayout, false);
                activity.nativeAdLayout.addView(activity.headerLayout);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                // Tied to nativeAd and the outer container. The slot is searched across the whole
                // activity, not inside headerLayout, so the first matching id in the hierarchy
                // wins.
                AdOptionsView adOptionsView =new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
                // Removing existing children first leaves one options view, placed at index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = activity.headerLayout.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = activity.headerLayout.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = activity.headerLayout.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = activity.headerLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = activity.headerLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = activity.headerLayout.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = activity.headerLayout.findViewById(R.id.native_ad_call_to_action);

                // Clickable views: the list from the helper plus the CTA button.
                ArrayList<View> clickableViews = AdUtils.clickableViews(
                        nativeAdCallToAction, AdUtils.bindNativeTexts(activity.nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);
                // The visibility chosen from bindNativeTexts' result is passed with the button to
                // AdUtils.clickableViews. Appending the button makes taps on it count as ad clicks
                // too.
                clickableViews.add(nativeAdCallToAction);
                // Binds headerLayout to the ad, with its media and icon views, so the SDK takes
                // over touch handling for the listed views.
                activity.nativeAd.registerViewForInteraction(activity.headerLayout, nativeAdMedia, nativeAdIcon, clickableViews);
            }

        }

        /**
         * Errors are dropped, so a failed load inflates nothing and leaves the container as it
         * was.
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
