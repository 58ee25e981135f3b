/*
 * Handles the reply to a video report request. It dismisses the progress dialog on both success
 * and failure. On a reply, it parses the body as JSON and shows "Report Sent" when success is 1,
 * or the server's ack_msg otherwise.
 */
package app.ads;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.bralelia.sharechatvigovideo.ShareChatVideoDescActivity;


import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCallback implements Callback<ResponseBody> {

    public final ProgressDialog progressDialog;
    public final ShareChatVideoDescActivity activity;

    public ReportCallback(ShareChatVideoDescActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.dismiss();
        // A failed call is only printed; the user sees the dialog close with no message.
        System.out.println("error" + t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            progressDialog.dismiss();
            // Retrofit gives a null body for non-2xx replies; the resulting exception, like a JSON
            // parse error, is caught below and only printed, with no toast.
            JSONObject js = new JSONObject(response.body().string());
            if (js.getInt("success") == 1) {
                Toast.makeText(activity, "Report Sent", Toast.LENGTH_LONG).show();
            } else {
                // Any success value other than 1 shows the server's ack_msg text instead.
                Toast.makeText(activity.getApplicationContext(), "" + js.getString("ack_msg"), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
