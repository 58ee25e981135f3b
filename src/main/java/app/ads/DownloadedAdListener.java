/*
 * Draws the downloaded list screen's native banner ad when the ad loads; the remaining callbacks
 * are empty. Nothing happens unless the loaded ad is the activity's current nativeAd. The
 * activity's nativeAdLayout and adContainer fields are set, and the banner layout is added to the
 * ad container. The options view goes into the choices slot, and the texts and clickable views
 * come from AdUtils. Finally everything is registered with the ad for interaction.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatDownloadedListActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class DownloadedAdListener implements NativeAdListener {

    public final ShareChatDownloadedListActivity activity;

    public DownloadedAdListener(ShareChatDownloadedListActivity activity) {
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
        // Ignores ads the activity is not holding, for example one replaced by a newer request.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Drops earlier view bindings of this ad, so registration at the end starts from none.
        activity.nativeAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with the parent's layout params but detached, and attached once by the
        // following addView.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        // Found through the activity, so the slot is searched in the whole screen rather than the
        // new container.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Without this clear, each load would add another options view to the slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // The boolean result chooses the call-to-action visibility passed in the next call:
        // VISIBLE when true, INVISIBLE otherwise.
        boolean hasSocialContext = AdUtils.bindBannerTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext);

        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, hasSocialContext ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);
        // The button is added to the returned list so the ad always treats it as clickable.
        clickableViews.add(nativeAdCallToAction);
        // Hands the container, icon view and clickable list to the ad so it tracks clicks on them.
        activity.nativeAd.registerViewForInteraction(activity.adContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
