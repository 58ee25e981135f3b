/*
 * Retrofit interface for calls to the backend's videoapi.php, all sent as POST requests that
 * return the raw ResponseBody for callers to parse. Every call except saveToken carries the key
 * and param_key constants in its path. On those calls the req query value chooses which server
 * action runs, and the other parameters travel as query strings. uploadVideo alone sends a
 * multipart body, which holds the video file.
 */
package app.network;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * These must stay compile-time constants, because they are concatenated into annotation values
     * and Java accepts only constants there.
     */
    String KEY = "YOUR_API_KEY";
    String PURCHASE_KEY = "YOUR_PARAM_KEY";
    String APP_ID = "1"; // Sent as notification_app_id

    // Save the push token for this device
    @POST("videoapi.php?reuestfor=savedata&notification_app_id=" + APP_ID)
    Call<ResponseBody> saveToken(
            @Query("token") String token,
            @Query("deviceid") String deviceId
    );

    /**
     * getArtists and getCategories build the same URL; only the req value passed in tells them apart.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getArtists(@Query("req") String req);




    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getCategories(@Query("req") String req);

    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideoList(
            @Query("req") String req,
            @Query("video_type") String type,
            @Query("page") String page
    );

    /**
     * Arguments run req, page, type, tag, unlike getVideoList's req, type, page, so callers must
     * match each position.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideosByTag(
            @Query("req") String req,
            @Query("page") String page,
            @Query("video_type") String type,
            @Query("tag") String tag
    );

    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideoDetail(
            @Query("req") String req,
            @Query("id") String id
    );


    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> reportVideo(
            @Query("req") String req,
            @Query("report_type") String type,
            @Query("email") String email,
            @Query("status_id") String statusId,
            @Query("description") String descriptionStr,
            @Query("name") String name
    );


    /**
     * Adds a user_id query parameter to the fields sent by getVideoList.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideos(
            @Query("req") String req,
            @Query("video_type") String type,
            @Query("user_id") String user_id,
            @Query("page") String page
    );


    /**
     * Same shape as getVideosByCategory, with artist_id in place of category_id.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideosByArtist(
            @Query("req") String req,
            @Query("artist_id") String artistId,
            @Query("video_type") String type,
            @Query("page") String page
    );

    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideosByCategory(
            @Query("req") String req,
            @Query("category_id") String categoryId,
            @Query("video_type") String type,
            @Query("page") String page
    );


    @Multipart
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> uploadVideo(
            @Query("req") String req,
            @Query("video_type") String type,
            @Query("user_id") String user_id,
            @Query("videoname") String videoName,
            @Part MultipartBody.Part videoPart
    );


    /**
     * Generic call that carries only req alongside the key pair.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> postRequest(@Query("req") String req);

}
