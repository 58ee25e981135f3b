/*
 * Builds the lower native banner on the reader screen once the Audience Network ad in
 * reader.secondNativeAd finishes loading. onAdLoaded acts only when the loaded ad is that same
 * instance. It inflates the banner layout into the reader's banner container and puts an
 * AdOptionsView in the ad-choices slot. It then fills the text views and registers the views so
 * the SDK handles clicks on them. The other callbacks do nothing, so a failed load leaves the
 * container empty.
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
import com.bralelia.sharechatvigovideo.Content.ShareChatContentReader;
import com.bralelia.sharechatvigovideo.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class BannerNativeAdListener implements NativeAdListener {
    public final ShareChatContentReader reader;

    public BannerNativeAdListener(ShareChatContentReader reader) {
        this.reader = reader;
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
        // The null and identity checks keep a callback for any other ad from drawing into this
        // container.
        if (this.reader.secondNativeAd != null && this.reader.secondNativeAd == ad) {
            // Clears any views bound earlier to this ad before new ones are registered.
            this.reader.secondNativeAd.unregisterView();
            this.reader.secondNativeAdLayout = (NativeAdLayout) this.reader.findViewById(R.id.native_ad_containerbanner);
            this.reader.secondAdContainer = (LinearLayout) LayoutInflater.from(this.reader).inflate(R.layout.native_banner_ad_unitmitron, this.reader.secondNativeAdLayout, false);
            // Inflated with attachToRoot false and added to the container here explicitly.
            this.reader.secondNativeAdLayout.addView(this.reader.secondAdContainer);
            // Looked up inside this banner's own view; the first ad's layout has a container with
            // the same id.
            LinearLayout adChoicesContainer = this.reader.secondAdContainer.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.reader, this.reader.secondNativeAd, this.reader.secondNativeAdLayout);
            // Emptied first so a single options view sits at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = this.reader.secondAdContainer.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = this.reader.secondAdContainer.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = this.reader.secondAdContainer.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = this.reader.secondAdContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = this.reader.secondAdContainer.findViewById(R.id.native_ad_call_to_action);
            // The value is View.INVISIBLE or View.VISIBLE. The choice follows the boolean
            // result of bindBannerTexts.
            ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, !AdUtils.bindBannerTexts(this.reader.secondNativeAd, nativeAdTitle, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE, this.reader.secondNativeAd, sponsoredLabel, nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Registers the inflated container with the icon view; taps on the listed views go to
            // the ad.
            this.reader.secondNativeAd.registerViewForInteraction(this.reader.secondAdContainer, nativeAdIcon, clickableViews);
        }
    }
}
