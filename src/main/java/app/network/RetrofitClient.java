package app.network;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Retrofit instance, built lazily on first use.
 */
public class RetrofitClient {

    public static Retrofit sInstance;
    /**
     * Second client, for the push-token base URL; ShareChat1MainActivity builds it on first use.
     */
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        // The null check is not synchronized, so two threads calling this at the same moment can
        // each build a client.
        if (sInstance == null) {

            final Retrofit.Builder retrofitBuilder = new Retrofit
                    .Builder()
                    .baseUrl(System.getProperty("videoapi.url", "https://videoapp.example/admin_panel/api/"));
            // Both client timeouts are set to 36000 seconds.
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // 36000 seconds is 10 hours, so slow requests are almost never cut off by these client
            // timeouts.
            clientBuilder.connectTimeout(36000L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(36000L, TimeUnit.SECONDS);
            // Gson turns responses into the ResponseBody type that every ApiService call declares.
            sInstance = retrofitBuilder
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sInstance;
    }

}
