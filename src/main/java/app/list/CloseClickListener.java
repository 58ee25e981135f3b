/*
 * A dialog button handler that closes the reader activity, whatever button index it receives.
 */
package app.list;

import android.content.DialogInterface;

import com.bralelia.sharechatvigovideo.Content.ShareChatContentReader;

public class CloseClickListener implements DialogInterface.OnClickListener {
    public final ShareChatContentReader reader;

    public CloseClickListener(ShareChatContentReader reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.reader.finish();
    }
}
