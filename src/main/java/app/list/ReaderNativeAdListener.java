/*
 * Renders the larger native ad on the reader screen once reader.firstNativeAd has loaded.
 * onAdLoaded checks that the loaded ad is that instance and drops its previous view bindings. It
 * inflates the native ad layout into the reader's native_ad_container and keeps the result in
 * reader.adContainer. It then installs the ad-options view, fills the title, body and
 * social-context texts, and registers the container with media, icon and clickable views. The
 * other callbacks are empty, so a failed load shows nothing.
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.Content.ShareChatContentReader;
import com.bralelia.sharechatvigovideo.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class ReaderNativeAdListener implements NativeAdListener {
    public final ShareChatContentReader reader;

    public ReaderNativeAdListener(ShareChatContentReader reader) {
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
        // Only the reader's first ad is handled here; BannerNativeAdListener handles
        // secondNativeAd.
        if (this.reader.firstNativeAd != null && this.reader.firstNativeAd == ad) {
            this.reader.firstNativeAd.unregisterView();
            // A different container and layout from the banner's, so the two ads fill separate
            // parts of the screen.
            this.reader.firstNativeAdLayout = (NativeAdLayout) this.reader.findViewById(R.id.native_ad_container);
            this.reader.adContainer = (LinearLayout) LayoutInflater.from(this.reader).inflate(R.layout.sharechatnativeads, this.reader.firstNativeAdLayout, false);
            this.reader.firstNativeAdLayout.addView(this.reader.adContainer);
            // This is looked up on the whole activity, not on adContainer, so it finds the
            // first view with this id anywhere in the window.
            LinearLayout adChoicesContainer = (LinearLayout) this.reader.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.reader, this.reader.firstNativeAd, this.reader.firstNativeAdLayout);
            adChoicesContainer.removeAllViews();
            // Cleared first so only this ad's options view sits at index 0.
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = this.reader.adContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = this.reader.adContainer.findViewById(R.id.native_ad_title);
            // Media view for the ad's main content; it is passed to registration below.
            MediaView nativeAdMedia = this.reader.adContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = this.reader.adContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = this.reader.adContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = this.reader.adContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = this.reader.adContainer.findViewById(R.id.native_ad_call_to_action);
            // The value is View.INVISIBLE or View.VISIBLE. Which one is passed depends on
            // the boolean returned by bindNativeTexts.
            ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, !AdUtils.bindNativeTexts(this.reader.firstNativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE, this.reader.firstNativeAd, sponsoredLabel, nativeAdTitle);
            // The call-to-action button is always added, so the list holds it even if
            // clickableViews leaves it out.
            clickableViews.add(nativeAdCallToAction);
            // This overload also takes the media view, so the SDK fills both the media and the
            // icon.
            this.reader.firstNativeAd.registerViewForInteraction(this.reader.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }
}
