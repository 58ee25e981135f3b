/*
 * Reads the category reply into the fragment's categories list and refreshes the horizontal row's
 * adapter. It follows the same steps as the artist callback, but with category_* keys. The loading
 * overlay is hidden on either outcome, the list is cleared, and every object in "data" becomes a
 * GsCategory. The adapter is notified once after the last row. Exceptions are printed and
 * otherwise dropped.
 */
package app.browse;

import app.model.GsCategory;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryResponseCallback implements Callback<ResponseBody> {
    public final CategoryFragment fragment;

    public CategoryResponseCallback(CategoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // Hides the overlay even when no reply arrives; the row keeps what it already showed.
        this.fragment.loadingLayout.setVisibility(8);
        System.out.println("error" + th);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.fragment.loadingLayout.setVisibility(8);
        try {
            this.fragment.categories.clear();
            JSONObject jsonObject = new JSONObject(response.body().string());
            // Any success value other than 1 leaves the list emptied and the adapter not told.
            if (jsonObject.getInt("success") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    GsCategory gsCategory = new GsCategory();
                    gsCategory.categoryId = "" + jsonObject2.get("category_id");
                    // Each getString throws when its key is missing, which ends the loop; rows
                    // parsed before that stay in the list but the adapter is not notified.
                    gsCategory.categoryName = "" + jsonObject2.getString("category_name");
                    gsCategory.categoryImage = "" + jsonObject2.getString("category_image");
                    gsCategory.categoryOrder = "" + jsonObject2.getString("category_order");
                    gsCategory.categoryStatus = "" + jsonObject2.getString("category_status");
                    this.fragment.categories.add(gsCategory);
                }
                this.fragment.categoryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
