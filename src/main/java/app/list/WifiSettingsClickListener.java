/*
 * A dialog button handler that opens the system wireless settings screen on top of the reader,
 * leaving the reader running.
 */
package app.list;

import android.content.DialogInterface;
import android.content.Intent;

import com.bralelia.sharechatvigovideo.Content.ShareChatContentReader;

public class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    public final ShareChatContentReader reader;

    public WifiSettingsClickListener(ShareChatContentReader reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The action string is that of Settings.ACTION_WIRELESS_SETTINGS; the button index is
        // ignored.
        this.reader.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
    }
}
