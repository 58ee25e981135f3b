/*
 * Shows the reporter activity's primary native ad once the ad network finishes loading it. The
 * listener owns no state of its own. onAdLoaded reads and writes the activity's nativeAdPrimary,
 * nativeAdLayoutPrimary and headerLayout fields. It steps in order through an identity check,
 * unregistering old views and inflating and attaching the header. It then sets up the ad-choices
 * slot, binds the texts, builds the clickable list and registers the views. Error, media-download,
 * click and impression callbacks do nothing.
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
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVreporter_Activity;
import app.util.AdUtils;

import java.util.List;

public class ReporterNativeAdListener implements NativeAdListener {
    /**
     * Target activity; its public ad and layout fields are overwritten on every accepted load.
     */
    public final ShareChatLiveTVreporter_Activity activity;
    public ReporterNativeAdListener(ShareChatLiveTVreporter_Activity activity) {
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
        // Returns early for a null field or any ad object other than the one currently stored, so
        // only the activity's present primary ad is drawn.
        if (activity.nativeAdPrimary == null || activity.nativeAdPrimary != ad) {
            return;
        }
        // Needed before rebinding: the ad is registered to the new header at the end, so any
        // earlier view binding is released here.
        activity.nativeAdPrimary.unregisterView();
        activity.nativeAdLayoutPrimary = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot false gives layout params without attaching; addView then attaches, so a
        // repeated load leaves two headers in the container.
        activity.headerLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdLayoutPrimary, false);
        activity.nativeAdLayoutPrimary.addView(activity.headerLayout);
        // Resolved through the activity, so the first matching id anywhere in the activity is
        // chosen, not necessarily the one inside headerLayout.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        // Must follow the assignment of nativeAdLayoutPrimary, which it receives; removeAllViews
        // then leaves only this options view.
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
        // The CTA is shown only when bindNativeTexts reports success; otherwise it is INVISIBLE.
        List<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction,
                !AdUtils.bindNativeTexts(activity.nativeAdPrimary, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAdPrimary, sponsoredLabel, nativeAdTitle);
        // Appended after the helper returns, so that list must accept additions.
        clickableViews.add(nativeAdCallToAction);
        // Links the ad to the header for impression and click tracking, drawing its media in
        // nativeAdMedia and its icon in nativeAdIcon.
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
