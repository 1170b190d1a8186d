package com.renbetor.app.RetrofitApi;

import android.os.Handler;
import android.os.Looper;

import com.renbetor.app.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client. The base URL is Constants.BASE_URL unless the system property
 * "app.base_url" names another one (ending in "/api/").
 */
public class RestClient {

    public static final String BASE_URL_PROPERTY = "app.base_url";

    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, Constants.BASE_URL);
    }

    public static Retrofit getApiClient() {
        String baseUrl = getBaseUrl();
        // Rebuilt when the base URL setting has changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the screens on the main thread, as Retrofit does on a phone.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
