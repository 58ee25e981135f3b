/*
 * Receives the upload request's result for the upload screen. Either outcome dismisses the
 * progress dialog it was given. A reply whose JSON "error" field is the string "false" also shows
 * a success toast and resets the title field and the file label.
 */
package app.ads;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.bralelia.sharechatvigovideo.ShareChatUploadVideoActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class UploadResponseCallback implements Callback<ResponseBody> {
    public final ProgressDialog progressDialog;
    public final ShareChatUploadVideoActivity activity;

    public UploadResponseCallback(ShareChatUploadVideoActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Dismissed before reading the body, so the dialog closes even when reading or parsing
            // throws; any other error value, or a bad body, shows nothing to the user.
            progressDialog.dismiss();
            String s = response.body().string();
            JSONObject obj = new JSONObject(s);
            String error = obj.getString("error");

            if (error.equals("false")) {
                Toast.makeText(activity, "Uploaded Successfully", Toast.LENGTH_SHORT).show();
                activity.videoTitleEdit.setText("");
                activity.videoPathText.setText("Choose File Max Allow 5.0 MB");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.dismiss();
    }
}
