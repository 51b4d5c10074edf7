/*
 * Checks that WatchList and WatchHistory keep movies unique by id, newest first, and save every
 * change; each check reloads through load() after editing. The movie helper builds a minimal movie
 * for an id, and ids reduces a list to its ids for comparison.
 */
package com.elrinex.bestmovies.storage;

import com.elrinex.bestmovies.AppTest;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.utils.FileStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WatchStorageRulesTest extends AppTest {

    private static ModelMovie movie(int id) {
        ModelMovie movie = new ModelMovie();
        movie.id = id;
        movie.name = "Movie " + id;
        return movie;
    }

    private static List<Integer> ids(List<ModelMovie> movies) {
        List<Integer> ids = new ArrayList<>();
        for (ModelMovie movie : movies) {
            ids.add(movie.id);
        }
        return ids;
    }

    /**
     * Adding movie 1 a second time leaves a single entry and does not move it to the front, so the
     * order stays 2, 1. containsMovie and removeMovie match a new object by its id, and
     * removeMovie returns false once nothing matches.
     */
    @Test
    public void watchListIsUniqueByIdNewestFirstAndSaved() {
        WatchList list = WatchList.load();
        list.addMovie(movie(1));
        list.addMovie(movie(2));
        list.addMovie(movie(1));
        assertEquals(Arrays.asList(2, 1), ids(WatchList.load().getMovies()));
        assertTrue(list.containsMovie(movie(2)));

        assertTrue(list.removeMovie(movie(2)));
        assertFalse(list.removeMovie(movie(2)));
        assertEquals(Arrays.asList(1), ids(WatchList.load().getMovies()));
    }

    /**
     * After 31 adds, the oldest id, 1, drops out to keep 30 entries. Adding 5 again moves it to
     * the front, giving 5, 31, 30, and so on down to 3, 2.
     */
    @Test
    public void historyMovesARepeatToTheFrontAndKeepsTheNewest30() {
        WatchHistory history = WatchHistory.load();
        for (int id = 1; id <= 31; id++) {
            history.addMovie(movie(id));
        }
        history.addMovie(movie(5));
        List<Integer> ids = ids(WatchHistory.load().getMovies());
        assertEquals(30, ids.size());
        assertEquals(Arrays.asList(5, 31, 30), ids.subList(0, 3));
        assertEquals(Arrays.asList(3, 2), ids.subList(28, 30));
    }

    /**
     * Unparseable JSON in fav.dat and an empty array in hst.dat must both load as empty lists
     * rather than failing.
     */
    @Test
    public void corruptFilesLoadAsEmpty() throws Exception {
        FileStorage.writeFile(RuntimeEnvironment.getApplication(), "{not json", "fav.dat");
        FileStorage.writeFile(RuntimeEnvironment.getApplication(), "[]", "hst.dat");
        assertTrue(WatchList.load().getMovies().isEmpty());
        assertTrue(WatchHistory.load().getMovies().isEmpty());
    }
}
