/*
 * Lazily builds one Retrofit client for the redirect base URL and caches the RedirectApi proxy
 * created from it, apart from the main service factory. The HTTP client logs full request and
 * response bodies and waits up to 20 seconds to connect and to read.
 */
package com.elrinex.bestmovies.network;

import com.elrinex.bestmovies.ApiUrls;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RedirectServiceFactory {

    private static Retrofit retrofit = null;
    private static RedirectApi redirectApi = null;

    /**
     * Built on the first call from getRetrofit and reused on every later call.
     */
    public static RedirectApi getRedirectApi() {
        if (redirectApi == null) {
            retrofit = getRetrofit();
            redirectApi = retrofit.create(RedirectApi.class);
        }

        return redirectApi;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiUrls.getRedirectBaseUrl())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
