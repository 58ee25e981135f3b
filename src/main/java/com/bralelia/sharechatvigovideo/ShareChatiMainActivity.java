/*
 * Offers eight buttons that each store a zero-based index and then fetch a full-screen
 * interstitial ad, showing a spinner dialog while it loads. The index chooses which of two ad unit
 * strings is used. Whether the ad loads or fails, the listener dismisses the spinner and opens
 * ShareChatTipsActivity, and on a successful load the ad is then shown. A native ad is also loaded
 * once, when the screen is created.
 */
package com.bralelia.sharechatvigovideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.MainBannerAdListener;

public class ShareChatiMainActivity extends AppCompatActivity {
    /**
     * Static, so the last chosen index is shared by every instance and outlives this screen; it
     * starts at 0.
     */
    public static int selected_index = 0;
    public ProgressDialog progressView = null;
    public NativeAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_mainhotstar);

        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        NativeAdListener nativeAdListener = new MainBannerAdListener(this);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    /**
     * The btn methods take a View, which is the signature android:onClick in a layout expects.
     * btn1 stores 0 and each following button stores one more, up to 7 for btn8.
     */
    public void btn1(View view) {
        selected_index = 0;
        loadInterstitial();
    }

    public void btn2(View view) {
        selected_index = 1;
        loadInterstitial();
    }

    public void btn3(View view) {
        selected_index = 2;
        loadInterstitial();
    }

    public void btn4(View view) {
        selected_index = 3;
        loadInterstitial();
    }

    public void btn5(View view) {
        selected_index = 4;
        loadInterstitial();
    }

    public void btn6(View view) {
        selected_index = 5;
        loadInterstitial();
    }

    public void btn7(View view) {
        selected_index = 6;
        loadInterstitial();
    }

    public void btn8(View view) {
        selected_index = 7;
        loadInterstitial();
    }

    @Override
    public void onDestroy() {
        // Each click destroys the ad before it, so only the last created one is left here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void loadInterstitial() {


        // A new dialog is made on each call, and because it is cancelable the user can dismiss it
        // with back before the ad answers.
        progressView = new ProgressDialog(this);
        progressView.setCancelable(true);
        progressView.setMessage("Ads Load..");
        progressView.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressView.show();

        // The ad of an earlier click is destroyed, so its callbacks no longer open the tips screen.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Indexes 0, 3, 6 and 2, 5 use ad unit 1, and 1, 4, 7 use unit 2; any index outside 0 to 7
        // leaves the old, destroyed ad, or null on the first call.
        if (selected_index == 0 || selected_index == 3 || selected_index == 6) {
            interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_inertial_1));
        } else if (selected_index == 1 || selected_index == 4 || selected_index == 7) {
            interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_inertial_2));
        } else if (selected_index == 2 || selected_index == 5) {
            interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_inertial_1));
        }

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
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
                // A failed load still opens the tips screen, so the user is not left on the
                // spinner. The isAdLoaded check below guards show.
                progressView.dismiss();
                // Ad error callback
                Log.e("adslog", "Interstitial ad failed to load: " + adError.getErrorMessage());
                startActivity(new Intent(ShareChatiMainActivity.this, ShareChatTipsActivity.class));

                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressView.dismiss();
                // Interstitial ad is loaded and ready to be displayed
                Log.d("adslog", "Interstitial ad is loaded and ready to be displayed!");

                // The tips screen is started before show is called, so it opens whether or not the
                // ad ends up displaying. For example, btn5 sets index 4, which loads unit 2 and,
                // on success, reaches this point.
                startActivity(new Intent(ShareChatiMainActivity.this, ShareChatTipsActivity.class));

                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }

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
        };

        // The listener is attached before loadAd so that the load and error callbacks reach it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }
}
