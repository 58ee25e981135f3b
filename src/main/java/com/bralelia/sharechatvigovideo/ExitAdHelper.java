package com.bralelia.sharechatvigovideo;

/**
 * The exit ad: on Back, a screen shows the app's interstitial (FB_Google_Intertitial's, which the
 * home screen preloads) if one is loaded; otherwise nothing happens.
 */
public class ExitAdHelper {

    public static void showExitAd() {
        // The static field stays null until FB_Google_Intertitial.load has run, so before that,
        // Back shows nothing.
        if (FB_Google_Intertitial.interstitialAd != null && FB_Google_Intertitial.interstitialAd.isAdLoaded()) {
            FB_Google_Intertitial.interstitialAd.show();
        }
    }
}
