/*
 * Moves a bar with translationY between its resting place and one bar height past the top or
 * bottom edge, over 250 ms.
 */
package com.elrinex.bestmovies.util;

import android.app.Activity;
import android.view.View;

/**
 * Slides a bar in from, or out to, one edge of the screen.
 */
public class ToolbarAnimator {
    private static final long DURATION = 250;

    public enum ToolbarPosition {TOP, BOTTOM}

    /**
     * The bar is visible at once and slides in from the edge.
     */
    public static void show(Activity activity, View bar, ToolbarPosition position) {
        // Cancelling first stops a running hide, whose end action would otherwise set the bar GONE
        // after this show.
        bar.animate().cancel();
        bar.setVisibility(View.VISIBLE);
        bar.setTranslationY(offset(bar, position));
        bar.animate().translationY(0).setDuration(DURATION).start();
    }

    /**
     * The bar slides out to the edge and is gone when it gets there.
     */
    public static void hide(Activity activity, final View bar, ToolbarPosition position) {
        bar.animate().cancel();
        bar.animate().translationY(offset(bar, position)).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                bar.setVisibility(View.GONE);
            }
        }).start();
    }

    private static float offset(View bar, ToolbarPosition position) {
        // Example: a bar 56 px high gives -56 for TOP and 56 for BOTTOM. A bar not yet laid out
        // has height 0 and does not move.
        return position == ToolbarPosition.TOP ? -bar.getHeight() : bar.getHeight();
    }
}
