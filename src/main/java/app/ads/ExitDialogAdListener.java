/*
 * Fills the home screen's exit dialog with a native ad when it loads. onAdLoaded hides the
 * placeholder layout passed in, inflates the ad layout into the dialog's container, adds an
 * AdChoices view, copies advertiser name, body, social context, call-to-action and sponsored label
 * from activity.nativeAd, then registers the view with its media, icon and clickable views. Views
 * are looked up in the dialog, so its content must already be set when the ad loads; state is
 * shared through activity.nativeAd and activity.nativeAdContainer. The other callbacks only log.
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
import java.util.List;

public class ExitDialogAdListener implements NativeAdListener
{

    public final ShareChatHomeActivity activity;
    public final LinearLayout layout;
    public final Dialog dialog;

    public ExitDialogAdListener(ShareChatHomeActivity activity, LinearLayout layout, Dialog dialog)
    {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onAdClicked(Ad ad)
    {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // The placeholder is hidden as soon as any ad loads; unlike the banner listener, the ad
        // argument is not compared with activity.nativeAd.
        layout.setVisibility(View.GONE);
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");

        // Looked up in the dialog, not the activity, because the container belongs to the dialog's
        // content.
        activity.nativeAdContainer = dialog.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);

        View adView = inflater.inflate(R.layout.sharechatativeads, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button receive clicks; body, social context and media are left
        // out of this list.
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
    public void onError(Ad ad, AdError error)
    {
        // On failure only a log line is written, so the placeholder layout stays visible in the
        // dialog.
        Log.e("TAG", "Native ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
        Log.d("TAG", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }

}
