/*
 * Builds and shows the primary native ad on the first activity once it loads. When the loaded ad
 * is the activity's nativeAdPrimary, onAdLoaded inflates the full native layout into the primary
 * container and stores it in nativeAdView. It then binds the title, body and social-context texts
 * and registers the view, with its media and icon views, for clicks. Each step reads or overwrites
 * fields on the shared activity, and every other callback is empty.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVFirstActivity;

import java.util.List;

import app.util.AdUtils;

public class FirstActivityNativeAdListener implements NativeAdListener {
    /**
     * The activity whose nativeAdPrimary is matched and whose nativeAdLayoutPrimary and
     * nativeAdView this listener assigns.
     */
    public final ShareChatLiveTVFirstActivity activity;

    public FirstActivityNativeAdListener(ShareChatLiveTVFirstActivity sharechatFirstActivity) {
        this.activity = sharechatFirstActivity;
    }

    /**
     * Failures are ignored, so the primary container stays as it was.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks for any other ad, and callbacks that arrive after nativeAdPrimary was
        // set to null or to a new object.
        if (activity.nativeAdPrimary != null && activity.nativeAdPrimary == ad) {
            // Clears any earlier view registration before this ad's views are registered again
            // below.
            activity.nativeAdPrimary.unregisterView();

            // Add the Ad view into the ad container.
            activity.nativeAdLayoutPrimary = activity.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            // Inflate the Ad view.
            activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdLayoutPrimary, false);
            // attachToRoot is false so that inflate returns the ad's own LinearLayout, which is
            // then added to the container by hand.
            activity.nativeAdLayoutPrimary.addView(activity.nativeAdView);

            // Looked up across the whole activity window, not inside nativeAdView, so it resolves
            // to the first view with this id in the activity's hierarchy.
            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, this.activity.nativeAdPrimary, this.activity.nativeAdLayoutPrimary);
            // Removing old children first means a repeated load leaves exactly one options view at
            // index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            com.facebook.ads.AdIconView nativeAdIconViewPrimary = activity.nativeAdView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitlePrimary = activity.nativeAdView.findViewById(R.id.native_ad_title);
            // The media view goes to registration along with the icon view; the banner layouts
            // have no media view.
            MediaView nativeAdMediaPrimary = activity.nativeAdView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContextPrimary = activity.nativeAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBodyPrimary = activity.nativeAdView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabelPrimary = activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToActionPrimary = activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);

            // Bind the ad texts and choose the call-to-action visibility.
            int callToActionVisibility = View.INVISIBLE;
            // The helper also binds the body text here; its boolean result alone decides whether
            // the call-to-action is VISIBLE or stays INVISIBLE.
            if (AdUtils.bindNativeTexts(this.activity.nativeAdPrimary, nativeAdTitlePrimary, nativeAdBodyPrimary, nativeAdSocialContextPrimary)) {
                callToActionVisibility = View.VISIBLE;
            }

            // Create a container object for all the clickable components
            List<View> clickableViewsPrimary = AdUtils.clickableViews(
                    nativeAdCallToActionPrimary, callToActionVisibility, this.activity.nativeAdPrimary, sponsoredLabelPrimary, nativeAdTitlePrimary);
            // Adds the call-to-action button to the helper's list before the list is handed to
            // registerViewForInteraction.
            clickableViewsPrimary.add(nativeAdCallToActionPrimary);

            // Register the Title and CTA button to listen for clicks.
            this.activity.nativeAdPrimary.registerViewForInteraction(
                    this.activity.nativeAdView,
                    nativeAdMediaPrimary,
                    nativeAdIconViewPrimary,
                    clickableViewsPrimary);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
