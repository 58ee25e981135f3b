/*
 * Click handler that closes a dialog and then restarts playback in the video view held by the
 * given view activity.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

public class DismissAndResumeListener implements View.OnClickListener {
    public final ShareChatViewActivity activity;
    public final Dialog dialog;

    public DismissAndResumeListener(ShareChatViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // This runs after dismiss, so playback resumes once the dialog is closed. The activity's
        // videoView must already be set, or this line throws.
        activity.videoView.start();
    }
}
