package com.elrinex.bestmovies.activity.details;

import c.b_2;
import c.d;
import c.l;

import com.elrinex.bestmovies.model.IndexableString;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.model.ModelSearch;

import java.util.ArrayList;

/**
 * Loads movies sharing one genre into the detail screen's related list.
 */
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

    public void loadRelatedMovies(final IndexableString genre) {
        final ModelSearch model = new ModelSearch();
        model.genre = genre.getId();
        // At most ten are requested. The current movie may be among them and is dropped when the
        // list is shown.
        model.count = 10;

        model.createMoviesCall().a(new d<ArrayList<ModelMovie>>() {
            @Override
            public void a(b_2<ArrayList<ModelMovie>> call, l<ArrayList<ModelMovie>> response) {
                if (response.a()) {
                    ArrayList<ModelMovie> movies = response.b();

                    views.showRelatedMovies(movies,genre);
                }
            }

            // Only this failure callback falls back to the proxy call, and only once. When
            // response.a() is false, nothing is shown and no fallback is tried.
            @Override
            public void a(b_2<ArrayList<ModelMovie>> call, Throwable t) {
                // retry through the proxy call when the main call fails
                model.createMoviesProxyCall().a(new d<ArrayList<ModelMovie>>() {
                    @Override
                    public void a(b_2<ArrayList<ModelMovie>> call, l<ArrayList<ModelMovie>> response) {
                        if (response.a()) {
                            ArrayList<ModelMovie> movies = response.b();

                            views.showRelatedMovies(movies,genre);
                        }
                    }

                    // A second failure is ignored, so the related list stays empty.
                    @Override
                    public void a(b_2<ArrayList<ModelMovie>> call, Throwable t) {
                    }
                });
            }
        });
    }
}
