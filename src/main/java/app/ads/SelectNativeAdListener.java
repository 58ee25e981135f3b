/*
 * Renders a full native ad, with media, body and icon, into ShareChatSelectActivity once the ad
 * SDK reports it loaded. onAdLoaded acts only on the instance held in activity.nativeAd1.
 * inflateAd then inflates the sharechatativeads layout into native_ad_container, stores the
 * container and root on the activity, binds texts through AdUtils.bindNativeTexts and registers
 * the media, icon and clickable views. The other callbacks are empty.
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatSelectActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class SelectNativeAdListener implements NativeAdListener {

    public final ShareChatSelectActivity activity;

    public SelectNativeAdListener(ShareChatSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Compared by reference, so a callback for an ad other than the activity's current
        // nativeAd1, or one arriving after that field was cleared, does nothing.
        if (activity.nativeAd1 == null || activity.nativeAd1 != ad) {
            return;
        }
        // Inflate Native Ad into Container
        inflateAd(activity.nativeAd1);
    }

    private void inflateAd(NativeAd nativeAd) {
        // Drops any previous view registration of this ad so it can be registered on the new root
        // below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout1 = activity.findViewById(R.id.native_ad_container);

        // Inflate the Ad view.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The container supplies layout params only, with attachToRoot false, so the returned view
        // is the ad root, which is cast to LinearLayout and attached on the next line.
        activity.rootLayout = (LinearLayout) inflater.inflate(R.layout.sharechatativeads, activity.nativeAdLayout1, false);
        activity.nativeAdLayout1.addView(activity.rootLayout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The AdChoices container here was located through the whole activity rather than inside
        // rootLayout, so it is the first view with that id in the activity's hierarchy.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout1);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Find the ad views.
        AdIconView nativeAdIconView = activity.rootLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.rootLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.rootLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.rootLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.rootLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.rootLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.rootLayout.findViewById(R.id.native_ad_call_to_action);


        // Collect all clickable views
        int visibility;
        // Unlike the banner listeners, this binds the body text as well. Its boolean result picks
        // VISIBLE or INVISIBLE for AdUtils.clickableViews.
        if (AdUtils.bindNativeTexts(nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }
        // The media view is not in this list, because it is passed to registerViewForInteraction
        // as its own argument below.
        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, visibility, nativeAd, sponsoredLabel, nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(activity.rootLayout, nativeAdMedia, nativeAdIconView, clickableViews);
    }


    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}
