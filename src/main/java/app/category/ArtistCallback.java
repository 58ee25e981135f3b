package app.category;

import android.view.View;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.model.GsCategory;

/**
 * Handles the artist request for a CategoryFragment, filling its artists list and notifying
 * categoryAdapter.
 */
public class ArtistCallback implements retrofit2.Callback<ResponseBody> {

    public final CategoryFragment fragment;

    public ArtistCallback(CategoryFragment ctx) {
        this.fragment = ctx;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.loaderLayout.setVisibility(View.GONE);
        System.out.println("error" + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // The loader is hidden before parsing, so it goes away on bad bodies too.
        fragment.loaderLayout.setVisibility(View.GONE);
        try {
            // The list is cleared first. If "success" is not 1, artists stays empty; the adapter is
            // told below whatever the answer.
            fragment.artists.clear();
            JSONObject root = new JSONObject(response.body().string());
            int success_status = root.getInt("success");
            if (success_status == 1) {
                JSONArray jsonarray = root.getJSONArray("data");

                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);

                    GsCategory gscategory = new GsCategory();
                    // artist_id may be numeric, so it is read with get and turned into text with
                    // "" +.
                    gscategory.categoryId = "" + jsonobject.get("artist_id");
                    gscategory.categoryName = "" + jsonobject.getString("artist_name");
                    gscategory.categoryImage = "" + jsonobject.getString("artist_image");
                    gscategory.categoryOrder = "" + jsonobject.getString("artist_order");
                    gscategory.categoryStatus = "" + jsonobject.getString("artist_status");

                    fragment.artists.add(gscategory);


                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Whatever the answer, the adapter is told what the list now holds: all rows, some
            // read before a bad entry, or none, so it never counts stale rows.
            fragment.categoryAdapter.notifyDataSetChanged();
        }


    }
}
