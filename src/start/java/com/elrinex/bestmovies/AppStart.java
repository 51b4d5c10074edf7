/*
 * Goes from the launcher to the next activity through AppTest's helpers, then waits until the list
 * has an adapter and every laid-out row has a poster drawable. To print every name, it scrolls
 * each position into view and idles the main looper so a view holder exists for it. It then
 * scrolls back to the top before drawing, so the saved image shows the first rows. It relies on
 * AppTest's freshStart having run first.
 */
package com.elrinex.bestmovies;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.awmovies.app.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host here, Robolectric, does: MyApp from the manifest, then the
 * launcher activity, with the stand-in server running (AppTest starts it). Once the movie list
 * shows, it prints the screen's title and the movies listed and writes the window to
 * target/start.png.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dmaven.test.redirectTestOutputToFile=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // startFromLauncher returns once the launcher activity is finishing, and startNext builds
        // whatever activity it started last.
        Activity screen = startNext(startFromLauncher());

        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerMovies);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is checked first because postersShown reads rows that only exist
                // once the adapter is set.
                return list.getAdapter() != null && postersShown(list);
            }
        });
        System.out.println("Screen: " + screen.getTitle());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // each row is scrolled to and the looper idled before it is read.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + ((TextView) row.findViewById(R.id.textName)).getText());
        }
        // Without this, the drawn window would show the last rows reached by the loop above.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels here only because the class runs in NATIVE graphics mode.
        window.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed only after compress has written the whole PNG.
        out.close();
        System.out.println("Window written to target/start.png");
    }

    /**
     * True only when at least one row is laid out and none of them lacks a poster drawable; with
     * three rows and one empty poster it returns false, and with no rows it also returns false so
     * waitFor keeps polling.
     */
    private static boolean postersShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.imagePoster)).getDrawable() == null) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }
}
