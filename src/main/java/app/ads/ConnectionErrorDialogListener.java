/*
 * When the profile dialog appears, this takes over its positive button so that a press checks the
 * network before anything closes.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bralelia.sharechatvigovideo.ShareChatProfileActivity;
import com.bralelia.sharechatvigovideo.netutils.ShareChatGlobalElements;

import app.network.NoOpClickListener;

public class ConnectionErrorDialogListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final EditText inputField;
    public final ShareChatProfileActivity activity;

    public ConnectionErrorDialogListener(ShareChatProfileActivity activity, AlertDialog dialog, EditText inputField) {
        this.activity = activity;
        this.dialog = dialog;
        this.inputField = inputField;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // AlertDialog buttons exist only once the dialog is shown, which is why this runs in
        // onShow. A listener set directly on the button replaces the dialog's default handling, so
        // the dialog no longer dismisses itself on a press.
        Button pButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        pButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a connection the dialog closes, as its OK listener leaves it; without one a
                // second "check your connection" alert is shown over it.
                if (ShareChatGlobalElements.checkNetwork(activity)) {
                    dialog.dismiss();
                    return;
                }
                AlertDialog mm = new AlertDialog.Builder(activity)
                        .create();
                mm.setTitle("Internet Connection");
                mm.setMessage("Please check your internet connection ..");
                // Pressing OK closes only this alert, and the dialog underneath stays open for
                // another try.
                mm.setButton("OK", new NoOpClickListener());
                mm.show();

            }
        });

    }
}
