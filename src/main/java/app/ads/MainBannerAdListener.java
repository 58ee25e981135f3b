/*
 * Renders a native banner ad into ShareChatiMainActivity once the ad SDK reports it loaded.
 * onAdLoaded acts only on the instance held in activity.nativeAd. inflateAd then inflates the
 * banner layout into native_ad_containerbanner, stores the layout and container on the activity,
 * binds texts through AdUtils and registers icon and clickable views with the ad. The other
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatiMainActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class MainBannerAdListener implements NativeAdListener {

    public final ShareChatiMainActivity activity;

    public MainBannerAdListener(ShareChatiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // A reference comparison, so a stale callback for an ad the activity no longer holds is
        // ignored.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        inflateAd(activity.nativeAd);
    }

    private void inflateAd(NativeAd nativeAd) {
        // Clears any previous view registration of this ad before it is registered on the new
        // banner.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The container is given as parent for layout params only, with attachToRoot false, so
        // inflate returns the banner root itself. That makes the LinearLayout cast valid, and the
        // next line attaches the banner.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The AdChoices container used here was found through the whole activity rather than
        // inside adContainer, so it resolves to the first view with that id in the activity's
        // hierarchy.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Find the ad views.
        AdIconView nativeAdIconView = activity.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);


        // Collect all clickable views
        int visibility;
        // The result of AdUtils.bindBannerTexts selects VISIBLE or INVISIBLE, which is passed to
        // AdUtils.clickableViews along with the call-to-action button.
        if (AdUtils.bindBannerTexts(nativeAd, nativeAdTitle, nativeAdSocialContext)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, visibility, nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(activity.adContainer, nativeAdIconView, clickableViews);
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
