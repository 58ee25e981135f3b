/*
 * Handles a tap on a category row. It asks FB_Google_Intertitial to show an interstitial, then
 * polls that class's static flags until the ad is gone, and opens ShareChatCategoryListActivity
 * with the category's name, id, type "1" and the adapter's oriType. Both flags are set back to
 * false before launching, which lets a later tap through the isAdShowing guard. The adapter's
 * Context is cast to Activity, so building the adapter with any other Context makes a tap throw
 * ClassCastException.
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

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final GsCategory category = adapter.categories.get(position);


        //Start Ad//
        // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
        // moves on.
        if (FB_Google_Intertitial.isAdShowing) {
            return;
        }
        FB_Google_Intertitial.showAd((Activity) adapter.context);



        // Poll until the interstitial is closed (or was never shown), then open the category
        final Timer timer=new Timer();

        // Zero delay and a 3 ms period, and run() executes on the Timer thread. If isAdShowing is
        // true but isAdClosed is still false, the tick only prints and waits for the next one.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(FB_Google_Intertitial.isAdShowing) {

                    if (FB_Google_Intertitial.isAdClosed) {
                        System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");

                        FB_Google_Intertitial.isAdClosed = false;
                        FB_Google_Intertitial.isAdShowing = false;

                        // Stopping the timer before launching keeps later ticks, which would now
                        // see both flags false, from opening the list again.
                        timer.cancel();


                        Intent intent = new Intent(adapter.context, ShareChatCategoryListActivity.class);
                        intent.putExtra("catname", category.categoryName);
                        intent.putExtra("catid", category.categoryId);
                        // This path sends "1" where the artist rows send "2" to the same activity.
                        intent.putExtra("type", "1");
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
                    intent.putExtra("catname", category.categoryName);
                    intent.putExtra("catid", category.categoryId);
                    intent.putExtra("type", "1");
                    intent.putExtra("ori_type", adapter.oriType);
                    adapter.context.startActivity(intent);
                }

            }
        }, 0, 3);
        //End Ad//



    }
}
