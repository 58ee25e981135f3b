/*
 * Renders the second activity's primary native ad into native_ad_container after a successful
 * load. onAdLoaded ignores any ad other than the current nativeAdPrimary. It then inflates the
 * native layout into the activity's nativeAdView field and fills the ad-choices slot, text views
 * and call-to-action visibility. Finally it registers that view together with its media, icon and
 * clickable children. The error, media, click and impression callbacks are left empty.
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVSecondActivity;
import app.util.AdUtils;

import java.util.List;

public class SecondNativeAdListener implements NativeAdListener {
    /**
     * Activity whose nativeAdPrimary, nativeAdLayoutPrimary and nativeAdView fields this listener
     * reads and assigns.
     */
    public final ShareChatLiveTVSecondActivity activity;
    public SecondNativeAdListener(ShareChatLiveTVSecondActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMediaDownloaded(Ad ad) {
    }
    @Override
    public void onError(Ad ad, AdError adError) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // Only the exact object still stored in nativeAdPrimary continues; a null field or a
        // replaced ad ends the callback here.
        if (activity.nativeAdPrimary == null || activity.nativeAdPrimary != ad) {
            return;
        }
        // Releases earlier view bindings so the final registration attaches the ad to the new
        // nativeAdView only.
        activity.nativeAdPrimary.unregisterView();
        activity.nativeAdLayoutPrimary = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The parent supplies layout params without attaching; the following addView attaches it,
        // and every accepted load adds one more view.
        activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdLayoutPrimary, false);
        activity.nativeAdLayoutPrimary.addView(activity.nativeAdView);
        // Looked up through the whole activity, so the first view with this id in the activity is
        // used rather than a lookup limited to nativeAdView.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        // Takes nativeAdLayoutPrimary, so it must come after that assignment; the slot is cleared
        // first so it holds one options view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAdPrimary, activity.nativeAdLayoutPrimary);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        // The boolean from bindNativeTexts sets the button state passed to clickableViews: false
        // leads to View.INVISIBLE, true to View.VISIBLE.
        List<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction,
                !AdUtils.bindNativeTexts(activity.nativeAdPrimary, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAdPrimary, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers nativeAdView for impression and click tracking, with the media drawn in
        // nativeAdMedia and taps accepted on the listed views.
        activity.nativeAdPrimary.registerViewForInteraction(
                activity.nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
