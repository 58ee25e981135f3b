package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;


/**
 * Only logs interstitial lifecycle events under the "adslog" tag; the activity argument is
 * ignored.
 */
public class InterstitialLogListener implements InterstitialAdListener {
    public InterstitialLogListener(ShareChatHomeActivity activity) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("adslog", "Interstitial ad is loaded and ready to be displayed!");
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error message is appended to a builder from the helper, so the log line carries the
        // reason the load failed.
        Log.e("adslog", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // Ad error callback
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("adslog", "Interstitial ad displayed.");
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("adslog", "Interstitial ad dismissed.");
        // Interstitial dismissed callback
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("adslog", "Interstitial ad clicked!");
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("adslog", "Interstitial ad impression logged!");
        // Ad impression logged callback
    }
}
