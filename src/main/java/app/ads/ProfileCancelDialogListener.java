/*
 * Cancel listener for a profile dialog whose onClick does nothing, so a press has only the
 * dialog's built-in effect.
 */
package app.ads;

import android.content.DialogInterface;

import com.bralelia.sharechatvigovideo.ShareChatProfileActivity;

public class ProfileCancelDialogListener implements DialogInterface.OnClickListener {

    public ProfileCancelDialogListener(ShareChatProfileActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
