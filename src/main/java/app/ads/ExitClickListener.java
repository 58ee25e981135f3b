/*
 * Exit button handler that finishes the home activity. On KitKat or newer it also finishes the
 * activities below it in the task that share its affinity, then dismisses the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

public class ExitClickListener implements View.OnClickListener {

    public final ShareChatHomeActivity activity;
    public final Dialog dialog;

    public ExitClickListener(ShareChatHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.finishAffinity();
        }
        dialog.dismiss();
    }
}
