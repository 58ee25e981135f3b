package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralelia.sharechatvigovideo.ShareChatMainPageActivity;


/**
 * Logs interstitial lifecycle events only; the activity passed in is neither stored nor used.
 */
public class MainPageInterstitialListener implements InterstitialAdListener {

    /**
     * Accepts the activity to match the construction site but keeps no reference to it.
     */
    public MainPageInterstitialListener(ShareChatMainPageActivity activity) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Interstitial ad clicked callback
        Log.d("adslog", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("adslog", "Interstitial ad is loaded and ready to be displayed!");

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The log line is the prefix, and the error message is appended
        // to it.
        Log.e("adslog", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal and display are logged at error level even though they are not failures.
        Log.e("adslog", "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("adslog", "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Interstitial ad impression logged callback
        Log.d("adslog", "Interstitial ad impression logged!");
    }
}
