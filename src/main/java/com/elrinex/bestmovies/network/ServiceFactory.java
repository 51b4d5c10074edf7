/*
 * Holds a lazily built Retrofit client for the main base URL and the MovieApi proxy created from
 * it, both cached in static fields for the life of the process. Static setters store session and
 * device details. The HTTP client logs full bodies and sets no timeouts of its own, unlike the
 * redirect client with its 20-second limits.
 */
package com.elrinex.bestmovies.network;

import com.google.gson.Gson;
import com.elrinex.bestmovies.ApiUrls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    private static Retrofit retrofit = null;
    private static MovieApi movieApi = null;

    /**
     * These five fields are written through the setters below; each keeps the last value set and
     * is null until then.
     */
    private static String sessionToken;
    private static String deviceId;
    private static String appVersion;
    private static String platform;
    private static String countryCode;
    private static String optionalA = "";
    private static String optionalB = "";

    private static Gson gson = new Gson();

    public static void setSessionToken(String value) {
        sessionToken = value;
    }

    public static void setDeviceId(String value) {
        deviceId = value;
    }

    public static void setAppVersion(String value) {
        appVersion = value;
    }

    public static void setPlatform(String value) {
        platform = value;
    }

    public static void setCountryCode(String value) {
        countryCode = value;
    }


    /**
     * The first call builds the Retrofit client if needed and creates the proxy; later calls
     * return the same proxy.
     */
    public static MovieApi getMovieApi() {
        if (movieApi == null) {
            retrofit = getRetrofit();

            movieApi = retrofit.create(MovieApi.class);
        }

        return movieApi;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiUrls.getBaseUrl())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
