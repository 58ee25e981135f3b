/*
 * Shows a full-screen menu with two buttons and two native ads. Each button tap shows an
 * interstitial through FB_Google_Intertitial and then starts a Timer that polls the static
 * isAdShowing and isAdClosed flags. Once the ad is closed, or was never showing, the poller clears
 * both flags, cancels itself and opens the next screen. One button leads to
 * ShareChatSelectActivity and the other to ShareChatButtonActivity. The taps, the pollers and the
 * ad helper all read or write those shared flags.
 */
package com.bralelia.sharechatvigovideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.MiddleNativeAdListener;
import app.ads.AndroidMiddleAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class ShareChatandroidMiddleActivity extends AppCompatActivity {
    /*ShareChat Button*/
    public LinearLayout guideButton;
    /*ShareChat Button*/
    /*ShareChat Button*/
    public LinearLayout makerButton;
    /*ShareChat Button*/
    /*ShareChat Native*/
    public NativeAd firstNativeAd;
    public LinearLayout firstAdContainer;
    public NativeAdLayout firstNativeAdLayout;
    /*ShareChat Native*/
    /*ShareChat Native*/
    public NativeAd secondNativeAd;
    public LinearLayout secondAdContainer;
    public NativeAdLayout secondNativeAdLayout;
    /*ShareChat Native*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_middle);
        // Hides the status bar for this screen's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both ads load the same placement string, and each has its own listener, which is given
        // the activity.
        firstNativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        NativeAdListener firstAdListener = new MiddleNativeAdListener(this);
        firstNativeAd.setAdListener(firstAdListener);
        firstNativeAd.loadAd();

        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        NativeAdListener secondAdListener = new AndroidMiddleAdListener(this);
        secondNativeAd.setAdListener(secondAdListener);
        secondNativeAd.loadAd();

        makerButton = findViewById(R.id.makerrr);
        guideButton = findViewById(R.id.Guide);

        // Opens ShareChatSelectActivity once the interstitial is out of the way.
        makerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                // moves on.
                if (FB_Google_Intertitial.isAdShowing) {
                    return;
                }
                FB_Google_Intertitial.showAd(ShareChatandroidMiddleActivity.this);

                // A new Timer is created for each tap. It runs on its own thread, so run() and the
                // startActivity calls inside it happen off the main thread.
                final Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        // No ad in progress means the interstitial never showed, so the user is
                        // sent on at once instead of waiting for it.
                        if (FB_Google_Intertitial.isAdShowing) {

                            // Waits until the ad has been closed; until then only the track call
                            // runs and the timer keeps firing.
                            if (FB_Google_Intertitial.isAdClosed) {

                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjj");

                                // Clearing both flags before moving on lets the next tap pass the
                                // isAdShowing guard and start a fresh ad.
                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing = false;

                                // Cancelling first stops later ticks from opening the screen
                                // again; the tick already running still finishes.
                                timer.cancel();
                                Intent intent = new Intent(ShareChatandroidMiddleActivity.this, ShareChatSelectActivity.class);
                                startActivity(intent);

                            } else {

                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjj");
                            }
                        } else {

                            // This is the same reset as in the closed-ad branch, so the next tap
                            // starts with both flags false.
                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing = false;

                            timer.cancel();

                            Intent intent = new Intent(ShareChatandroidMiddleActivity.this, ShareChatSelectActivity.class);
                            startActivity(intent);
                        }

                    }
                };
                // There is no delay and a 3 ms period, so the first check runs at once. After that
                // the flags are read about 333 times a second until a branch cancels the timer.
                timer.scheduleAtFixedRate(timerTask, 0, 3);
            }
        });

        // Uses the same tap guard, interstitial and poller as the maker button, but opens
        // ShareChatButtonActivity.
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                // moves on.
                if (FB_Google_Intertitial.isAdShowing) {
                    return;
                }
                FB_Google_Intertitial.showAd(ShareChatandroidMiddleActivity.this);

                final Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {

                        // Makes the same two checks as the maker poller: it moves on at once if no
                        // ad is showing, and otherwise waits for isAdClosed.
                        if (FB_Google_Intertitial.isAdShowing) {

                            if (FB_Google_Intertitial.isAdClosed) {

                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjj");

                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing = false;

                                timer.cancel();
                                Intent intent = new Intent(ShareChatandroidMiddleActivity.this, ShareChatButtonActivity.class);
                                startActivity(intent);

                            } else {

                                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing = false;

                            timer.cancel();

                            Intent intent = new Intent(ShareChatandroidMiddleActivity.this, ShareChatButtonActivity.class);
                            startActivity(intent);

                        }

                    }
                };
                // Polls every 3 ms from the first moment, the same as the maker button's timer.
                timer.scheduleAtFixedRate(timerTask, 0, 3);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both native ads are released here, and the null checks skip any field that was never
        // assigned.
        if (firstNativeAd != null) {
            firstNativeAd.destroy();
        }
        if (secondNativeAd != null) {
            secondNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Unlike the content list screen, this one finishes itself right after asking ExitAdHelper
        // for the exit ad.
        ExitAdHelper.showExitAd();
        finish();
    }

}
