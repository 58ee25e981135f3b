package app.network;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit endpoints, all posted to videoapi.php, with parameters sent in the query string and not
 * in a body.
 */
public interface ApiService {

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
     * getSettings and getConfig build the same URL; only the req value passed in tells them apart.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getSettings(@Query("req") String androidrelease);




    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getConfig(@Query("req") String androidrelease);

    /**
     * Paged list. page is a string and is sent as given in the URL.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideoList(
            @Query("req") String s,
            @Query("video_type") String type,
            @Query("page") String page
    );

    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideosByTag(
            @Query("req") String s,
            @Query("page") String page,
            @Query("video_type") String type,
            @Query("tag") String tag
    );

    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideoDetail(
            @Query("req") String getvideos,
            @Query("id") String id
    );


    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> reportVideo(
            @Query("req") String s,
            @Query("report_type") String type,
            @Query("email") String watermark,
            @Query("status_id") String s2,
            @Query("description") String descriptionStr,
            @Query("name") String undefined
    );


    /**
     * getVideos scopes results by user_id as well as video type and page.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideos(
            @Query("req") String str,
            @Query("video_type") String type,
            @Query("user_id") String user_id,
            @Query("page") String page
    );


    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideosByArtist(
            @Query("req") String s,
            @Query("artist_id") String aid,
            @Query("video_type") String type,
            @Query("page") String page
    );

    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> getVideosByCategory(
            @Query("req") String s,
            @Query("category_id") String cid,
            @Query("video_type") String type,
            @Query("page") String page
    );


    /**
     * Multipart, so the video travels as a request part while every other field stays in the query
     * string.
     */
    @Multipart
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> uploadVideo(
            @Query("req") String uploadFileToServer,
            @Query("video_type") String type,
            @Query("user_id") String user_id,
            @Query("videoname") String str2,
            @Part MultipartBody.Part videoPart
    );


    /**
     * Generic call that sends only req, for requests with no other parameters.
     */
    @POST("videoapi.php?key=" + KEY + "&param_key=" + PURCHASE_KEY)
    Call<ResponseBody> postRequest(@Query("req") String str);

}
