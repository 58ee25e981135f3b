package app.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import java.util.ArrayList;

/**
 * Small helpers the ad listeners share: binding a native ad's texts to its views.
 */
public class AdUtils {

    /** Sets the title and social context texts; returns whether the ad has a call to action. */
    public static boolean bindBannerTexts(NativeAd nativeAd, TextView title, TextView socialContext) {
        // The title view shows the advertiser name.
        title.setText(nativeAd.getAdvertiserName());
        socialContext.setText(nativeAd.getAdSocialContext());
        return nativeAd.hasCallToAction();
    }

    /** Sets the title, body and social context texts; returns whether the ad has a call to action. */
    public static boolean bindNativeTexts(NativeAd nativeAd, TextView title, TextView body, TextView socialContext) {
        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        socialContext.setText(nativeAd.getAdSocialContext());
        return nativeAd.hasCallToAction();
    }

    /**
     * Shows or hides the call-to-action button with the ad's text, sets the sponsored label and
     * returns a list of clickable views holding the title.
     */
    public static ArrayList<View> clickableViews(Button callToAction, int visibility, NativeAd nativeAd, TextView sponsoredLabel, TextView title) {
        // The button's text is set even when it is hidden.
        callToAction.setVisibility(visibility);
        callToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title is added. Callers add the button themselves.
        clickableViews.add(title);
        return clickableViews;
    }
}
