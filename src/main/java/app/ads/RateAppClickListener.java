/*
 * Opens this app's store listing, with the package id taken from getPackageName instead of a fixed
 * string.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;


public class RateAppClickListener implements View.OnClickListener {

    public final ShareChatHomeActivity activity;

    public RateAppClickListener(ShareChatHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app installed, open the store page in a browser instead
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
