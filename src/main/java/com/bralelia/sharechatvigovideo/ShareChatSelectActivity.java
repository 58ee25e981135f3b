/*
 * A menu screen whose three entries each request an interstitial ad before opening the next
 * screen. A tap calls FB_Google_Intertitial.showAd, and then a Timer checks that class's static
 * isAdShowing and isAdClosed flags every 3 ms. If no ad is showing it moves on at once; if one is
 * showing it waits for isAdClosed, resets both flags and moves on. The folder entry and Start open
 * ShareChat1MainActivity, while the download entry opens ShareChatDownloadedListActivity with
 * extra values. onCreate also loads two native ads, each with its own listener that receives this
 * activity.
 */
package com.bralelia.sharechatvigovideo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SelectNativeAdListener;
import app.ads.SelectNativeBannerAdListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class ShareChatSelectActivity extends AppCompatActivity {

    public LinearLayout folderLayout, downloadLayout;
    /**
     * No code in this class assigns originType, so the "ori_type" extra sent below is the empty
     * string unless other code sets this public field.
     */
    public String typeExtraKey, originType = "", selectedType;
    public LinearLayout rootLayout;
    public LinearLayout bannerLayout;

    public NativeAd nativeAd1;
    public NativeAdLayout nativeAdLayout1;
    public NativeAd nativeAd2;
    public NativeAdLayout nativeAdLayout2;

    /**
     * Built and started from the Timer thread inside the download entry's task.
     */
    public Intent downloadedListIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_select);
        folderLayout = (LinearLayout) findViewById(R.id.vfolau);
        downloadLayout = (LinearLayout) findViewById(R.id.download);
        folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                // moves on.
                if (FB_Google_Intertitial.isAdShowing) {
                    return;
                }
                // The ad is requested before the poller starts, so the poller's first run already
                // sees whatever flags showAd set.
                FB_Google_Intertitial.showAd(ShareChatSelectActivity.this);
                Timer timer = new Timer();
                // Polls every 3 ms, starting at once, on the Timer thread. If no ad was requested
                // it navigates right away. If one is pending it keeps polling until isAdClosed
                // becomes true, then clears both flags so the next tap starts fresh.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        if (FB_Google_Intertitial.isAdShowing) {
                            if (FB_Google_Intertitial.isAdClosed) {

                                Log.e("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.isAdClosed);
                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing = false;
                                // Cancelling first means this run is the task's last.
                                // startActivity is then called on the Timer thread, not the main
                                // thread.
                                timer.cancel();
                                Intent myIntent = new Intent(ShareChatSelectActivity.this, ShareChat1MainActivity.class);
                                startActivity(myIntent);
                            } else {
                                Log.e("jjjjjjjjj", "" + FB_Google_Intertitial.isAdClosed);
                            }
                        } else {
                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing = false;
                            timer.cancel();
                            Intent myIntent = new Intent(ShareChatSelectActivity.this, ShareChat1MainActivity.class);
                            startActivity(myIntent);
                        }


                    }
                }, 0, 3);

            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                // moves on.
                if (FB_Google_Intertitial.isAdShowing) {
                    return;
                }
                FB_Google_Intertitial.showAd(ShareChatSelectActivity.this);
                Timer timer = new Timer();
                // The same polling as the folder entry: every 3 ms, navigating once no ad is
                // showing or the ad has closed.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        if (FB_Google_Intertitial.isAdShowing) {
                            if (FB_Google_Intertitial.isAdClosed) {

                                Log.e("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.isAdClosed);
                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing = false;
                                timer.cancel();

                                // The downloaded list screen receives "from" and "type" both set
                                // to "1", plus this screen's origin type.
                                String from = "1";
                                downloadedListIntent = new Intent(ShareChatSelectActivity.this, ShareChatDownloadedListActivity.class);
                                downloadedListIntent.putExtra("from", from);
                                typeExtraKey = "type";
                                selectedType = "1";
                                downloadedListIntent.putExtra("type", "" + selectedType);
                                downloadedListIntent.putExtra("ori_type", originType);
                                startActivity(downloadedListIntent);


                            } else {
                                Log.e("jjjjjjjjj", "" + FB_Google_Intertitial.isAdClosed);
                            }
                        } else {
                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing = false;
                            timer.cancel();

                            String from = "1";
                            downloadedListIntent = new Intent(ShareChatSelectActivity.this, ShareChatDownloadedListActivity.class);
                            downloadedListIntent.putExtra("from", from);
                            typeExtraKey = "type";
                            selectedType = "1";
                            downloadedListIntent.putExtra("type", "" + selectedType);
                            downloadedListIntent.putExtra("ori_type", originType);
                            startActivity(downloadedListIntent);

                        }


                    }
                }, 0, 3);


            }
        });

        // Both native ads use the same placement string. Only their listeners differ, and each
        // listener receives this activity.
        nativeAd1 = new NativeAd(this, getString(R.string.Fb_Native));
        NativeAdListener listener = new SelectNativeAdListener(this);
        nativeAd1.setAdListener(listener);
        nativeAd1.loadAd();

        nativeAd2 = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        NativeAdListener listener2 = new SelectNativeBannerAdListener(this);
        nativeAd2.setAdListener(listener2);
        nativeAd2.loadAd();


    }

    /**
     * Takes a View, so it has the shape of a click handler. It repeats the folder entry's
     * ad-then-open steps for ShareChat1MainActivity.
     */
    public void Start(View view) {
        // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
        // moves on.
        if (FB_Google_Intertitial.isAdShowing) {
            return;
        }
        FB_Google_Intertitial.showAd(ShareChatSelectActivity.this);
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                if (FB_Google_Intertitial.isAdShowing) {
                    if (FB_Google_Intertitial.isAdClosed) {

                        Log.e("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.isAdClosed);
                        FB_Google_Intertitial.isAdClosed = false;
                        FB_Google_Intertitial.isAdShowing = false;
                        timer.cancel();
                        Intent myIntent = new Intent(ShareChatSelectActivity.this, ShareChat1MainActivity.class);
                        startActivity(myIntent);
                    } else {
                        Log.e("jjjjjjjjj", "" + FB_Google_Intertitial.isAdClosed);
                    }
                } else {
                    FB_Google_Intertitial.isAdClosed = false;
                    FB_Google_Intertitial.isAdShowing = false;
                    timer.cancel();
                    Intent myIntent = new Intent(ShareChatSelectActivity.this, ShareChat1MainActivity.class);
                    startActivity(myIntent);
                }


            }
        }, 0, 3);

    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen. It does not stop a poller that is still running.
        finish();
    }
}
