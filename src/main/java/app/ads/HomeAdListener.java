/*
 * Draws the home screen's full native ad when it loads; the other callbacks are empty. Unlike the
 * banner listeners, it inflates a layout with a media view and body text into native_ad_container.
 * It stores the result in the activity's introLayout field. It binds title, body and social
 * context through AdUtils.bindNativeTexts, and registers the layout with both a media view and an
 * icon view.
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
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

import app.util.AdUtils;

import java.util.ArrayList;

public class HomeAdListener implements NativeAdListener {

    public final ShareChatHomeActivity activity;

    public HomeAdListener(ShareChatHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the activity currently holds is drawn; other or late callbacks return at
        // once.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Unbinds the views of any previous registration of this ad before new views are
        // registered.
        activity.nativeAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with the container's layout params but detached; the next line attaches it
        // once.
        activity.introLayout = (LinearLayout) inflater.inflate(R.layout.sharechatativeads, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.introLayout);

        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Cleared so repeated loads keep a single options view in the slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.introLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.introLayout.findViewById(R.id.native_ad_title);
        // The media view is passed to registration below, so the ad can draw its main media there.
        MediaView nativeAdMedia = activity.introLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.introLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.introLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.introLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.introLayout.findViewById(R.id.native_ad_call_to_action);

        // Binds body text as well as title and social context; the result decides if the
        // call-to-action is passed as VISIBLE or INVISIBLE.
        boolean hasSocialContext = AdUtils.bindNativeTexts(activity.nativeAd, nativeAdTitle, nativeAdBody, nativeAdSocialContext);

        ArrayList<View> clickableViews = AdUtils.clickableViews(nativeAdCallToAction, hasSocialContext ? View.VISIBLE : View.INVISIBLE, activity.nativeAd, sponsoredLabel, nativeAdTitle);
        // Appended so the call-to-action is in the clickable list whatever AdUtils returns.
        clickableViews.add(nativeAdCallToAction);
        // This overload takes the media view before the icon view; both must come from
        // introLayout.
        activity.nativeAd.registerViewForInteraction(activity.introLayout, nativeAdMedia, nativeAdIcon, clickableViews);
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
