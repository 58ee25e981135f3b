/*
 * Shows the splash layout and initializes the Audience Network ads SDK. After a 3000 ms delay it
 * opens ShareChatHomeActivity and finishes itself, so the splash does not stay on the back stack.
 */
package com.bralelia.sharechatvigovideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.TimerTask;

public class ShareChatSplashScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_splash_screen);
        AudienceNetworkAds.initialize(this);
        // When the SDK reports that this is its own ads process, setup stops here, so no ad
        // settings are applied and no navigation is scheduled.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        AdSettings.addTestDevice("84d1de7d-ddfc-4626-b690-bc1a6f03afda");
        new Handler().postDelayed(new TimerTask() {
            @Override
            public void run() {
                ShareChatSplashScreen.this.startActivity(new Intent(ShareChatSplashScreen.this, ShareChatHomeActivity.class));
                ShareChatSplashScreen.this.finish();
            }
        }, 3000);
    }

    /**
     * This empty override swallows Back, so the user cannot leave the splash before the delayed
     * switch runs.
     */
    @Override
    public void onBackPressed() {
    }
}
