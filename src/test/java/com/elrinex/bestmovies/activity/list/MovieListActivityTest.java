/*
 * Opens the movie list for a genre name and checks its rows, first with the main API answering and
 * then with it stopped after server info is stored, expecting the same rows in the same order
 * either way. The first test also taps a row and checks which detail screen opens.
 */
package com.elrinex.bestmovies.activity.list;

import android.widget.TextView;

import com.awmovies.app.R;
import com.elrinex.bestmovies.AppTest;
import com.elrinex.bestmovies.activity.details.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import movieserver.MovieServer;

import static org.junit.Assert.assertEquals;

public class MovieListActivityTest extends AppTest {
    /**
     * The exact order expected for the drama list in both tests.
     */
    private static final List<String> DRAMA = Arrays.asList("Summer of Small Things", "Night Signal", "Paper Lanterns", "Quiet Rooms");

    /**
     * Builds the list from a genre name through the createIntent overload that takes a string.
     */
    private MovieListActivity openGenre(String genre) {
        return Robolectric.buildActivity(MovieListActivity.class,
                MovieListActivity.createIntent(RuntimeEnvironment.getApplication(), genre)).setup().get();
    }

    @Test
    public void genreListShowsThatGenreAndATapOpensTheMovie() throws Exception {
        // The list activity is built directly, so server info has to be stored first.
        loadServerInfo();
        MovieListActivity list = openGenre("Drama");
        assertEquals(DRAMA, names(list, R.id.recyclerMovies));

        tapMovie(list, R.id.recyclerMovies, "Paper Lanterns");
        DetailActivity detail = startNext(list);
        assertEquals("Paper Lanterns", ((TextView) detail.findViewById(R.id.textName)).getText().toString());
    }

    @Test
    public void listComesThroughTheRedirectWhenTheMainApiIsDown() throws Exception {
        loadServerInfo();
        // Stopped after the info is stored, so only the list request has to go through the
        // redirect.
        MovieServer.stopMain();
        assertEquals(DRAMA, names(openGenre("Drama"), R.id.recyclerMovies));
    }
}
