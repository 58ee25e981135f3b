/*
 * Closes the given dialog on click and then resumes the activity's video view.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatVideoDescActivity;

public class DismissClickListener implements View.OnClickListener {
    public final ShareChatVideoDescActivity activity;
    public final Dialog dialog;

    public DismissClickListener(ShareChatVideoDescActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Playback resumes only after the dialog is dismissed.
        activity.videoView.start();
    }
}
