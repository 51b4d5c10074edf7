/*
 * Wraps a WebView built in code for the given activity, with JavaScript on. Its events go to that
 * activity, cast to BrowserCallbacks: page start and finish as loading state, progress
 * percentages, and entering or leaving fullscreen views. The remaining methods pass straight
 * through to the WebView. The host adds getView() to its layout and drives the tab through these
 * methods.
 */
package com.elrinex.bestmovies.activity.offline;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One browser tab: a WebView whose page events go to the hosting activity's BrowserCallbacks.
 * A load error of the main frame shows the offline page for the failing url.
 */
public class WebTab {
    private final WebView webView;
    private final BrowserCallbacks callbacks;

    /**
     * The activity must implement BrowserCallbacks. A saved state, when given, is restored.
     */
    public WebTab(Activity activity, Bundle savedState) {
        // The cast throws ClassCastException at construction if the activity does not implement
        // BrowserCallbacks.
        callbacks = (BrowserCallbacks) activity;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callbacks.onLoadingStateChanged(url, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                callbacks.onLoadingStateChanged(url, true);
            }

            // Called for the main frame only.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Replaces the error page with generated HTML. With a null base URL the page loads
                // as about:blank, so the failing address reaches it only through the generated
                // markup.
                view.loadDataWithBaseURL(null, OfflinePage.buildOfflinePage(failingUrl), "text/html", "UTF-8", null);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                callbacks.onProgressChanged(newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                callbacks.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                callbacks.onHideCustomView();
            }
        });
        // restoreState brings back the back-forward list from an earlier saveState bundle. With
        // null, the tab stays blank until loadUrl.
        if (savedState != null) {
            webView.restoreState(savedState);
        }
    }

    public View getView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Never null: a page without a title gives "".
     */
    public String getTitle() {
        String title = webView.getTitle();
        return title == null ? "" : title;
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void reload() {
        webView.reload();
    }

    public void setVisibility(int visibility) {
        webView.setVisibility(visibility);
    }
}
