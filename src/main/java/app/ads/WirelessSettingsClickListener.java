/*
 * Dialog button handler that opens the system wireless settings screen from the tips activity; it
 * does not finish the activity, so pressing back returns there.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.bralelia.sharechatvigovideo.ShareChatTipsActivity;

public class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
    public final ShareChatTipsActivity activity;

    public WirelessSettingsClickListener(ShareChatTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
