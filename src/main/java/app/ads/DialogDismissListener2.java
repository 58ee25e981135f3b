/*
 * Click handler that closes the dialog given at construction and does nothing else.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatHomeActivity;

public class DialogDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener2(ShareChatHomeActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
