/*
 * Mirrors the movie-list and server-info calls, but sends both to redirect.php and adds a redirect
 * form field that carries a base URL. Each is a form-encoded POST that asks for JSON, and Gson
 * parses the reply into the same model types as the direct calls.
 */
package com.elrinex.bestmovies.network;

import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.model.ServerInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RedirectApi {
    /**
     * Takes the same filter and paging fields as the direct movie list, in the same order, with
     * the base URL passed last as the redirect field.
     */
    @POST("redirect.php")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Call<ArrayList<ModelMovie>> fetchMoviesRedirect(@Field("name") String name,
                                                    @Field("year") String year,
                                                    @Field("genre") int genre,
                                                    @Field("country") int country,
                                                    @Field("orderby") int orderBy,
                                                    @Field("offset") int offset,
                                                    @Field("count") int count,
                                                    @Field("type") int type,
                                                    @Field("optional") String optional,
                                                    @Field("redirect") String baseUrl
    );

    /**
     * Uses the same endpoint as the movie list; only the fields sent and the reply type differ.
     */
    @POST("redirect.php")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Call<ServerInfo> fetchServerInfoRedirect(
            @Field("last_updated") String lastUpdated,
            @Field("optional") String optional,
            @Field("redirect") String baseUrl
    );
}
