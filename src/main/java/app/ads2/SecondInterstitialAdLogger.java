/*
 * Logs each interstitial ad lifecycle event under the tag "adslog" and takes no other action.
 */
package app.ads2;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVSecondActivity;

public class SecondInterstitialAdLogger implements InterstitialAdListener {
    public SecondInterstitialAdLogger(ShareChatLiveTVSecondActivity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Display, dismissal and load errors use Log.e, while load, click and impression events
        // use Log.d, so an error-level filter shows only the first three.
        Log.e("adslog", "Interstitial ad displayed.");
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("adslog", "Interstitial ad dismissed.");
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        // The SDK's error message is appended to the text, e.g. the fixed prefix followed by
        // whatever getErrorMessage returns.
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
