/*
 * Connects a grid cell tap to the interstitial flow and the ShareChatVideoDescActivity screen.
 * After showAd, a Timer polls the static FB_Google_Intertitial flags every 3 ms. Once the ad is
 * closed, or was never showing, the timer clears both flags, stops itself and starts the activity
 * with the item, its position and the adapter's oriType. Clearing the flags is what lets the next
 * tap pass the guard.
 */
package app.sharechat.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.VideoListModel;

import com.bralelia.sharechatvigovideo.FB_Google_Intertitial;
import com.bralelia.sharechatvigovideo.ShareChatVideoDescActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Grid click that shows the interstitial, then opens the video once it is closed.
 */
public class VideoClickListener implements View.OnClickListener {
    /**
     * Adapter whose items and Context are read on the Timer thread when the activity is launched.
     */
    public final VideoAdapter adapter;
    public final int position;

    public VideoClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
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
                    // Casting the Context to Activity throws ClassCastException if the adapter was
                    // built from another kind of Context.
                    FB_Google_Intertitial.showAd((Activity) adapter.context);


                    // Poll until the interstitial is closed (or was never shown), then open the video
                    final Timer timer=new Timer();

                    // Each tick follows one of three cases. If the ad is up and closed, it
                    // launches. If the ad is up and not closed, it prints and waits. If the ad is
                    // not showing, it launches at once.
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if(FB_Google_Intertitial.isAdShowing) {

                                if (FB_Google_Intertitial.isAdClosed) {
                                    System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");

                                    FB_Google_Intertitial.isAdClosed = false;
                                    FB_Google_Intertitial.isAdShowing = false;

                                    // Cancel comes before launching because both flags are now
                                    // false. A further tick would take the else branch and open
                                    // the activity again.
                                    timer.cancel();


                                    Intent intent = new Intent(adapter.context, ShareChatVideoDescActivity.class);
                                    // The item is read at launch, using the position captured when
                                    // the cell was bound, which equals its index in items.
                                    intent.putExtra("data", (VideoListModel) adapter.items.get(position));
                                    intent.putExtra("position", position);
                                    intent.putExtra("ori_type", adapter.oriType);
                                    adapter.context.startActivity(intent);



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

                                Intent intent = new Intent(adapter.context, ShareChatVideoDescActivity.class);
                                intent.putExtra("data", (VideoListModel) adapter.items.get(position));
                                intent.putExtra("position", position);
                                intent.putExtra("ori_type", adapter.oriType);
                                adapter.context.startActivity(intent);
                            }

                        }
                    }, 0, 3);
                    //End Ad//


    }
}
