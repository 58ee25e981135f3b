/*
 * Handles a tap on an artist row by showing an interstitial through the static
 * FB_Google_Intertitial flags. It then opens ShareChatCategoryListActivity for the tapped category
 * with type "2". A java.util.Timer polls the shared isAdShowing and isAdClosed flags, and both are
 * reset before the activity starts so the next tap is not turned away by the guard. The adapter's
 * Context must be an Activity, since it is cast for showAd.
 */
package app.sharechat.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.GsCategory;

import com.bralelia.sharechatvigovideo.FB_Google_Intertitial;
import com.bralelia.sharechatvigovideo.ShareChatCategoryListActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ArtistCategoryClickListener implements View.OnClickListener {

    public final ArtistAdapter adapter;
    public final int position;

    public ArtistCategoryClickListener(ArtistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The category is looked up at tap time, using the position fixed when the row was bound.
        final GsCategory item=adapter.categories.get(position);


        //Start Ad//
        // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
        // moves on.
        if (FB_Google_Intertitial.isAdShowing) {
            return;
        }
        FB_Google_Intertitial.showAd((Activity) adapter.context);

            // Poll until the interstitial is closed (or was never shown), then open the category
            final Timer timer=new Timer();

            // Starts at once and repeats every 3 milliseconds on the Timer's own background
            // thread, not the UI thread. Each tick ends in one of three outcomes below.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if(FB_Google_Intertitial.isAdShowing) {

                        if (FB_Google_Intertitial.isAdClosed) {
                            System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");

                            FB_Google_Intertitial.isAdClosed = false;
                            FB_Google_Intertitial.isAdShowing = false;

                            // Cancelling matters because the flags were just cleared. Without it
                            // the next tick would take the not-showing branch and start the
                            // activity a second time.
                            timer.cancel();


                            Intent intent = new Intent(adapter.context, ShareChatCategoryListActivity.class);
                            intent.putExtra("catname", item.categoryName);
                            intent.putExtra("catid", item.categoryId);
                            intent.putExtra("type", "2");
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

                        Intent intent = new Intent(adapter.context, ShareChatCategoryListActivity.class);
                        intent.putExtra("catname", item.categoryName);
                        intent.putExtra("catid", item.categoryId);
                        intent.putExtra("type", "2");
                        intent.putExtra("ori_type", adapter.oriType);
                        adapter.context.startActivity(intent);
                    }

                }
            }, 0, 3);
            //End Ad//


    }
}
