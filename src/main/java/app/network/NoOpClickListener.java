/*
 * Dialog click listener whose onClick does nothing, for buttons that need a listener but no
 * action.
 */
package app.network;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(
            final DialogInterface dialog,
            final int which
    ) {
        // Ignore
    }
}
