/*
 * Base class for the app's screens, giving them helpers that need an Activity. These cover the
 * title, wiring a menu's SearchView to a MenuActionListener, banner ads gated by the stored server
 * info, short toasts, and reports sent through the share chooser. It also forwards runtime
 * permission results to PermissionsManager. Subclasses use the context and activity fields inside
 * anonymous classes, where this would mean the inner object.
 */
package com.elrinex.bestmovies.custom;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.anthonycr.grant.PermissionsManager;
import com.awmovies.app.R;
import com.elrinex.bestmovies.custom.View.ToastHelper;
import com.elrinex.bestmovies.custom.menu.MenuActionListener;
import com.elrinex.bestmovies.storage.AppConfig;
import com.elrinex.bestmovies.utils.ShareUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shared by every screen: title, search menu, banners, messages, reports and permission results.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context = this;
    protected Activity activity = this;

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /**
     * Wires the SearchView of item menu_search to the listener: text changes, submit and close.
     */
    public void setupMenu(Menu menu, final MenuActionListener listener) {
        // The menu must already hold menu_search with a SearchView action view; both the lookup
        // and the cast are unchecked.
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.onSubmit(query);
                // Returning true tells SearchView the query was handled, so it does not launch its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.onTextChanged(newText);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                listener.onCancel();
                // Returning false lets SearchView run its default close behaviour, clearing the
                // text and collapsing.
                return false;
            }
        });
    }

    /**
     * Adds and loads a banner for the page when the server info enables ads and that page's
     * banner. Returns the banner, or null when none is shown.
     */
    public AdView loadBannerAd(LinearLayout container, int page) {
        if (!AppConfig.isAdmobEnabled() || !AppConfig.getAdmob().isVisible(page)) {
            return null;
        }
        AdView adView = new AdView(this);
        // The size and unit id must be set before loadAd, as AdView requires.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConfig.getAdmob().getBannerId(page));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Same as loadBannerAd, for callers that do not need the AdView back.
     */
    public void loadBanner(LinearLayout container, int page) {
        loadBannerAd(container, page);
    }

    public void showMessage(String message) {
        ToastHelper.showMessage(this, message);
    }

    /**
     * Hands the report to the system's send chooser.
     */
    public void sendReport(String name, String url, String content) {
        // Example: name Heat, url x and content broken give three lines, "Movie: Heat", "Url: x"
        // and "Report: broken", with the subject "Report: Heat".
        String text = "Movie: " + name + "\nUrl: " + url + "\nReport: " + content;
        ShareUtils.share(this, "Report: " + name, text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here lets PermissionsManager complete the requests it made for this activity.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
