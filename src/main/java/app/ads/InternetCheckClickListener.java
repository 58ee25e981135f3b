package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.bralelia.sharechatvigovideo.ShareChat1HomeActivity;

/**
 * Retry button of the no-internet dialog: it keeps the dialog open until the device reports it is
 * online.
 */
public final class InternetCheckClickListener implements View.OnClickListener {

    public final Activity activity;

    public InternetCheckClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ShareChat1HomeActivity.isOnline(activity)) {
            Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the static dialog held on the home activity; that field must be set before this
        // click can happen.
        ShareChat1HomeActivity.noInternetDialog.dismiss();
    }

}
