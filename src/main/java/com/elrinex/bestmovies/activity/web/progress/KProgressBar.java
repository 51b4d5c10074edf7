/*
 * Forces the platform horizontal style through the default style attribute and a range of 0 to
 * 100, matching WebView progress percentages.
 */
package com.elrinex.bestmovies.activity.web.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The browser's page progress: a horizontal bar from 0 to 100.
 */
public class KProgressBar extends ProgressBar {
    public KProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
