/*
 * Fills one custom-ad row in HomeAdapter from an "advertise" response. HomeAdapter enqueues the
 * call with itself and the row's CustomAdViewHolder, and Retrofit later delivers the result here.
 * The body is read as JSON whose "data" array lists ad entries. Each entry's icon, message and
 * link are written into the same held view holder, so with several entries the last one is what
 * stays on screen. Any parsing or I/O problem is printed and leaves the row unchanged.
 */
package app.sharechat.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;


import com.bralelia.sharechatvigovideo.R;

import common.files.FileUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvertiseCallback implements retrofit2.Callback<ResponseBody> {
    public final HomeAdapter homeAdapter;
    public final HomeAdapter.CustomAdViewHolder holder;

    public AdvertiseCallback(HomeAdapter homeAdapter, HomeAdapter.CustomAdViewHolder holder) {
        this.homeAdapter = homeAdapter;
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure only prints the error; the row keeps whatever it showed before.
        System.out.println("error" + t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {


            try {
                // For an unsuccessful HTTP response Retrofit's body() is null, so string() throws
                // and the outer catch handles it. string() reads the whole body in one go.
                JSONObject obj = new JSONObject(response.body().string());
                JSONArray dataarray = obj.getJSONArray("data");

                for (int i = 0; i < dataarray.length(); i++) {
                    JSONObject data = dataarray.getJSONObject(i);
                    // All seven keys are required: getString throws JSONException on a missing
                    // key, which ends the loop and keeps only the entries already applied.
                    String addId = data.getString("id");
                    final String image = data.getString("icon");
                    String title = data.getString("message");
                    final String link = data.getString("link");
                    String linktype = data.getString("linktype");
                    String clickedcount = data.getString("clickedcount");
                    String order = data.getString("order");


                    RequestCreator imageRequest = Picasso.with(homeAdapter.context).load(FileUtils.imageUrl(image));
                    imageRequest.placeholder(R.drawable.sharechatbg_default_album_art_empity);
                    imageRequest.error(R.drawable.sharechatbg_default_album_art_empity);
                    imageRequest.into(holder.icon, null);

                    holder.titleText.setText(title);

                    // Each pass replaces the listener, so a tap opens the final entry's link
                    // through whatever app handles ACTION_VIEW for that URI.
                    holder.installCard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                            homeAdapter.context.startActivity(intent);
                        }
                    });
                }
            } catch (JSONException e) {
                Log.d("From Method", "");
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
