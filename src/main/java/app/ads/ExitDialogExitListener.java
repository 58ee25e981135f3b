/*
 * Exit button of the home screen's exit dialog: it finishes the activity, on KitKat and newer also
 * finishes the activities below it with the same affinity, then dismisses the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

public class ExitDialogExitListener implements View.OnClickListener
{

    public final ShareChatHomeActivity activity;
    public final Dialog dialog;

    public ExitDialogExitListener(ShareChatHomeActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            activity.finishAffinity();
        dialog.dismiss();
    }

}
