/*
 * Fills the Guia5 activity's banner container with its secondary native ad once that ad has
 * loaded. onAdLoaded acts only if the loaded ad is the activity's nativeAdSecondary. It then
 * inflates the banner layout into footerLayout, adds it to the native_ad_containerbanner
 * container, sets up the options view and texts, and registers the banner for clicks. The
 * activity's fields are shared state, so nativeAdSecondary must be set before the ad is loaded.
 * Errors and the other events are ignored.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia5_Activity;

import java.util.List;

import app.util.AdUtils;

public class Guia5BannerAdListener implements NativeAdListener {
    /**
     * Holds the Guia5 activity whose secondary ad and footer fields are read and written on each
     * load.
     */
    public final ShareChatLiveTVGuia5_Activity activity;

    public Guia5BannerAdListener(ShareChatLiveTVGuia5_Activity sharechatGuia5_Activity) {
        this.activity = sharechatGuia5_Activity;
    }

    /**
     * A failed load leaves the banner container untouched; nothing is logged.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Acts only when the reported ad is the very object currently stored in nativeAdSecondary;
        // stale or foreign callbacks fall through.
        if (activity.nativeAdSecondary != null && activity.nativeAdSecondary == ad) {
            // Unregisters views from a previous load so the click registration below does not
            // start from stale state.
            activity.nativeAdSecondary.unregisterView();

            // Add the Ad view into the ad container.
            activity.nativeAdLayoutSecondary = activity.findViewById(R.id.native_ad_containerbanner);
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            // Inflate the Ad view.
            activity.footerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayoutSecondary, false);
            // The layout was inflated with attachToRoot false, which returns the banner
            // LinearLayout itself; it is added to the container explicitly here.
            activity.nativeAdLayoutSecondary.addView(activity.footerLayout);

            // Looked up inside this banner's own view, since the primary ad's layout has a container
            // with the same id.
            LinearLayout adChoicesContainer = activity.footerLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, this.activity.nativeAdSecondary, this.activity.nativeAdLayoutSecondary);
            // Emptying the slot first keeps repeated loads from stacking several options views.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            com.facebook.ads.AdIconView nativeAdIconViewSecondary = activity.footerLayout.findViewById(R.id.native_icon_view);
            TextView nativeAdTitleSecondary = activity.footerLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContextSecondary = activity.footerLayout.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabelSecondary = activity.footerLayout.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToActionSecondary = activity.footerLayout.findViewById(R.id.native_ad_call_to_action);

            // Bind the ad texts and choose the call-to-action visibility.
            int callToActionVisibility = View.INVISIBLE;
            // A true result turns the call-to-action VISIBLE; false leaves it INVISIBLE, so the
            // layout keeps its space.
            if (AdUtils.bindBannerTexts(this.activity.nativeAdSecondary, nativeAdTitleSecondary, nativeAdSocialContextSecondary)) {
                callToActionVisibility = View.VISIBLE;
            }

            // Create a container object for all the clickable components
            List<View> clickableViewsSecondary = AdUtils.clickableViews(
                    nativeAdCallToActionSecondary, callToActionVisibility, this.activity.nativeAdSecondary, sponsoredLabelSecondary, nativeAdTitleSecondary);
            // Appends the call-to-action button to the list returned by the helper.
            clickableViewsSecondary.add(nativeAdCallToActionSecondary);

            // Register the Title and CTA button to listen for clicks.
            this.activity.nativeAdSecondary.registerViewForInteraction(
                    this.activity.footerLayout,
                    nativeAdIconViewSecondary,
                    clickableViewsSecondary);
        }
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
}
