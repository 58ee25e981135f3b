/*
 * Fills the main activity's native banner once activity.nativeAd has loaded. When the loaded ad is
 * that instance, onAdLoaded drops the ad's earlier view bindings. It inflates the banner layout
 * into the activity's banner container and stores it in adContainer. It then adds the ad-options
 * view, binds the title and social-context texts, and registers the container, icon and clickable
 * views with the ad. Errors, clicks, impressions and media downloads are ignored.
 */
package app.list;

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
import com.bralelia.sharechatvigovideo.Content.ShareChatMainActivity;
import com.bralelia.sharechatvigovideo.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class MainBannerAdListener implements NativeAdListener {
    public final ShareChatMainActivity activity;
    public MainBannerAdListener(ShareChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Null check first, then identity, so a callback for any other ad does nothing.
        if (this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            this.activity.nativeAd.unregisterView();
            this.activity.nativeAdLayout = (NativeAdLayout) this.activity.findViewById(R.id.native_ad_containerbanner);
            this.activity.adContainer = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.native_banner_ad_unitmitron, this.activity.nativeAdLayout, false);
            this.activity.nativeAdLayout.addView(this.activity.adContainer);
            // Found through the activity, not adContainer, so this is the first view with this id
            // anywhere in the window and may sit outside the newly added banner.
            LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
            // Built against nativeAdLayout, the outer container, not the inflated child.
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, this.activity.nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = (AdIconView) this.activity.adContainer.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = (TextView) this.activity.adContainer.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) this.activity.adContainer.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView) this.activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) this.activity.adContainer.findViewById(R.id.native_ad_call_to_action);
            // The value is View.INVISIBLE or View.VISIBLE. Which one is used depends on
            // the result of bindBannerTexts.
            ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, !AdUtils.bindBannerTexts(this.activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE, this.activity.nativeAd, sponsoredLabel, nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Registration takes the container and the icon view; the listed clickable views then
            // pass taps to the ad.
            this.activity.nativeAd.registerViewForInteraction(this.activity.adContainer, nativeAdIcon, clickableViews);
        }
    }
}
