/*
 * Rate button of the exit dialog, opening this app's store listing by its own package name.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;


public class ExitDialogRateListener implements View.OnClickListener
{

    public final ShareChatHomeActivity activity;

    public ExitDialogRateListener(ShareChatHomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // The market: URI needs an installed store app; when none can handle it,
            // ActivityNotFoundException switches to the Play Store web page for the same package.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e)
        {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

}
