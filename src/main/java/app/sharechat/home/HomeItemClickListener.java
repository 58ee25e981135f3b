package app.sharechat.home;

import android.app.Activity;
import android.view.View;

import com.bralelia.sharechatvigovideo.FB_Google_Intertitial;

import java.util.Timer;

/**
 * Click on a feed row: shows the interstitial, then polls until it is gone before opening the
 * video.
 */
public class HomeItemClickListener implements View.OnClickListener {

    public final HomeAdapter homeAdapter;
    public final int position;

    public HomeItemClickListener(HomeAdapter homeAdapter, int position) {
        this.homeAdapter = homeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        //Start Ad//
        // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
        // moves on.
        if (FB_Google_Intertitial.isAdShowing) {
            return;
        }
        FB_Google_Intertitial.showAd((Activity) homeAdapter.context);

        // Poll until the interstitial is closed (or was never shown), then open the video
        final Timer timer=new Timer();

        // Starts with no delay and repeats every 3 ms; the task cancels the timer itself.
        timer.scheduleAtFixedRate(new HomeItemTimerTask(this, timer), 0, 3);
        //End Ad//


    }
}
