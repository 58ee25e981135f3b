/*
 * Click handler for a retry action: it shows a toast while the device is offline, and dismisses
 * the home activity's static internetDialog once a connection is found.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

public final class InternetCheckListener implements View.OnClickListener {

    public final Activity activity;

    public InternetCheckListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked at click time, so the dialog stays open until a click happens
        // while online.
        if (!ShareChatHomeActivity.isConnected(activity)) {
            Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            ShareChatHomeActivity.internetDialog.dismiss();
        }
    }

}
