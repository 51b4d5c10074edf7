/*
 * Runs the launcher end to end: first with both server paths answering, checking that server info
 * is stored and the full movie list is shown in order, then with the main API stopped, checking
 * that the launcher still gets server info through the redirect and opens the movie list. The
 * second test also starts the launcher again after calling freshStart by hand.
 */
package com.elrinex.bestmovies;

import android.app.Activity;

import com.awmovies.app.R;
import com.elrinex.bestmovies.activity.list.MovieListActivity;
import com.elrinex.bestmovies.model.ServerInfo;
import com.elrinex.bestmovies.storage.AppConfig;

import org.junit.Test;

import java.util.Arrays;

import movieserver.MovieServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AppStartTest extends AppTest {

    @Test
    public void launcherStoresServerInfoAndShowsTheMovies() throws Exception {
        Activity splash = startFromLauncher();
        // Both the stored config and the ServerInfo built from it must be non-empty, so a store
        // that keeps nothing fails here.
        assertFalse(AppConfig.isServerInfoEmpty());
        assertFalse(ServerInfo.build().isEmpty());

        MovieListActivity list = startNext(splash);
        // The list is compared in exact order, so any change in sorting or in the served data
        // breaks this.
        assertEquals("All Movies", list.getTitle().toString());
        assertEquals(Arrays.asList("Glass Meridian", "Red Desert Run", "Summer of Small Things", "Night Signal",
                "Paper Lanterns", "Orbit of Ash", "Quiet Rooms", "Laughing Tides", "The Iron Harbor"), names(list, R.id.recyclerMovies));
    }

    @Test
    public void launcherFallsBackToTheRedirectAndKeepsCurrentInfo() throws Exception {
        // Stopped before the launcher starts, so its very first request has to take the redirect
        // path.
        MovieServer.stopMain();
        Activity splash = startFromLauncher();
        assertFalse(ServerInfo.build().isEmpty());
        assertEquals(MovieListActivity.class.getName(), startNext(splash).getClass().getName());

        // The next start gets only last_updated back, and the stored info stays in use.
        freshStart();
        splash = startFromLauncher();
        assertFalse(AppConfig.isServerInfoEmpty());
        assertEquals(MovieListActivity.class.getName(), startNext(splash).getClass().getName());
    }
}
