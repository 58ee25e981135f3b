/*
 * OK listener for a profile dialog whose onClick is empty, so a press has only the dialog's own
 * handling.
 */
package app.ads;

import android.content.DialogInterface;

import com.bralelia.sharechatvigovideo.ShareChatProfileActivity;

public class ProfileOkDialogListener implements DialogInterface.OnClickListener {

    public ProfileOkDialogListener(ShareChatProfileActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
