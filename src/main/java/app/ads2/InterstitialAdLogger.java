/*
 * Logs interstitial ad lifecycle events under the tag adslog. It logs display, dismissal and
 * errors at error level, and load, click and impression at debug level. It keeps no state.
 */
package app.ads2;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVFirstActivity;


public class InterstitialAdLogger implements InterstitialAdListener {

    /**
     * The activity argument is accepted but not stored.
     */
    public InterstitialAdLogger(ShareChatLiveTVFirstActivity sharechatFirstActivity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("adslog", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("adslog", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the ad network's error message is logged; the ad and the error code are not used.
        Log.e("adslog", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("adslog", "Interstitial ad is loaded and ready to be displayed!");

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("adslog", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("adslog", "Interstitial ad impression logged!");
    }
}
