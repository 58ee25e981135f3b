/*
 * Shows the Guia6 activity's primary native ad in the main ad container once loading completes.
 * Only onAdLoaded has a body. It accepts only the ad object still held in nativeAdPrimary and
 * inflates the full native layout into nativeAdLayoutPrimary, storing that layout as headerLayout.
 * It then fills the ad-choices slot and the text views, sets the call-to-action visibility, and
 * registers the layout with its media, icon and clickable views. Errors, media downloads, clicks
 * and impressions are ignored.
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
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia6_Activity;
import app.util.AdUtils;

import java.util.List;

public class Guia6NativeAdListener implements NativeAdListener {
    /**
     * Activity whose nativeAdPrimary, nativeAdLayoutPrimary and headerLayout fields are read and
     * replaced by onAdLoaded.
     */
    public final ShareChatLiveTVGuia6_Activity activity;
    public Guia6NativeAdListener(ShareChatLiveTVGuia6_Activity activity) {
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
        // Identity check: a callback for a replaced ad, or after nativeAdPrimary was set to null,
        // is dropped so it never draws into the container.
        if (activity.nativeAdPrimary == null || activity.nativeAdPrimary != ad) {
            return;
        }
        // Releases any previous view registration before the header is rebuilt and registered
        // again at the end.
        activity.nativeAdPrimary.unregisterView();
        activity.nativeAdLayoutPrimary = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with the container only for layout params and then added explicitly; a second
        // accepted load adds a second header beside the first.
        activity.headerLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdLayoutPrimary, false);
        activity.nativeAdLayoutPrimary.addView(activity.headerLayout);
        // Searched across the whole activity, not inside headerLayout, so it yields the first view
        // with this id anywhere in the activity; a null result fails at removeAllViews.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAdPrimary, activity.nativeAdLayoutPrimary);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.headerLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.headerLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.headerLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.headerLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.headerLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.headerLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.headerLayout.findViewById(R.id.native_ad_call_to_action);
        // bindNativeTexts fills title, body and social context, and its boolean chooses the button
        // state: false passes View.INVISIBLE, true passes View.VISIBLE.
        List<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction,
                !AdUtils.bindNativeTexts(activity.nativeAdPrimary, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAdPrimary, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // This four-argument form also receives the MediaView, so the ad's main media is drawn
        // there while clickableViews lists what responds to taps.
        activity.nativeAdPrimary.registerViewForInteraction(
                activity.headerLayout,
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
