/*
 * Click handler that closes a dialog: the constructor keeps the dialog it is given, and each click
 * calls that dialog's dismiss method.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public DialogDismissListener(ShareChatHomeActivity activity, Dialog dialog) {
                this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
