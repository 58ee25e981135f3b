/*
 * Opens a downloaded video's player screen after an interstitial ad when a list row is tapped. It
 * asks FB_Google_Intertitial to show an ad, then a Timer polls that class's static isAdShowing and
 * isAdClosed flags. Once no ad is showing, or the shown ad is closed, it resets both flags and
 * cancels itself. It then starts ShareChatViewActivity with the row's item, its position and the
 * activity's oriType. The flags are shared across the app, so each tap's poller reads and clears
 * global state.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.bralelia.sharechatvigovideo.FB_Google_Intertitial;
import com.bralelia.sharechatvigovideo.ShareChatDownloadedListActivity;
import com.bralelia.sharechatvigovideo.ShareChatViewActivity;


import java.util.Timer;
import java.util.TimerTask;

public class ItemClickListener implements View.OnClickListener {

    /**
     * Captured at bind time and used as the index into adapter.items when the player is opened.
     */
    public final int position;
    public final ShareChatDownloadedListActivity.VideoListAdapter adapter;

    public ItemClickListener(ShareChatDownloadedListActivity.VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
        // moves on.
        if (FB_Google_Intertitial.isAdShowing) {
            return;
        }
        FB_Google_Intertitial.showAd(adapter.activity);
        // A java.util.Timer runs its tasks on its own background thread, not the UI thread, so the
        // activity is started from that thread.
        Timer timer = new Timer();
        // Polls until the interstitial is closed (or none is showing), then opens the video
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_Google_Intertitial.isAdShowing) {
                    if (FB_Google_Intertitial.isAdClosed) {
                        System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");
                        // Both flags are cleared before opening the player, so the next tap sees
                        // no ad showing.
                        FB_Google_Intertitial.isAdClosed = false;
                        FB_Google_Intertitial.isAdShowing = false;
                        timer.cancel();
                        Intent in = new Intent(adapter.context, ShareChatViewActivity.class);
                        // The row's item and position travel to the player as extras, along with
                        // the screen's oriType.
                        in.putExtra("data", adapter.items.get(position));
                        in.putExtra("position", position);
                        in.putExtra("ori_type", adapter.activity.oriType);
                        adapter.context.startActivity(in);
                    } else {
                        System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjj");
                    }
                } else {
                    // When no ad is showing on a tick, the flags are reset and the player opens at
                    // once, without waiting for a close.
                    FB_Google_Intertitial.isAdClosed = false;
                    FB_Google_Intertitial.isAdShowing = false;
                    timer.cancel();
                    Intent in = new Intent(adapter.context, ShareChatViewActivity.class);
                    in.putExtra("data", adapter.items.get(position));
                    in.putExtra("position", position);
                    in.putExtra("ori_type", adapter.activity.oriType);
                    adapter.context.startActivity(in);
                }
            }
        }, 0, 3);
    }
}
