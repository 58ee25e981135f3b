package com.bralelia.sharechatvigovideo;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import app.ads.InterstitialLogListener;

/**
 * The app's shared interstitial. It loads its own ad and shows it when a screen calls showAd.
 * Callers poll the two flags on a Timer thread: isAdShowing false means no ad is on screen, so
 * they move on at once; while it is true they wait until isAdClosed is true, then reset both.
 */
public class FB_Google_Intertitial {

    /** An ad has been shown and the caller has not yet reset the flags. */
    public static volatile boolean isAdShowing;
    /** The shown ad has been closed (or failed after it was shown). */
    public static volatile boolean isAdClosed;

    // ExitAdHelper shows this same ad on Back.
    static InterstitialAd interstitialAd;

    /**
     * Shows the loaded ad, if there is one. Otherwise it starts a load for the next call, and the
     * flags stay false, so the caller moves on without an ad.
     */
    public static void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // isAdClosed is cleared before isAdShowing is set. A poller that sees isAdShowing true
            // can't then read a true isAdClosed left from the previous ad.
            isAdClosed = false;
            isAdShowing = true;
            interstitialAd.show();
        } else {
            // The activity serves only as a Context here; this call shows no ad.
            load(activity);
        }
    }

    /** Loads the ad ahead of showAd; the home screen calls it when it opens. */
    public static void load(Context context) {
        // The ad is created only once. The application context keeps this static ad from holding
        // on to an activity.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context.getApplicationContext(), context.getString(R.string.fb_inertial_1));
            // The home screen's log listener, plus what the flags need.
            interstitialAd.setAdListener(new InterstitialLogListener(null) {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    isAdClosed = true;
                    // Loads the next ad, so the next call has one to show.
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // A failure after show ends the ad, so a waiting caller moves on.
                    if (isAdShowing) {
                        isAdClosed = true;
                    }
                }
            });
        }
        // When an ad is already loaded, this call does nothing, so repeated calls don't discard a
        // ready ad.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }
}
