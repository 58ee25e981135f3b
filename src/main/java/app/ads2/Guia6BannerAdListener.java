/*
 * Renders the Guia6 activity's secondary native ad into that activity's banner slot once the ad
 * network reports the load. The listener keeps a reference to the activity and works directly on
 * its public fields. onAdLoaded checks the ad and inflates a banner row into the container. It
 * then fills the ad-choices slot and the texts, and registers the row for interaction. Every other
 * callback is empty, so errors, clicks and impressions change nothing on screen.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia6_Activity;
import app.util.AdUtils;

import java.util.List;

public class Guia6BannerAdListener implements NativeAdListener {
    /**
     * Activity whose nativeAdSecondary, nativeAdLayoutSecondary and footerLayout fields onAdLoaded
     * both reads and overwrites.
     */
    public final ShareChatLiveTVGuia6_Activity activity;

    public Guia6BannerAdListener(ShareChatLiveTVGuia6_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compares by identity, not equals: a load for any other ad object, or one arriving after
        // nativeAdSecondary was cleared to null, returns here without touching the views.
        if (activity.nativeAdSecondary == null || activity.nativeAdSecondary != ad) {
            return;
        }

        // Clears any earlier registration of this ad so the registration at the end binds only the
        // newly inflated row.
        activity.nativeAdSecondary.unregisterView();

        activity.nativeAdLayoutSecondary = (NativeAdLayout) activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The container is passed only to supply layout params (attachToRoot false), then the row
        // is added by hand; each accepted load appends a further row without removing older ones.
        activity.footerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayoutSecondary, false);
        activity.nativeAdLayoutSecondary.addView(activity.footerLayout);

        LinearLayout adChoicesContainer = activity.footerLayout.findViewById(R.id.ad_choices_container);
        // Needs nativeAdLayoutSecondary, so it must be created after that field is assigned above;
        // removeAllViews then leaves exactly this one view in the slot.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAdSecondary, activity.nativeAdLayoutSecondary);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.footerLayout.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.footerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.footerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.footerLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.footerLayout.findViewById(R.id.native_ad_call_to_action);
        // bindBannerTexts runs first, as an argument; false gives View.INVISIBLE and true gives
        // View.VISIBLE to clickableViews. The returned list must accept add, because the
        // call-to-action button is appended right after.
        List<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction,
                !AdUtils.bindBannerTexts(activity.nativeAdSecondary, nativeAdTitle, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAdSecondary, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAdSecondary.registerViewForInteraction(
                activity.footerLayout,
                nativeAdIcon,
                clickableViews);
    }
}
