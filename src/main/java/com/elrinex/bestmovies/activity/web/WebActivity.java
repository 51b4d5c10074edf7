/*
 * Hosts one browser tab for a name and URL passed as intent extras, adding banner ads and
 * fullscreen video handling around it. onCreate reads the extras, builds the views, enables
 * cookies and, 200 ms later, creates a WebTab whose view goes into the web container. The tab
 * reports back through the BrowserCallbacks methods: progress and loading state drive the progress
 * bar, title and refresh button, and showCustomView/onHideCustomView put a video overlay and an ad
 * container on the window's decor view and later take them off again. One handler runs every
 * delayed task, both ad listeners share adCounter and adDisplayed, and loading decides what the
 * refresh button does.
 */
package com.elrinex.bestmovies.activity.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.awmovies.app.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.elrinex.bestmovies.InterstitialAds;
import com.elrinex.bestmovies.activity.offline.BrowserCallbacks;
import com.elrinex.bestmovies.activity.offline.WebTab;
import com.elrinex.bestmovies.activity.web.player.VideoContainer;
import com.elrinex.bestmovies.activity.web.progress.KProgressBar;
import com.elrinex.bestmovies.custom.BaseActivity;
import com.elrinex.bestmovies.model.StartupControl;
import com.elrinex.bestmovies.storage.AppConfig;
import com.elrinex.bestmovies.util.ToolbarAnimator;

public class WebActivity extends BaseActivity implements View.OnClickListener, BrowserCallbacks {

    protected LinearLayout titleBar;
    protected TextView titleView;
    protected LinearLayout bannerContainer;
    protected KProgressBar progressBar;
    protected ImageButton backButton;
    private ImageButton refreshButton;
    /**
     * Built fresh on each showCustomView and attached to the decor view; removeFullscreenAd
     * detaches it and sets this back to null.
     */
    LinearLayout fullscreenAdContainer;

    FrameLayout webViewContainer;

    /**
     * Runs the delayed tab creation, ad hints, progress-bar hiding and title-bar hiding; onDestroy
     * clears all of its pending tasks.
     */
    private Handler handler = new Handler();
    /**
     * Counts banner loads from both the top and the fullscreen listener, wrapped by the ad
     * interval, so hint messages appear only on some loads.
     */
    private int adCounter = 0;
    /**
     * True from page start until finish or stop; onClick uses it to choose between stopping and
     * reloading.
     */
    private boolean loading = false;

    private String url, name;

    /**
     * Both params objects are shared by every addView call here.
     */
    private static final ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private static final FrameLayout.LayoutParams matchFrameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null only while a fullscreen view is shown; showCustomView uses it to reject a second
     * request.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private VideoContainer videoContainer;
    private VideoView videoView;
    WebTab currentTab;
    private View tabView;
    int previousOrientation;
    /**
     * Reset to false at each showCustomView and set true when an ad opens, leaves the app or
     * closes; onHideCustomView then drops the top banner.
     */
    private boolean adDisplayed;

