/*
 * Renders a native banner ad into ShareChatandroidMiddleActivity once the ad SDK reports it
 * loaded. onAdLoaded acts only on the ad instance held in activity.secondNativeAd. inflateAd then
 * builds the banner inside the activity's native_ad_containerbanner view, stores the new container
 * views back on the activity, binds texts through AdUtils and registers the views for clicks. The
 * remaining callbacks are empty.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatandroidMiddleActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class AndroidMiddleAdListener implements NativeAdListener {

    public final ShareChatandroidMiddleActivity activity;

    public AndroidMiddleAdListener(ShareChatandroidMiddleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Compared by reference, so a callback for an ad that is no longer the activity's current
        // secondNativeAd, or one arriving after that field was cleared, does nothing.
        if (activity.secondNativeAd == null || activity.secondNativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        inflateAd(activity.secondNativeAd);
    }

    private void inflateAd(NativeAd nativeAd) {
        // Drops any earlier view registration of this ad before it is registered again on the
        // freshly inflated banner below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.secondNativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The container is passed as parent only so layout params resolve, with attachToRoot
        // false. The view returned is therefore the banner's own root, which is why the cast to
        // LinearLayout holds. Attaching happens explicitly on the next line.
        activity.secondAdContainer = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.secondNativeAdLayout, false);
        activity.secondNativeAdLayout.addView(activity.secondAdContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.secondAdContainer.findViewById(R.id.ad_choices_container);
        // The AdChoices view is built against the outer ad layout stored on the activity, not the
        // inflated banner.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.secondNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Find the ad views.
        AdIconView nativeAdIconView = activity.secondAdContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.secondAdContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.secondAdContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.secondAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.secondAdContainer.findViewById(R.id.native_ad_call_to_action);


        // Collect all clickable views
        int visibility;
        // The boolean from AdUtils.bindBannerTexts chooses VISIBLE or INVISIBLE, and that value
        // goes to AdUtils.clickableViews together with the call-to-action button.
        if (AdUtils.bindBannerTexts(nativeAd, nativeAdTitle, nativeAdSocialContext)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, visibility, nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(activity.secondAdContainer, nativeAdIconView, clickableViews);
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
