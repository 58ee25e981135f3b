/*
 * Draws the racer activity's primary native ad into native_ad_container when loading finishes.
 * onAdLoaded rejects any ad other than the one held in nativeAdPrimary. It then inflates the
 * native layout into headerLayout, fills the ad-choices slot and the texts, and registers the
 * layout with its media, icon and clickable views. The other four callbacks are empty, so errors
 * and events after the first render cause no further changes.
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
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVRacer_Activity;
import app.util.AdUtils;

import java.util.List;

public class RacerNativeAdListener implements NativeAdListener {
    /**
     * Activity holding nativeAdPrimary, nativeAdLayoutPrimary and headerLayout; all three are read
     * or assigned during onAdLoaded.
     */
    public final ShareChatLiveTVRacer_Activity activity;
    public RacerNativeAdListener(ShareChatLiveTVRacer_Activity activity) {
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
        // Uses != on references: only the very ad object still stored passes, so a late callback
        // from an older request, or one after the field was cleared, is ignored.
        if (activity.nativeAdPrimary == null || activity.nativeAdPrimary != ad) {
            return;
        }
        // Undoes any previous registration of this ad, since it is registered again below against
        // the new header.
        activity.nativeAdPrimary.unregisterView();
        activity.nativeAdLayoutPrimary = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The parent is given only for layout params; the addView on the next line is the actual
        // attachment, and each accepted load adds one more header.
        activity.headerLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdLayoutPrimary, false);
        activity.nativeAdLayoutPrimary.addView(activity.headerLayout);
        // Found through the activity rather than headerLayout, so the first view with this id in
        // the whole activity is used.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        // Depends on nativeAdLayoutPrimary being assigned above; removeAllViews ensures the slot
        // ends with exactly one options view.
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
        // Visibility of the button comes from bindNativeTexts: for example, a false return sends
        // View.INVISIBLE into clickableViews.
        List<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction,
                !AdUtils.bindNativeTexts(activity.nativeAdPrimary, nativeAdTitle, nativeAdBody, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAdPrimary, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the header for impression and click tracking, with the MediaView showing the
        // ad's media and only the listed views clickable.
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
