/*
 * Drives WebActivity without loading real pages: setup stores server info, opens the activity for
 * one url and finds the WebView inside the webView frame, then tests call the WebViewClient and
 * WebChromeClient callbacks by hand and read back the title, refresh icon, progress bar, title
 * bar, offline page and full-screen video state. Looper idling stands in for time passing wherever
 * the activity posts delayed work.
 */
package com.elrinex.bestmovies.activity.web;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.awmovies.app.R;
import com.elrinex.bestmovies.AppTest;
import com.elrinex.bestmovies.InterstitialAds;
import com.elrinex.bestmovies.activity.web.player.VideoContainer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTest {
    /**
     * Every test opens this url and the loaded-url and offline-page checks compare against it.
     */
    private static final String URL = "https://www.example.com/watch/night-signal";

    private WebActivity web;
    private WebView webView;
    private ShadowWebView shadowWeb;

    @Before
    public void openBrowser() throws Exception {
        loadServerInfo();
        web = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(RuntimeEnvironment.getApplication(), "Night Signal", URL)).setup().get();
        // 200 ms of looper time lets the activity run what it posted after setup, including adding
        // the WebView and loading the url.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The WebView is the frame's first child, not the frame itself.
        webView = (WebView) ((FrameLayout) web.findViewById(R.id.webView)).getChildAt(0);
        shadowWeb = shadowOf(webView);
        assertEquals(URL, shadowWeb.getLastLoadedUrl());
    }

    private String title() {
        return ((TextView) web.findViewById(R.id.textTitle)).getText().toString();
    }

    private int refreshIcon() {
        // Identifies the refresh button's icon by the resource it was created from.
        return shadowOf(((ImageButton) web.findViewById(R.id.buttonRefresh)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pageLoadSetsTitleIconsAndProgressAndRefreshStopsOrReloads() {
        ProgressBar progress = (ProgressBar) web.findViewById(R.id.progress);
        // The shadow loads no pages, so page events are sent to the activity's own clients by
        // hand.
        shadowWeb.getWebViewClient().onPageStarted(webView, URL, null);
        assertEquals("Loading...", title());
        assertEquals(R.drawable.ic_action_close, refreshIcon());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowWeb.getWebChromeClient().onProgressChanged(webView, 40);
        shadowWeb.getWebChromeClient().onProgressChanged(webView, 30);
        // 30 after 40 leaves the bar at 40, so progress never moves backwards while loading.
        assertEquals(40, progress.getProgress());

        // Refresh while loading stops and shows the title; the stand-in's title is the url.
        web.findViewById(R.id.buttonRefresh).performClick();
        assertEquals(URL, title());
        // The first tap while loading stops instead of reloading, so no reload is counted yet.
        assertEquals(0, shadowWeb.getReloadInvocations());
        web.findViewById(R.id.buttonRefresh).performClick();
        // After the stop, the same button reloads.
        assertEquals(1, shadowWeb.getReloadInvocations());

        // A finished page whose title holds "http" shows the name.
        shadowWeb.getWebViewClient().onPageStarted(webView, URL, null);
        shadowWeb.getWebChromeClient().onProgressChanged(webView, 100);
        shadowWeb.getWebViewClient().onPageFinished(webView, URL);
        assertEquals("Night Signal", title());
        assertEquals(R.drawable.ic_action_refresh, refreshIcon());
        // 300 ms lets the delayed hide of the progress bar run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, progress.getVisibility());

        // The title bar slides out 2 s after the last touch, and in on the next one.
        View titleBar = web.findViewById(R.id.layoutTitleBar);
        // 3 s of looper time passes the 2 s delay after the last touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, titleBar.getVisibility());
        // A single ACTION_DOWN at (0, 0) counts as a touch and brings the bar back at once.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, titleBar.getVisibility());
    }

    @Test
    public void mainFrameErrorShowsTheOfflinePage() {
        // An error for the main url replaces the page with one built in code.
        shadowWeb.getWebViewClient().onReceivedError(webView, -2, "host lookup failed", URL);
        String page = shadowWeb.getLastLoadDataWithBaseURL().data;
        // The offline page holds a script that sends the browser back to the failed url.
        assertTrue(page.contains("window.location.href = \"" + URL + "\""));
    }

    @Test
    public void customViewCoversTheWindowAndLeavesWithTheBackKey() {
        // A one-element array lets the anonymous callback record that it ran.
        final boolean[] hidden = {false};
        ViewGroup decor = (ViewGroup) web.getWindow().getDecorView();
        // The decor's child count before the video is shown, used as the index of the added
        // container and to check that everything is removed on exit.
        int children = decor.getChildCount();
        View video = new FrameLayout(web);
        shadowWeb.getWebChromeClient().onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                hidden[0] = true;
            }
        });
        // The container is added right after the existing children, with the video as its first
        // child.
        VideoContainer container = (VideoContainer) decor.getChildAt(children);
        assertEquals(video, container.getChildAt(0));
        // Showing the video adds two views to the decor, both of which must be gone after back.
        assertEquals(children + 2, decor.getChildCount());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, web.getRequestedOrientation());
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // An interstitial is loaded while the video is shown.
        assertTrue(InterstitialAds.getInterstitial().isLoaded());

        // The back key is handled on ACTION_UP, sent straight to the container.
        container.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Leaving calls the WebView's hide callback.
        assertTrue(hidden[0]);
        assertEquals(children, decor.getChildCount());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, web.getRequestedOrientation());
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        // Leaving undoes each step: views removed, WebView visible, orientation and full-screen
        // flag restored, and the interstitial no longer loaded.
        assertFalse(InterstitialAds.getInterstitial().isLoaded());
    }
}
