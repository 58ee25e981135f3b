/*
 * Places the second activity's secondary native ad into its banner container when the load
 * callback arrives. onAdLoaded is the only non-empty method. It confirms that the ad is still the
 * activity's nativeAdSecondary and inflates a banner row into layoutExtra. It then fills the row's
 * ad-choices slot, title, social context and button, and registers the row. Failures and later
 * events are not handled, so the banner slot simply keeps its previous content.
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
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVSecondActivity;
import app.util.AdUtils;

import java.util.List;

public class SecondBannerAdListener implements NativeAdListener {
    /**
     * Activity whose nativeAdSecondary, nativeAdLayoutSecondary and layoutExtra fields are used
     * and reassigned here.
     */
    public final ShareChatLiveTVSecondActivity activity;
    public SecondBannerAdListener(ShareChatLiveTVSecondActivity activity) {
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
        // Reference comparison filters out stale callbacks: another ad instance, or a load after
        // the field became null, draws nothing.
        if (activity.nativeAdSecondary == null || activity.nativeAdSecondary != ad) {
            return;
        }
        // Frees the previous registration so the ad can be registered against the freshly inflated
        // row below.
        activity.nativeAdSecondary.unregisterView();
        activity.nativeAdLayoutSecondary = (NativeAdLayout) activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with the container only for layout params; the explicit addView attaches it,
        // and every accepted load appends another row.
        activity.layoutExtra = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayoutSecondary, false);
        activity.nativeAdLayoutSecondary.addView(activity.layoutExtra);
        // Searched within layoutExtra, so this is the slot belonging to the row just inflated.
        LinearLayout adChoicesContainer = activity.layoutExtra.findViewById(R.id.ad_choices_container);
        // Requires the layout assigned above; clearing the slot before adding keeps a single
        // options view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAdSecondary, activity.nativeAdLayoutSecondary);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.layoutExtra.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.layoutExtra.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.layoutExtra.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.layoutExtra.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.layoutExtra.findViewById(R.id.native_ad_call_to_action);
        // bindBannerTexts runs inside the argument list; its false result gives View.INVISIBLE and
        // true gives View.VISIBLE for the button.
        List<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction,
                !AdUtils.bindBannerTexts(activity.nativeAdSecondary, nativeAdTitle, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE,
                activity.nativeAdSecondary, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // This three-argument form ties the ad to the row with nativeAdIcon as its icon view and
        // only the listed views clickable.
        activity.nativeAdSecondary.registerViewForInteraction(
                activity.layoutExtra,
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
