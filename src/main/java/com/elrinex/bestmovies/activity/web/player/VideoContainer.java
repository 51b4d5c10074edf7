/*
 * A black, focusable frame that the host fills with a page's fullscreen view through
 * setContentView and empties with release. Taking focus lets it receive key events.
 * dispatchKeyEvent uses that to swallow the back key and turn one press into a single
 * onHideCustomView call.
 */
package com.elrinex.bestmovies.activity.web.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.elrinex.bestmovies.activity.offline.BrowserCallbacks;

/**
 * Holds a page's fullscreen view over the window. The back key leaves it through
 * BrowserCallbacks.onHideCustomView.
 */
public class VideoContainer extends FrameLayout {
    private final BrowserCallbacks callbacks;

    public VideoContainer(Context context, BrowserCallbacks callbacks) {
        super(context);
        this.callbacks = callbacks;
        setBackgroundColor(0xFF000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setContentView(View view) {
        // Holds one child at a time; any earlier view is removed first.
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
    }

    /**
     * Lets go of the content view.
     */
    public void release() {
        setKeepScreenOn(false);
        removeAllViews();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Both the down and up events are consumed, but only the up event reports, so one
            // press gives one call.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                callbacks.onHideCustomView();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
