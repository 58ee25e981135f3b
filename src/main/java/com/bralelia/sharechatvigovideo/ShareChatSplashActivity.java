/*
 * A full-screen splash that sets up the ad SDK and then, after 3 seconds, opens
 * ShareChatHomeActivity and finishes. If the SDK reports that this is its own ad process, onCreate
 * returns straight after initialising, so no settings are applied and no hand-off is scheduled.
 */
package com.bralelia.sharechatvigovideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class ShareChatSplashActivity extends AppCompatActivity {

    // Holds the delayed hand-off, which is cancelled when the splash is left before it runs.
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sharechatactivity_splashhotstar);
        AudienceNetworkAds.initialize(this);
        if (AudienceNetworkAds.isInAdsProcess(ShareChatSplashActivity.this)) {
            return;
        }
        // The ad settings are applied only in the app's main process, because the ad process
        // returned above.
        com.facebook.ads.AdSettings.setMultiprocessSupportMode(
                com.facebook.ads.AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        AdSettings.addTestDevice("84d1de7d-ddfc-4626-b690-bc1a6f03afda");
        // After 3000 ms the home screen starts and finish removes the splash, so back does not
        // return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(ShareChatSplashActivity.this, ShareChatHomeActivity.class);
                startActivity(i);
                finish();
            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // hand-off.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
