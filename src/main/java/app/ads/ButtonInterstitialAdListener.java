package app.ads;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralelia.sharechatvigovideo.ShareChatButtonActivity;
import com.bralelia.sharechatvigovideo.ShareChatMainPageActivity;

/**
 * Interstitial ad listener.
 */
public class ButtonInterstitialAdListener implements InterstitialAdListener {
    /**
     * Both a load and a failure open the main page, so the user moves on either way; a loaded ad
     * is shown over it.
     */
    public final ShareChatButtonActivity activity;

    public ButtonInterstitialAdListener(ShareChatButtonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("adslog", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("adslog", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("adslog", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // On failure the main page still opens, so an ad error never leaves the user stuck on this
        // screen.
        Intent intent = new Intent(activity,  ShareChatMainPageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("adslog", "Interstitial ad is loaded and ready to be displayed!");
        Intent intent = new Intent(activity,  ShareChatMainPageActivity.class);
        // Opens the main page as soon as the ad loads, and shows the ad over it.
        activity.startActivity(intent);
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("adslog", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("adslog", "Interstitial ad impression logged!");
    }
}
