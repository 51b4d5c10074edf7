/*
 * Declares the Retrofit calls to the main movie server. Each is a form-encoded POST that asks for
 * JSON, and its relative path resolves against the base URL of the Retrofit instance that creates
 * the proxy. One call fetches server settings as a ServerInfo; the other fetches a page of movies.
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

public interface MovieApi {
    @POST("vars.php")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Call<ServerInfo> fetchServerInfo(
            @Field("last_updated") String lastUpdated,
            @Field("optional") String optional
    );

    /**
     * Filters by name, year, genre, country and type, sorts by orderby, and pages with offset and
     * count. Gson parses the reply into a list of ModelMovie.
     */
    @POST("movies.php")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Call<ArrayList<ModelMovie>> fetchMovies(@Field("name") String name,
                                            @Field("year") String year,
                                            @Field("genre") int genre,
                                            @Field("country") int country,
                                            @Field("orderby") int orderBy,
                                            @Field("offset") int offset,
                                            @Field("count") int count,
                                            @Field("type") int type,
                                            @Field("optional") String optional
    );
}
