/*
 * Shows the result of one ModelSearch, which arrives in the launching Intent as a Parcelable. The
 * createIntent overloads build that search from a genre name, a genre entry or a ready model.
 * onCreate reads it back, titles the screen with it and starts loadMovies. The reply, from the
 * main call or its proxy fallback, goes through showMovies, which builds a fresh adapter whose row
 * clicks open DetailActivity for the movie at that position.
 */
package com.elrinex.bestmovies.activity.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.awmovies.app.R;
import com.elrinex.bestmovies.activity.details.DetailActivity;
import com.elrinex.bestmovies.adapter.MovieListAdapter;
import com.elrinex.bestmovies.custom.BaseActivity;
import com.elrinex.bestmovies.custom.adapter.BaseRecyclerAdapter;
import com.elrinex.bestmovies.model.IndexableString;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.model.ModelSearch;
import com.elrinex.bestmovies.storage.AppConfig;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The movies of one search. A row opens the movie's detail screen.
 */
public class MovieListActivity extends BaseActivity {
    /**
     * Extra key under which the search travels from createIntent to onCreate; both must use this
     * same key.
     */
    private static final String KEY_SEARCH = "search";

    private ModelSearch search;
    private RecyclerView moviesList;

    /**
     * "All", empty or unknown genre names list all movies.
     */
    public static Intent createIntent(Context context, String genre) {
        // Resolves the name through the static lists of the stored server info, which
        // SplashActivity stores before it opens this screen.
        ModelSearch model = ModelSearch.createMoviesModel();
        model.genre = AppConfig.getServerInfo().statics.getGenreId(genre);
        return createIntent(context, model);
    }

    public static Intent createIntent(Context context, IndexableString genre) {
        ModelSearch model = ModelSearch.createMoviesModel();
        model.genre = genre.getId();
        return createIntent(context, model);
    }

    public static Intent createIntent(Context context, ModelSearch model) {
        Intent intent = new Intent(context, MovieListActivity.class);
        intent.putExtra(KEY_SEARCH, model);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_list);

        // Precondition: the Intent must come from createIntent, since search is used below without
        // a null check.
        search = getIntent().getParcelableExtra(KEY_SEARCH);
        setToolbarTitle(search.getSearchName());
        moviesList = findViewById(R.id.recyclerMovies);

        loadMovies();
    }

    /**
     * Falls back once to the proxy call when the main call fails, as RelatedMoviesLoader does.
     */
    private void loadMovies() {
        // Both calls are asynchronous; Retrofit delivers callbacks on the Android main thread, so
        // showMovies can touch views directly.
        search.createMoviesCall().enqueue(new Callback<ArrayList<ModelMovie>>() {
            @Override
            public void onResponse(Call<ArrayList<ModelMovie>> call, Response<ArrayList<ModelMovie>> response) {
                showMovies(response);
            }

            @Override
            public void onFailure(Call<ArrayList<ModelMovie>> call, Throwable t) {
                // The fallback runs only on a transport failure. An HTTP error reply from the main
                // call goes to showMovies and is not retried.
                search.createMoviesProxyCall().enqueue(new Callback<ArrayList<ModelMovie>>() {
                    @Override
                    public void onResponse(Call<ArrayList<ModelMovie>> call, Response<ArrayList<ModelMovie>> response) {
                        showMovies(response);
                    }

                    // A second failure is ignored, so the list stays empty.
                    @Override
                    public void onFailure(Call<ArrayList<ModelMovie>> call, Throwable t) {
                    }
                });
            }
        });
    }

    /**
     * Shows the movies of a successful reply; any other reply leaves the list empty.
     */
    private void showMovies(Response<ArrayList<ModelMovie>> response) {
        if (!response.isSuccessful()) {
            return;
        }
        // The list is final so the click listener can read it. Clicks index it by adapter
        // position, which matches because the adapter shows this same list.
        final ArrayList<ModelMovie> movies = response.body();
        // Each successful reply builds a new adapter, which replaces any earlier one on the
        // RecyclerView.
        MovieListAdapter adapter = new MovieListAdapter(this, movies);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(DetailActivity.createIntent(context, movies.get(position)));
            }
        });
        moviesList.setAdapter(adapter);
    }
}
