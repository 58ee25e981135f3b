/*
 * Dialog button handler that closes the tips activity, whichever dialog or button index invokes
 * it; finishing the activity is its only effect.
 */
package app.ads;

import android.content.DialogInterface;

import com.bralelia.sharechatvigovideo.ShareChatTipsActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final ShareChatTipsActivity activity;

    public FinishOnClickListener(ShareChatTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
