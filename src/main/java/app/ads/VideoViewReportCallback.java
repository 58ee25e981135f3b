/*
 * Handles the server's reply to a video report: the progress dialog is dismissed in both outcomes,
 * and a parsed reply shows either a fixed confirmation or the server's own message.
 */
package app.ads;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.bralelia.sharechatvigovideo.ShareChatViewActivity;


import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class VideoViewReportCallback implements Callback<ResponseBody>
{

    public final ShareChatViewActivity activity;
    public final ProgressDialog dialog;

    public VideoViewReportCallback(ShareChatViewActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        try
        {
            dialog.dismiss();
            // The body is parsed as a JSON object; a null body, malformed JSON or a missing key
            // throws into the catch below, leaving no toast, while the dialog has already closed.
            JSONObject jsonObject = new JSONObject(response.body().string());

            Toast toast;
            if (jsonObject.getInt("success") == 1)
                toast = Toast.makeText(activity, "Report Sent", Toast.LENGTH_LONG);
            else
                toast = Toast.makeText(activity.getApplicationContext(), "" + jsonObject.getString("ack_msg"), Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t)
    {
        dialog.dismiss();
        // Network failures are only printed, with no message to the user.
        System.out.println("error" + t);
    }
}
