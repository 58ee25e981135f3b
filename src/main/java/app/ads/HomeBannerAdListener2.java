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
import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Fills the home screen's banner slot when the activity's banner native ad loads.
 */
public class HomeBannerAdListener2 implements NativeAdListener {

    public final ShareChatHomeActivity activity;

    public HomeBannerAdListener2(ShareChatHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Only the ad currently held in nativeAd2 is inflated; any other load callback is
        // ignored.
        if (activity.nativeAd2 == null || activity.nativeAd2 != ad) {
            return;
        }
        // Inflate Native Ad into Container
        inflateAd(activity.nativeAd2);
    }

    private void inflateAd(NativeAd nativeAd) {
        // Clears any earlier registration before binding the new layout.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout2 = activity.findViewById(R.id.native_ad_containerbanner);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false and attached manually on the next line.
        activity.adsContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout2, false);
        activity.nativeAdLayout2.addView(activity.adsContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.adsContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout2);
        // Clearing first keeps a single options icon across reloads.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Find the ad views.
        AdIconView nativeAdIconView = activity.adsContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adsContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adsContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adsContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adsContainer.findViewById(R.id.native_ad_call_to_action);


        // Collect all clickable views
        int visibility;
        // Title and CTA are shown only if the helper finds both title and social context.
        if (AdUtils.bindBannerTexts(nativeAd, nativeAdTitle, nativeAdSocialContext)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, visibility, nativeAd, sponsoredLabel, nativeAdTitle);
        // The CTA is appended after the helper call, so it is always clickable.
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(activity.adsContainer, nativeAdIconView, clickableViews);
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
