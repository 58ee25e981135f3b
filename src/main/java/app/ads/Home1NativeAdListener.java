/*
 * Native ad callback for the home activity. Once the activity's current ad finishes loading, it
 * builds the ad's view and wires it up for clicks. onAdLoaded reads nativeAd and writes
 * nativeAdLayout and introLayout on the shared activity. It inflates a layout into the container,
 * fills the AdChoices slot, binds the texts through AdUtils and registers the views with the ad.
 * The remaining callbacks do nothing.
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
import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class Home1NativeAdListener implements NativeAdListener {

        public final ShareChatHomeActivity activity;
        public Home1NativeAdListener(ShareChatHomeActivity activity) {
             this.activity = activity;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Callbacks for any ad other than the one the activity currently holds are ignored,
            // for example an ad that was replaced before its load finished.
            if (activity.nativeAd != null && activity.nativeAd == ad) {
                // Drops any binding from an earlier registration before the ad is bound to the
                // newly inflated layout.
                activity.nativeAd.unregisterView();

                // Inflate Native Ad into Container
                activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with attachToRoot false, so layout params come from the container, but
                // the view is added by hand on the next line.
                activity.introLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdLayout, false);
                activity.nativeAdLayout.addView(activity.introLayout);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                // The options view is tied to nativeAd and the outer container. Its slot is looked
                // up across the whole activity, not inside introLayout, so the first match in the
                // activity's hierarchy is used.
                AdOptionsView adOptionsView =new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
                // Clearing first leaves a single AdOptionsView in the slot, and index 0 puts it
                // ahead of any other child.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = activity.introLayout.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = activity.introLayout.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = activity.introLayout.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = activity.introLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = activity.introLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = activity.introLayout.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = activity.introLayout.findViewById(R.id.native_ad_call_to_action);

                // Clickable views: the list from the helper plus the CTA button.
                ArrayList<View> clickableViews = AdUtils.clickableViews(
                        nativeAdCallToAction, AdUtils.bindNativeTexts(activity.nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);
                // bindNativeTexts fills the title, body and social context, and its boolean picks
                // VISIBLE or INVISIBLE. That value goes to AdUtils.clickableViews along with the
                // button, and the button is then appended so taps on it also count as ad clicks.
                clickableViews.add(nativeAdCallToAction);
                // Registers introLayout as the ad's view, with the media and icon views. Touches
                // on the listed views are then handled by the ad SDK.
                activity.nativeAd.registerViewForInteraction(activity.introLayout, nativeAdMedia, nativeAdIcon, clickableViews);
            }

        }

        /**
         * Load errors are ignored, so on failure nothing is inflated and the container keeps
         * whatever it already shows.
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
