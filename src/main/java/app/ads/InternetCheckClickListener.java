/*
 * Retry button for the no-internet dialog. While ShareChatHomeActivity.isConnected reports no
 * connection, it shows a toast and leaves the dialog up. Once connected, it dismisses the static
 * internetDialog, which must be set by then.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

public final class InternetCheckClickListener implements View.OnClickListener {

    public final Activity activity;

    public InternetCheckClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ShareChatHomeActivity.isConnected(activity)) {
            Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareChatHomeActivity.internetDialog.dismiss();
    }

}
