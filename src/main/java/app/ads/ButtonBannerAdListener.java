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
import com.bralelia.sharechatvigovideo.ShareChatButtonActivity;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Ad listener for the Native Banner Ad.
 */
public class ButtonBannerAdListener implements NativeAdListener {

    /**
     * Fills the activity's secondNativeAd, secondNativeAdLayout and buttonContainer fields using
     * the native_banner_ad_unitmitron layout.
     */
    public final ShareChatButtonActivity activity;

    public ButtonBannerAdListener(ShareChatButtonActivity activity) {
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
        // Callbacks for any ad other than the current secondNativeAd are ignored.
        if (activity.secondNativeAd == null || activity.secondNativeAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
        activity.secondNativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.secondNativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        // Earlier children stay in the container, so repeated loads append more banners.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.buttonContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.secondNativeAdLayout, false);
        activity.secondNativeAdLayout.addView(activity.buttonContainer);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.buttonContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.secondNativeAd, activity.secondNativeAdLayout);
        // Cleared so that a single options view is shown.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.buttonContainer.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.buttonContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.buttonContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.buttonContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.buttonContainer.findViewById(R.id.native_ad_call_to_action);

        // Bind the ad texts and decide the call-to-action visibility.
        int visibility = AdUtils.bindBannerTexts(activity.secondNativeAd, nativeAdTitle, nativeAdSocialContext) ? View.VISIBLE : View.INVISIBLE;

        // Register the Title and CTA button to listen for clicks.
        ArrayList clickableViews = AdUtils.clickableViews( nativeAdCallToAction, visibility, activity.secondNativeAd, sponsoredLabel, nativeAdTitle );
        // Added after the helper, so the call-to-action is always clickable.
        clickableViews.add(nativeAdCallToAction);

        // Register the Ad view and clickable views.
        activity.secondNativeAd.registerViewForInteraction(activity.buttonContainer, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
