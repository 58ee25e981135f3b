/*
 * Shows a native ad as a banner on the video view screen once the ad that ShareChatViewActivity is
 * tracking has loaded. onAdLoaded inflates a banner layout into the activity's container, puts an
 * ad-options view into the choices slot, lets AdUtils bind the title and social text and build the
 * clickable list, then registers the layout for interaction. It writes the activity's public
 * adContainer and adLayout fields and reads its nativeAd, so nativeAd must already hold the
 * requested ad when loading ends. The other callbacks do nothing.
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
import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class BannerAdListener implements NativeAdListener
{

    /**
     * Screen whose view lookups and ad fields this listener reads and overwrites.
     */
    public final ShareChatViewActivity activity;

    public BannerAdListener(ShareChatViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Only the ad currently stored in nativeAd is rendered; a callback for an earlier or
        // different ad returns here, so an outdated ad never binds views.
        if (activity.nativeAd == null || activity.nativeAd != ad)
        {
            return;
        }
        // Unregister last ad
        activity.nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        activity.adContainer = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adLayout = (LinearLayout) inflater.inflate(R.layout.sharechatnative_banner_ad_unitmitron, activity.adContainer, false);
        activity.adContainer.addView(activity.adLayout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.adContainer);
        // Old option views are cleared before the new one goes in at index 0, so the slot holds a
        // single options view after each load.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.adLayout.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, AdUtils.bindBannerTexts(activity.nativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(
                activity.adLayout,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onError(Ad ad, AdError error)
    {
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }
}
