package app.network;

import i.c0;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Retrofit instance, built lazily on first use.
 */
public class RetrofitClient {

    public static Retrofit sInstance;

    public static Retrofit getClient() {
        // The null check is not synchronized, so two threads calling this at the same moment can
        // each build a client.
        if (sInstance == null) {

            final Retrofit.Builder retrofitBuilder = new Retrofit
                    .Builder()
                    .baseUrl("https://videoapp.example/admin_panel/api/");
            // Both client timeouts are set to 36000 seconds.
            final c0.b clientBuilder = new c0.b();
            // 36000 seconds is 10 hours, so slow requests are almost never cut off by these client
            // timeouts.
            clientBuilder.u_2 = i.l0.e.c("timeout", 36000L, TimeUnit.SECONDS);
            clientBuilder.t_2 = i.l0.e.c("timeout", 36000L, TimeUnit.SECONDS);
            // Gson turns responses into the i0 body type that every ApiService call declares.
            sInstance = retrofitBuilder
                    .client(new c0(clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sInstance;
    }

}
