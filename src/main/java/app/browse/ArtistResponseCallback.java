/*
 * Fills the fragment's artists list from a JSON reply and refreshes the grid adapter that shows
 * it. The fragment enqueues the request and passes itself in. Both callbacks first hide its
 * loading overlay. onResponse clears the list, reads each object in "data" into a GsCategory and
 * notifies the adapter once after the loop. Any exception while reading or parsing is only
 * printed.
 */
package app.browse;

import app.model.GsCategory;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistResponseCallback implements Callback<ResponseBody> {
    public final CategoryFragment fragment;

    public ArtistResponseCallback(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // 8 is View.GONE, so the overlay is removed on a transport failure too; the list keeps
        // whatever rows it already held.
        this.fragment.loadingLayout.setVisibility(8);
        System.out.println("error" + th);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.fragment.loadingLayout.setVisibility(8);
        try {
            // Cleared before parsing, so rows from an earlier reply are never kept next to new
            // ones.
            this.fragment.artists.clear();
            JSONObject jsonObject = new JSONObject(response.body().string());
            // Only a reply whose success field is 1 is read; any other value leaves the list
            // cleared without notifying the adapter.
            if (jsonObject.getInt("success") == 1) {
                JSONArray jSONArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jsonObject2 = jSONArray.getJSONObject(i);
                    GsCategory gsCategory = new GsCategory();
                    // The id is read with get and concatenated, so a numeric 7 becomes the text
                    // "7".
                    gsCategory.categoryId = "" + jsonObject2.get("artist_id");
                    gsCategory.categoryName = "" + jsonObject2.getString("artist_name");
                    gsCategory.categoryImage = "" + jsonObject2.getString("artist_image");
                    gsCategory.categoryOrder = "" + jsonObject2.getString("artist_order");
                    gsCategory.categoryStatus = "" + jsonObject2.getString("artist_status");
                    this.fragment.artists.add(gsCategory);
                }
                // Called once after the whole array is read; an exception inside the loop skips
                // it.
                this.fragment.artistAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
