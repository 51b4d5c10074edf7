/*
 * Base for the app's Robolectric tests. freshStart runs before every test; the static helpers are
 * then chained: startFromLauncher or a built activity, startNext for whatever it launched, names
 * and tapMovie for lists, and openDetail combining them to reach a detail screen. waitFor is the
 * polling loop they all rely on, because server answers come on other threads and their results
 * are posted to the main looper, which only runs when idled.
 */
package com.elrinex.bestmovies;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.awmovies.app.R;
import com.elrinex.bestmovies.activity.details.DetailActivity;
import com.elrinex.bestmovies.activity.list.MovieListActivity;
import com.elrinex.bestmovies.model.ModelSearch;

import com.elrinex.bestmovies.network.ServiceFactory;
import com.elrinex.bestmovies.storage.AppConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import movieserver.MovieServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test as a fresh start of the app against the stand-in server: the app's static caches
 * are cleared, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshStart() throws Exception {
        // The server is started before any cache is cleared, so every test begins with it
        // answering.
        MovieServer.start();
        // getDeclaredField throws NoSuchFieldException when any of these fields is renamed or
        // removed, which fails every test in setup.
        for (Field field : new Field[]{AppConfig.class.getDeclaredField("serverInfo"), AppConfig.class.getDeclaredField("watchList"),
                AppConfig.class.getDeclaredField("watchHistory"), InterstitialAds.class.getDeclaredField("interstitial")}) {
            field.setAccessible(true);
            // Passing null as the target works only because each of these fields is static.
            field.set(null, null);
        }
    }

    /**
     * Idles the main looper until the condition holds, while network threads answer.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 s; fail throws an AssertionError, which is what ends the loop when
        // the condition never holds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs the tasks already posted to the main looper, and the short sleep gives
            // the network threads time to answer before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Stores the server info the way the launcher does, from vars.php.
     */
    public static void loadServerInfo() throws Exception {
        // execute runs the Retrofit call synchronously on the test thread, so the info is stored
        // before this method returns; for an unsuccessful response body is null, and that null is
        // what gets passed on.
        AppConfig.setServerInfo(ServiceFactory.getMovieApi().fetchServerInfo("0", ApiParams.getKey()).execute().body());
    }

    /**
     * Starts the activity that the given one asked for last, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call returns
        // the next started intent or null, which the tests use to check that nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Only works for explicit intents, whose component names the class to build.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // layout is ready when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the launcher activity, found through the package manager as the host finds it, and
     * waits until it is done.
     */
    public static Activity startFromLauncher() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the test follows the
        // manifest rather than naming a class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        final Activity splash = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The launcher counts as done once it has called finish, which is also when it has
                // started the next activity.
                return splash.isFinishing();
            }
        });
        return splash;
    }

    /**
     * The names in the rows of a movie list, once the movies have come.
     */
    public static List<String> names(Activity activity, int listId) throws Exception {
        final RecyclerView recycler = activity.findViewById(listId);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits only for an adapter, not for any item count.
                return recycler.getAdapter() != null;
            }
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Each position is bound into a fresh holder of view type 0 instead of reading
            // laid-out rows, so off-screen items are read too; every row must use a layout with
            // textName.
            RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
            recycler.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.textName)).getText().toString());
        }
        return names;
    }

    /**
     * Taps the row of the named movie in a movie list.
     */
    public static void tapMovie(Activity activity, int listId, String name) throws Exception {
        // indexOf gives -1 for a missing name, which the assertion turns into a readable failure.
        int position = names(activity, listId).indexOf(name);
        assertTrue(name + " not listed", position >= 0);
        RecyclerView recycler = activity.findViewById(listId);
        // The row is scrolled to and the looper idled so that a holder exists for this position
        // before it is clicked.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Opens the named movie's detail screen from the list of all movies, as a user would.
     */
    public static DetailActivity openDetail(String name) throws Exception {
        // The list activity is built directly, not reached through the launcher, so the server
        // info the launcher would store has to be loaded first.
        loadServerInfo();
        MovieListActivity list = Robolectric.buildActivity(MovieListActivity.class,
                MovieListActivity.createIntent(RuntimeEnvironment.getApplication(), ModelSearch.createMoviesModel())).setup().get();
        tapMovie(list, R.id.recyclerMovies, name);
        return startNext(list);
    }
}
