/*
 * Fetches up to ten movies of one genre with Retrofit and passes them to the view holder for the
 * related section. setViews must be called before loadRelatedMovies, since both success paths
 * write through views.
 */
package com.elrinex.bestmovies.activity.details;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.elrinex.bestmovies.model.IndexableString;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.model.ModelSearch;

import java.util.ArrayList;

public class RelatedMoviesLoader {

    DetailActivity activity;
    DetailViewHolder views;

    public RelatedMoviesLoader(DetailActivity activity) {
        this.activity = activity;
    }

    public RelatedMoviesLoader setViews(DetailViewHolder views) {
        this.views = views;
        return this;
    }

    /**
     * genre must not be null: its id sets the search filter, and the same object is handed on to
     * showRelatedMovies for the More button.
     */
    public void loadRelatedMovies(final IndexableString genre) {
        final ModelSearch model = new ModelSearch();
        model.genre = genre.getId();
        model.count = 10;

        model.createMoviesCall().enqueue(new Callback<ArrayList<ModelMovie>>() {
            @Override
            public void onResponse(Call<ArrayList<ModelMovie>> call, Response<ArrayList<ModelMovie>> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so the views
                // can be updated directly.
                if (response.isSuccessful()) {
                    ArrayList<ModelMovie> movies = response.body();

                    // An empty body is handled in showRelatedMovies, which returns early and
                    // leaves the section unfilled.
                    views.showRelatedMovies(movies,genre);
                }
            }

            // Only this failure callback falls back to the proxy call, and only once. When
            // response.isSuccessful() is false, nothing is shown and no fallback is tried.
            @Override
            public void onFailure(Call<ArrayList<ModelMovie>> call, Throwable t) {
                // retry through the proxy call when the main call fails
                model.createMoviesProxyCall().enqueue(new Callback<ArrayList<ModelMovie>>() {
                    @Override
                    public void onResponse(Call<ArrayList<ModelMovie>> call, Response<ArrayList<ModelMovie>> response) {
                        if (response.isSuccessful()) {
                            ArrayList<ModelMovie> movies = response.body();

                            views.showRelatedMovies(movies,genre);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<ModelMovie>> call, Throwable t) {
                    }
                });
            }
        });
    }
}
