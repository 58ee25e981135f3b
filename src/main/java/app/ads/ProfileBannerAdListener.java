/*
 * Renders a native banner ad into ShareChatProfileActivity once the ad SDK reports it loaded.
 * onAdLoaded acts only on the instance held in activity.nativeAd. inflateAd then inflates the
 * banner into native_ad_containerbanner, replacing whatever was there, and stores the layouts on
 * the activity. It binds texts through AdUtils and registers icon and clickable views with the ad.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatProfileActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class ProfileBannerAdListener implements NativeAdListener {

    public final ShareChatProfileActivity activity;

    public ProfileBannerAdListener(ShareChatProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Reference comparison, so a load callback for any ad other than the activity's current
        // nativeAd, or one arriving after the field was cleared, is ignored.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        inflateAd(activity.nativeAd);
    }

    private void inflateAd(NativeAd nativeAd) {
        // Removes any earlier registration of this ad's views before it is registered on the newly
        // inflated layout.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot false, inflate returns the banner root rather than the parent, so the
        // cast to LinearLayout applies to the banner and attaching is left to addView.
        activity.adLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        // A repeated load replaces the earlier layout rather than stacking another one.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(activity.adLayout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The AdChoices container was found through the whole activity, not inside adLayout, so it
        // is the first view with that id in the activity's hierarchy.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Find the ad views.
        AdIconView nativeAdIconView = activity.adLayout.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        // Collect all clickable views
        int visibility;
        // The boolean from AdUtils.bindBannerTexts decides VISIBLE or INVISIBLE, passed with the
        // call-to-action button to AdUtils.clickableViews.
        if (AdUtils.bindBannerTexts(nativeAd, nativeAdTitle, nativeAdSocialContext)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, visibility, nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(activity.adLayout, nativeAdIconView, clickableViews);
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
