/*
 * Fills a dialog with a full native ad once the ad SDK reports it loaded. onAdLoaded hides the
 * LinearLayout given at construction and inflates the sharechatnativeads layout into the dialog's
 * native_ad_container, storing that container on the home activity. It then binds text, AdChoices
 * and the call-to-action from activity.nativeAd and registers the views for clicks. The error,
 * click, impression and media callbacks only write log lines under the tag TAG.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;


import java.util.ArrayList;

public class NativeDialogAdListener implements NativeAdListener {

    public final ShareChatHomeActivity activity;
    public final LinearLayout layout;
    public final Dialog dialog;

    public NativeDialogAdListener(ShareChatHomeActivity activity, LinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        layout.setVisibility(View.GONE);
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");

        // The container is looked up in the dialog, so the dialog's content must already be set
        // when the ad loads. Otherwise the lookup returns null and addView below throws.
        activity.nativeAdContainer = dialog.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity.context);
        // The container is passed for layout params only, with attachToRoot false, and the next
        // line attaches the view.
        View adView = inflater.inflate(R.layout.sharechatnativeads, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Reads activity.nativeAd rather than the callback's ad, so that field must already
        // hold the loaded ad.
        AdChoicesView adChoicesView = new AdChoicesView(activity.context, activity.nativeAd, true);
        // Index 0 places the AdChoices icon ahead of any child already in that container.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // With no call to action, the button becomes INVISIBLE rather than GONE, so it keeps its
        // space in the layout. Its text is set either way.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the button go in this list, because the media and icon views are
        // passed to registerViewForInteraction as separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("TAG", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
}
