/*
 * Retrofit callback that discards the server's reply: a response only writes an empty info log
 * line, and a failure prints the throwable to standard output. The activity argument is not kept.
 */
package app.ads;

import android.util.Log;

import com.bralelia.sharechatvigovideo.ShareChat1MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogResponseCallback implements Callback<ResponseBody> {
    public LogResponseCallback(ShareChat1MainActivity activity) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Log.i("", " ");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        System.out.println("error"+t);
    }
}
