/*
 * Shows a full native ad in the owning activity once it has loaded. Only onAdLoaded does anything.
 * It confirms that the loaded ad is the activity's nativeAd, inflates the native layout into the
 * activity's container, fills the title, body and social-context texts through AdUtils, and
 * registers the media, icon and clickable views. The container and the inflated view go back into
 * the activity's nativeAdLayout and nativeAdView fields, which it shares with the activity.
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatiLiveTVGuia1_Activity;

import java.util.ArrayList;

import app.util.AdUtils;

public class Guia1NativeAdListener implements NativeAdListener {


    public final ShareChatiLiveTVGuia1_Activity activity;

    public Guia1NativeAdListener(final ShareChatiLiveTVGuia1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(final Ad ad) {

    }

    @Override
    public void onError(final Ad ad, final AdError adError) {

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        final NativeAd nativeAd = this.activity.nativeAd;
        // Drops callbacks for any ad other than the one currently held, including when that field
        // is null.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Releases earlier view registrations before the ad is bound to the newly inflated layout.
        nativeAd.unregisterView();
        this.activity.nativeAdLayout = (NativeAdLayout) this.activity.findViewById(R.id.native_ad_container);
        // Inflated without attaching, and the next line adds it to the container.
        this.activity.nativeAdView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.sharechatnativeads, this.activity.nativeAdLayout, false);
        this.activity.nativeAdLayout.addView(this.activity.nativeAdView);
        // This lookup runs on the activity rather than on nativeAdView, so it returns the first
        // view with this id anywhere in the activity's hierarchy.
        final LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
        final AdOptionsView adOptionsView = new AdOptionsView(this.activity, nativeAd, this.activity.nativeAdLayout);
        // Cleared before adding, so repeated loads leave a single AdChoices view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        final AdIconView nativeAdIcon = this.activity.nativeAdView.findViewById(R.id.native_ad_icon);
        final TextView nativeAdTitle = this.activity.nativeAdView.findViewById(R.id.native_ad_title);
        final MediaView nativeAdMedia = this.activity.nativeAdView.findViewById(R.id.native_ad_media);
        final TextView nativeAdSocialContext = this.activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        final TextView nativeAdBody = this.activity.nativeAdView.findViewById(R.id.native_ad_body);
        final TextView sponsoredLabel = this.activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        final Button nativeAdCallToAction = this.activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        // The call-to-action button is made invisible when the text binding returns false.
        final ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, AdUtils.bindNativeTexts(nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, nativeAd, sponsoredLabel, nativeAdTitle);
        // Adds the call-to-action button to the helper's list, so it is always registered as
        // clickable.
        clickableViews.add(nativeAdCallToAction);
        // Unlike the banner form, this call registers a MediaView as well as the icon.
        nativeAd.registerViewForInteraction(this.activity.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(final Ad ad) {

    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }
}
