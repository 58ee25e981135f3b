/*
 * Handles the server's update-check reply for the main activity. onResponse parses the body as a
 * JSON object and walks its "data" array. Each entry with status "1" shows a dialog whose buttons
 * either end the activity or open the entry's link. Every other entry, an empty array, and a
 * network failure call onNoUpdateNeeded instead. A parse error stops the walk where it occurs and
 * triggers nothing further.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChat1MainActivity;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateDialogCallback implements Callback<ResponseBody> {
    public final ShareChat1MainActivity activity;

    public UpdateDialogCallback(ShareChat1MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // For an unsuccessful HTTP response Retrofit's body() is null, so the call throws here
            // and only the outer catch runs; neither a dialog nor onNoUpdateNeeded follows.
            String jsonData = response.body().string();
            try {
                JSONObject jsonObj = new JSONObject(jsonData);

                // Getting JSON Array node
                JSONArray data = jsonObj.getJSONArray("data");
                // No entry at all means no update either.
                if (data.length() == 0) {
                    activity.onNoUpdateNeeded();
                }

                // looping through all entries
                for (int i = 0; i < data.length(); i++) {
                    // All six keys are required: getString throws for a missing one, which also
                    // skips the remaining entries. Values are coerced to strings, so a numeric
                    // status 1 still compares equal to "1".
                    JSONObject c = data.getJSONObject(i);

                    String id = c.getString("id");
                    String icon = c.getString("icon");
                    String msg = c.getString("message");
                    String link = c.getString("link");
                    String status = c.getString("status");
                    String order = c.getString("order");

                    // Example: data [{status "0"}, {status "1"}] first calls onNoUpdateNeeded and
                    // then shows a dialog; two status "1" entries stack two dialogs.
                    if (status.equals("1")) {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so back or an outside tap cannot dismiss it; the user
                        // must pick one of the two buttons.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.sharechatdialog_update);
                        TextView text = dialog.findViewById(R.id.tv_msg);
                        text.setText(msg);

                        TextView btnClose = dialog.findViewById(R.id.btn_exit);
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing dismisses the dialog and ends the activity.
                                dialog.dismiss();
                                activity.finish();
                            }
                        });
                        TextView btnUpdate = dialog.findViewById(R.id.btn_update);
                        btnUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link is parsed without checks, and the dialog stays open
                                // after the view intent starts, so returning shows it again.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                activity.startActivity(browserIntent);
                            }
                        });
                        dialog.show();

                    } else {
                        // Called once per non-"1" entry; the activity builds its tabs only on the
                        // first call.
                        activity.onNoUpdateNeeded();
                    }

                }
            } catch (JSONException e) {
                Log.d("From Method", "");
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Without an answer there is no update to show, so the tabs are built.
        System.out.println("error"+t);
        activity.onNoUpdateNeeded();
    }
}