    /**
     * The "name" and "url" keys must match the ones readIntentExtras reads.
     */
    public static Intent createIntent(Context context, String name, String link) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", link);
        return intent;
    }

    /**
     * Either value is null when its extra is missing; a null url means no tab is ever created.
     */
    private void readIntentExtras() {
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);

        readIntentExtras();

        initViews();

        CookieManager manager = CookieManager.getInstance();

        // Before Lollipop the cookie sync manager has to be created before cookies are used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        manager.setAcceptCookie(true);

        if (url != null) {
            // The tab is created 200 ms after onCreate, so currentTab stays null until then and
            // the callbacks and onClick can run before it exists.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentTab = new WebTab(WebActivity.this, null);
                    setTabView(currentTab.getView());
                    currentTab.loadUrl(url);
                }
            }, 200);
        }
    }

    /**
     * Needs setContentView to have run and name to have been read, because the title is shown from
     * name here.
     */
    private void initViews() {
        titleBar = findViewById(R.id.layoutTitleBar);
        titleView = findViewById(R.id.textTitle);
        webViewContainer = findViewById(R.id.webView);
        bannerContainer = findViewById(R.id.bannerContainer);
        progressBar = findViewById(R.id.progress);

        backButton = findViewById(R.id.buttonBack);
        backButton.setOnClickListener(this);

        refreshButton = findViewById(R.id.buttonRefresh);
        refreshButton.setOnClickListener(this);

        showTitle(name);
        showTitleBar();

        // loadBannerAd can return null, and then no listener is attached.
        topAdView = loadBannerAd(bannerContainer, 0);
        if (topAdView != null) {
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Uses 6 when there is no server info or control. With 6, the first load shows
                    // the hints and sets the counter to 1, loads two to six raise it to 6, and the
                    // seventh load wraps it to 0 and shows them again, so hints come on loads 1,
                    // 7, 13 and so on. An interval of 0 or less skips the counting.
                    int adInterval = 6;
                    if (AppConfig.getServerInfo() != null) {
                        StartupControl control = AppConfig.getServerInfo().control;
                        if (control != null) {
                            adInterval = control.adInterval;
                        }
                    }
                    if (adInterval > 0) {
                        adCounter = adCounter % adInterval;
                        if (adCounter == 0) {
                            // The first hint appears 5 seconds after the load and the second one 2
                            // seconds after that.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showMessage("Please hide advertisement.");
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showMessage("Please click it or donate.");
                                        }
                                    }, 2000);
                                }
                            }, 5000);
                        }
                        ++adCounter;
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdOpened() {
                    // Once the banner is opened, left or closed, it is destroyed and the field is
                    // cleared, so onHideCustomView and onDestroy skip it.
                    adDisplayed = true;
                    removeAdView(bannerContainer, topAdView);
                    topAdView = null;
                }

                @Override
                public void onAdLeftApplication() {
                    adDisplayed = true;
                    removeAdView(bannerContainer, topAdView);
                    topAdView = null;
                }

                @Override
                public void onAdClosed() {
                    adDisplayed = true;
                    removeAdView(bannerContainer, topAdView);
                    topAdView = null;
                }
            });
        }
    }

    private void showTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Does nothing when the view is already shown. The new view is removed from any parent first,
     * because addView fails for a view that already has one. Index 0 places it below the
     * container's other children.
     */
    public void setTabView(View view) {
        if (tabView != view) {
            // detach from the parent, if attached to one.
            removeFromParent(view);
            removeFromParent(tabView);

            webViewContainer.addView(view, 0, matchParams);

            // Focus the new view.
            view.requestFocus();

            tabView = view;
        }
    }

    /**
     * Accepts null and views that have no parent.
     */
    private static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Always requests sensor landscape for fullscreen video.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        previousOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        showCustomView(view, callback, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback, int orientation) {
        WebTab tab = currentTab;

        if (view == null || customView != null) {
            if (callback != null) {
                try {
                    // Callback exceptions are ignored so that a refusal never throws.
                    callback.onCustomViewHidden();
                } catch (Exception ignored) {
                }
            }
            return;
        }
        try {
            view.setKeepScreenOn(true);
        } catch (SecurityException ignored) {
        }

        // Saved before the orientation changes so that onHideCustomView can restore it.
        previousOrientation = getRequestedOrientation();
        customViewCallback = callback;
        customView = view;
        adDisplayed = false;
        setRequestedOrientation(orientation);

        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        videoContainer = new VideoContainer(this, this);

        // The video is found either as the view itself or as the focused child of a FrameLayout.
        // Its listeners close fullscreen when playback completes.
        if (view instanceof FrameLayout) {
            final FrameLayout frameLayout = (FrameLayout) view;
            final View focusedChild = frameLayout.getFocusedChild();
            if (focusedChild instanceof VideoView) {
                videoView = (VideoView) focusedChild;
                videoView.setOnErrorListener(new PlaybackListener());
                videoView.setOnCompletionListener(new PlaybackListener());
            }
        } else if (view instanceof VideoView) {
            videoView = (VideoView) view;
            videoView.setOnErrorListener(new PlaybackListener());
            videoView.setOnCompletionListener(new PlaybackListener());
        }
        videoContainer.setContentView(view);
        // Covers the whole window. The ad container is added after it so that it sits on top.
        decorView.addView(videoContainer, matchFrameParams);
        videoContainer.setKeepScreenOn(true);

        // adDisplayed was reset above, so a new ad container is created on every show.
        if (!adDisplayed) {
            // show full screen ad
            fullscreenAdContainer = new LinearLayout(this);
            fullscreenAdContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            decorView.addView(fullscreenAdContainer, matchFrameParams);

            // Same hint logic as the top banner, but here an open, leave or close removes the
            // fullscreen ad.
            fullscreenAdView = loadBannerAd(fullscreenAdContainer, 0);
            if (fullscreenAdView != null) {
                fullscreenAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        int adInterval = 6;
                        if (AppConfig.getServerInfo() != null) {
                            StartupControl control = AppConfig.getServerInfo().control;
                            if (control != null) {
                                adInterval = control.adInterval;
                            }
                        }
                        if (adInterval > 0) {
                            adCounter = adCounter % adInterval;
                            if (adCounter == 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showMessage("Please hide advertisement.");
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showMessage("Please click it or donate.");
                                            }
                                        }, 2000);
                                    }
                                }, 5000);
                            }
                            ++adCounter;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }

                    @Override
                    public void onAdOpened() {
                        adDisplayed = true;
                        removeFullscreenAd();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        adDisplayed = true;
                        removeFullscreenAd();
                    }

                    @Override
                    public void onAdClosed() {
                        adDisplayed = true;
                        removeFullscreenAd();
                    }
                });
            }
        }
        decorView.requestLayout();
        setFullscreen(true);
        // The tab stays hidden under the overlay until onHideCustomView makes it visible again.
        if(tab != null) {
            tab.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHideCustomView() {
        WebTab tab = currentTab;
        // With no overlay shown or no tab, only the pending callback is notified and cleared.
        if (customView == null || customViewCallback == null || tab == null) {
            if (customViewCallback != null) {
                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Exception ignored) {
                }
                customViewCallback = null;
            }
            return;
        }

        tab.setVisibility(View.VISIBLE);

        // The steps undo showCustomView: show the tab, release the container, remove the ad, leave
        // fullscreen, detach the overlay, stop the video, notify the callback and restore the
        // orientation.
        videoContainer.release();

        // Remove ad
        removeFullscreenAd();

        try {
            customView.setKeepScreenOn(false);
        } catch (SecurityException ignored) {
        }

        setFullscreen(false);
        // The top banner is dropped only if an ad was opened, left or closed during this
        // fullscreen session.
        if (topAdView != null) {
            try {
                if (adDisplayed) {
                    removeAdView(bannerContainer, topAdView);
                    topAdView = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (videoContainer != null) {
            ViewGroup parent = (ViewGroup) videoContainer.getParent();
            if (parent != null) {
                parent.removeView(videoContainer);
            }
        }
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        videoContainer = null;
        customView = null;

        // Listeners are cleared after stopping so a later completion cannot call onHideCustomView
        // again.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnErrorListener(null);
            videoView.setOnCompletionListener(null);

            videoView = null;
        }

        if (customViewCallback != null) {
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Exception ignored) {
            }
        }
        customViewCallback = null;

        setRequestedOrientation(previousOrientation);

        // Show interstitial ad
        if(InterstitialAds.getInterstitial() != null && InterstitialAds.getInterstitial().isLoaded()) {
            InterstitialAds.getInterstitial().show();
        }
    }

    /**
     * A value of 0 or 100 and above ends the load: the bar is set, hidden after 200 ms, and
     * loading becomes false. Values in between only raise the bar, and only while the web
     * container is visible, so 30 followed by 20 leaves it at 30.
     */
    @Override
    public void onProgressChanged(int progress) {
        if ((progress == 0) || (progress >= 100)) {
            this.progressBar.setProgress(progress);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 200);

            loading = false;
        } else {
            loading = true;
            if (webViewContainer.getVisibility() == View.VISIBLE) {
                if (progress > this.progressBar.getProgress()) {
                    this.progressBar.setProgress(progress);
                }
            }
        }
    }

    /**
     * currentTab must already exist here.
     */
    @Override
    public void onLoadingStateChanged(String url, boolean finished) {
        // Update the progress bar' status:
        if (finished) {
            // A title containing "http" is taken as a URL, and the intent's name is shown in its
            // place.
            if(!currentTab.getTitle().contains("http")) {
                showTitle(currentTab.getTitle());
            }
            else {
                showTitle(name);
            }
            refreshButton.setImageResource(R.drawable.ic_action_refresh);
            loading = false;
        } else {
            // At a load start the bar resets to 0 and the refresh button shows the close icon, so
            // a tap stops the load.
            progressBar.setProgress(0);
            refreshButton.setImageResource(R.drawable.ic_action_close);
            progressBar.setVisibility(View.VISIBLE);
            showTitle("Loading...");

            loading = true;
        }
    }

    /**
     * The ad view is destroyed before its container leaves the decor view. Clearing the container
     * makes repeated calls do nothing.
     */
    private void removeFullscreenAd() {
        try {
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            // Does nothing unless the ad container exists; a missing ad is skipped. Failures are
            // only logged.
            if (decorView != null && fullscreenAdContainer != null) {
                removeAdView(fullscreenAdContainer, fullscreenAdView);
                decorView.removeView(fullscreenAdContainer);
                fullscreenAdContainer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every touch-down shows the title bar and restarts its hide timer, and the event is still
     * dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            showTitleBar();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When the bar is already visible, the pending hide is removed and posted again, so the bar
     * stays up until 2 seconds after the last touch.
     */
    private void showTitleBar() {
        if (titleBar.getVisibility() != View.VISIBLE) {
            ToolbarAnimator.show(this, titleBar, ToolbarAnimator.ToolbarPosition.TOP);
            handler.postDelayed(hideTitleBarTask, 2000);
        } else {
            handler.removeCallbacks(hideTitleBarTask);
            handler.postDelayed(hideTitleBarTask, 2000);
        }
    }

    /**
     * Kept as a single instance so that removeCallbacks can cancel it.
     */
    private Runnable hideTitleBarTask = new Runnable() {
        @Override
        public void run() {
            ToolbarAnimator.hide(activity, titleBar, ToolbarAnimator.ToolbarPosition.TOP);
        }
    };

    /**
     * Back finishes the activity. Refresh stops a running load, or reloads otherwise, and does
     * nothing before the tab exists.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonBack:
                finish();
                break;
            case R.id.buttonRefresh:
                if (currentTab != null) {
                    if (loading) {
                        currentTab.stopLoading();
                        // Calling it with 100 hides the bar and clears loading the same way a
                        // finished load does.
                        onProgressChanged(100);
                        if (TextUtils.isEmpty(currentTab.getTitle())) {
                            showTitle(name);
                        } else {
                            showTitle(currentTab.getTitle());
                        }
                    } else {
                        currentTab.reload();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call swaps the two flags so that only one of them is set.
     */
    public void setFullscreen(boolean enabled) {
        if (enabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * Closes fullscreen when the video ends. onError returns false, so the error is not marked as
     * handled here.
     */
    private class PlaybackListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            onHideCustomView();
        }
    }

    /**
     * A null ad is skipped. The ad is destroyed before it is hidden and removed from its parent.
     */
    public void removeAdView(LinearLayout parentView, AdView adView) {
        if (adView != null) {
            adView.destroy();
            adView.setEnabled(false);
            adView.setVisibility(View.GONE);
            parentView.removeView(adView);
            parentView.invalidate();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending tab, hint and hide tasks are dropped, and ads still held are destroyed here.
        // Exceptions are caught so super.onDestroy() always runs.
        handler.removeCallbacksAndMessages(null);
        try {
            if (fullscreenAdView != null) {
                fullscreenAdView.destroy();
            }
            if (topAdView != null) {
                topAdView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * These are null when no ad was loaded or after removal; onDestroy destroys any that are still
     * held.
     */
    private AdView topAdView;
    private AdView fullscreenAdView;
}
