/*
 * Polls the interstitial state for a home row tap and opens ShareChatViewActivity with that row's
 * VideoListModel once the ad is closed or was never showing. HomeItemClickListener creates it with
 * its own Timer, and the task cancels that same Timer when it launches, so each accepted tap leads
 * to one launch. The position it reads is already an index into items, converted by
 * HomeAdapter.toItemIndex.
 */
package app.sharechat.home;

import android.content.Intent;

import app.model.VideoListModel;

import com.bralelia.sharechatvigovideo.FB_Google_Intertitial;
import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

import java.util.Timer;
import java.util.TimerTask;

public class HomeItemTimerTask extends TimerTask {

    public final HomeItemClickListener clickListener;
    public final Timer timer;

    public HomeItemTimerTask(HomeItemClickListener clickListener, Timer timer) {
        this.clickListener = clickListener;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (FB_Google_Intertitial.isAdShowing) {

            // While the ad is up and not yet closed, nothing happens except a print, and the next
            // tick checks again.
            if (FB_Google_Intertitial.isAdClosed) {
                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");

                FB_Google_Intertitial.isAdClosed = false;
                FB_Google_Intertitial.isAdShowing = false;

                timer.cancel();


                Intent intent = new Intent(clickListener.homeAdapter.context, ShareChatViewActivity.class);
                // The item is fetched when the ad closes, not when the row was tapped. The
                // position extra is the item index, not the adapter row.
                intent.putExtra("data", (VideoListModel) clickListener.homeAdapter.items.get(clickListener.position));
                intent.putExtra("position", clickListener.position);
                intent.putExtra("ori_type", clickListener.homeAdapter.oriType);
                clickListener.homeAdapter.context.startActivity(intent);


            }
            else
            {
                System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjj");
            }
        }
        else {
            FB_Google_Intertitial.isAdClosed = false;
            FB_Google_Intertitial.isAdShowing = false;

            timer.cancel();

            Intent intent = new Intent(clickListener.homeAdapter.context, ShareChatViewActivity.class);
            intent.putExtra("data", (VideoListModel) clickListener.homeAdapter.items.get(clickListener.position));
            intent.putExtra("position", clickListener.position);
            intent.putExtra("ori_type", clickListener.homeAdapter.oriType);
            clickListener.homeAdapter.context.startActivity(intent);
        }
    }
}
