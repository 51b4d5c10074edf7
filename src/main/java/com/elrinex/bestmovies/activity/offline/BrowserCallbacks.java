/*
 * Implemented by the activity that hosts a WebTab, which casts that activity to this type. The tab
 * forwards WebView page, progress and fullscreen events here, and VideoContainer calls
 * onHideCustomView when back is pressed.
 */
package com.elrinex.bestmovies.activity.offline;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * What a WebTab reports to the activity that hosts it.
 */
public interface BrowserCallbacks {
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void showCustomView(View view, WebChromeClient.CustomViewCallback callback, int orientation);

    void onHideCustomView();

    void onProgressChanged(int progress);

    void onLoadingStateChanged(String url, boolean finished);
}
