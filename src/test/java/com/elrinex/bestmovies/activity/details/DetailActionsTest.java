/*
 * Exercises the actions on a detail screen reached through openDetail: the watch-list button under
 * denied and granted storage permission, play with its confirm dialog and watch history, the
 * report dialog with empty and filled input, and the related movies. The last test opens a second
 * detail screen with the main API down and then checks that the first screen's share, play and
 * watch-list actions still act on its own movie.
 */
package com.elrinex.bestmovies.activity.details;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.awmovies.app.R;
import com.elrinex.bestmovies.AppTest;
import com.elrinex.bestmovies.activity.list.MovieListActivity;
import com.elrinex.bestmovies.activity.web.WebActivity;
import com.elrinex.bestmovies.model.ModelSearch;
import com.elrinex.bestmovies.storage.AppConfig;
import com.elrinex.bestmovies.storage.WatchHistory;
import com.elrinex.bestmovies.storage.WatchList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import movieserver.MovieServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailActionsTest extends AppTest {
    /**
     * Both permissions in the order the screen asks for them; the comparison below is
     * order-sensitive.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static String text(DetailActivity activity, int id) {
        // Reads a TextView by id as a plain string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void watchListFollowsThePermissionAnswer() throws Exception {
        DetailActivity detail = openDetail("Quiet Rooms");

        // Denied: a message, and the list stays as it was.
        detail.findViewById(R.id.buttonAdd).performClick();
        // The shadow records the request instead of showing a prompt, so the answer is delivered
        // by hand on the next line.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(detail).getLastRequestedPermission().requestedPermissions));
        // Both entries are denied, matching the two permissions requested.
        detail.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("WRITE PERMISSION"));
        assertFalse(AppConfig.getWatchList().containsMovie(DetailActivity.nextMovie));

        // Granted: added, saved in fav.dat and read back; a second tap removes it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        detail.findViewById(R.id.buttonAdd).performClick();
        assertEquals("Remove from watch list", text(detail, R.id.textAdd));
        // getCreatedFromResId compares the icon by its drawable resource, since drawables have no
        // useful equality.
        assertEquals(R.drawable.ic_remove, shadowOf(((ImageView) detail.findViewById(R.id.imageAdd)).getDrawable()).getCreatedFromResId());
        // WatchList.load reads the saved list back, so this checks what was written, not only the
        // screen.
        assertEquals("Quiet Rooms", WatchList.load().getMovies().get(0).name);
        detail.findViewById(R.id.buttonAdd).performClick();
        assertEquals("Add to watch list", text(detail, R.id.textAdd));
        // The same button toggles, so the second tap removes the movie and the saved list ends
        // empty.
        assertTrue(WatchList.load().getMovies().isEmpty());
    }

    @Test
    public void playAsksThenOpensThePlayUrlAndRecordsTheHistory() throws Exception {
        DetailActivity detail = openDetail("Orbit of Ash");
        detail.findViewById(R.id.buttonPlay).performClick();
        // The history is written on the tap itself, before the dialog is answered.
        assertEquals("Orbit of Ash", WatchHistory.load().getMovies().get(0).name);
        // Nothing is started until the dialog's positive button is pressed.
        assertNull(shadowOf(detail).getNextStartedActivity());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so anything the click posted to the main looper runs before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.example.com/play/orbit-of-ash", intent.getStringExtra("url"));
    }

    @Test
    public void reportSendsANonEmptyText() throws Exception {
        DetailActivity detail = openDetail("Laughing Tides");

        detail.findViewById(R.id.buttonReport).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first report is confirmed with the input left empty.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // An empty report sends nothing, so no intent is queued.
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.buttonReport).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("The second site is down");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // A filled report goes out through the system chooser; the text sits in the wrapped
        // intent's EXTRA_TEXT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Laughing Tides"));
        assertTrue(text.contains("https://www.example.com/watch/laughing-tides"));
        assertTrue(text.contains("The second site is down"));
    }

    @Test
    public void relatedMoviesShareTheFirstGenreAndOpen() throws Exception {
        DetailActivity detail = openDetail("Night Signal");
        // The related list holds only these two movies, in this order.
        assertEquals(Arrays.asList("Glass Meridian", "The Iron Harbor"), names(detail, R.id.recyclerMovies));

        // The more button opens the full list for the same genre.
        detail.findViewById(R.id.buttonMore).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MovieListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, ((ModelSearch) intent.getParcelableExtra("search")).genre);

        // With the main API down, the related movies come through the redirect endpoint.
        MovieServer.stopMain();
        tapMovie(detail, R.id.recyclerMovies, "The Iron Harbor");
        // startNext takes the detail intent the tap queued, since the share and play checks below
        // read later intents from the same queue.
        DetailActivity next = startNext(detail);
        assertEquals("The Iron Harbor", text(next, R.id.textName));
        assertEquals(Arrays.asList("Red Desert Run", "Orbit of Ash"), names(next, R.id.recyclerMovies));

        // Back on the first screen, share, play and the watch list act on its own movie.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menu_share));
        Intent share = (Intent) shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The trailing newline pins the whole title, so a longer title starting with the same
        // words would fail.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Movie title: Night Signal\n"));
        detail.findViewById(R.id.buttonPlay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.example.com/play/night-signal", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
        // The newest history entry is this screen's movie, not the one shown on the second screen.
        assertEquals("Night Signal", WatchHistory.load().getMovies().get(0).name);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        detail.findViewById(R.id.buttonAdd).performClick();
        assertEquals("Remove from watch list", text(detail, R.id.textAdd));
        assertEquals("Night Signal", WatchList.load().getMovies().get(0).name);
    }
}
