package com.elrinex.bestmovies;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.awmovies.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import movieserver.MovieServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host here, Robolectric, does: MyApp from the manifest, then the
 * launcher activity, with the stand-in server running. Once the movie list shows, it prints the
 * screen's title and the movies listed and writes the window to target/start.png.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MovieServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);

        Intent next = null;
        while (next == null && !timedOut()) {
            idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException("The launcher opened no screen.");
        }
        screen = open(next);

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerMovies);
        while ((list.getAdapter() == null || !postersShown(list)) && !timedOut()) {
            idle();
        }
        System.out.println("Screen: " + screen.getTitle());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + ((TextView) row.findViewById(R.id.textName)).getText());
        }
        list.scrollToPosition(0);
        idle();

        View window = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Window written to target/start.png");
    }

    private final long end = System.currentTimeMillis() + 20000;

    private boolean timedOut() {
        return System.currentTimeMillis() > end;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    private static boolean postersShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.imagePoster)).getDrawable() == null) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }
}
