/*
 * Binds an ad into the banner slot of ShareChatLiveTVAdActivity and works directly on its public
 * fields. When a load is reported, onAdLoaded checks that the ad is still the activity's current
 * one. It then replaces the registration and inflates a banner row into native_ad_containerbanner.
 * After that it fills the ad-choices slot, title, social context and button visibility, and
 * registers the row. The remaining callbacks have empty bodies, so a failed load leaves the slot
 * as it was.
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
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVAdActivity;
import app.util.AdUtils;

import java.util.List;

/**
 * Binds the racer or reporter activity's secondary ad into its banner container when that ad
 * finishes loading.
 */
public class RacerBannerAdListener implements NativeAdListener {
    /**
     * Shared with the activity: onAdLoaded reassigns its nativeAdLayoutSecondary and footerLayout
     * fields on each accepted load.
     */
    public final ShareChatLiveTVAdActivity activity;

    public RacerBannerAdListener(ShareChatLiveTVAdActivity activity) {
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
        // Only the exact object in nativeAdSecondary passes; a different ad instance or a null
        // field means the callback is stale and nothing is drawn.
        if (activity.nativeAdSecondary == null || activity.nativeAdSecondary != ad) {
            return;
        }

        // Unregisters earlier views first so registerViewForInteraction below attaches the ad only
        // to the new row.
        activity.nativeAdSecondary.unregisterView();

        activity.nativeAdLayoutSecondary = (NativeAdLayout) activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the row gets the container's layout params but is attached
        // only by the addView call; repeated loads stack extra rows.
        activity.footerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayoutSecondary, false);
        activity.nativeAdLayoutSecondary.addView(activity.footerLayout);

        // Looked up inside footerLayout, so it is the options slot of this banner row rather than
        // any other view with the same id.
        LinearLayout adChoicesContainer = activity.footerLayout.findViewById(R.id.ad_choices_container);
        // Takes the layout field assigned a few lines above, which fixes this order; clearing the
        // slot first keeps one options view even after a rebind.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAdSecondary, activity.nativeAdLayoutSecondary);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.footerLayout.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.footerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.footerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.footerLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.footerLayout.findViewById(R.id.native_ad_call_to_action);
        // The text-binding call decides the button state: when bindBannerTexts returns false the
        // button is passed View.INVISIBLE, otherwise View.VISIBLE.
        List<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction,
                !AdUtils.bindBannerTexts(activity.nativeAdSecondary,
                        nativeAdTitle,
                        nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAdSecondary, sponsoredLabel, nativeAdTitle);
        // The list from clickableViews must be mutable for this add to succeed.
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAdSecondary.registerViewForInteraction(
                activity.footerLayout,
                nativeAdIcon,
                clickableViews);
    }
}
