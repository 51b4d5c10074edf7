/*
 * Reads the main and redirect API base addresses from string resources through the application
 * context, so MyApp.onCreate must already have run.
 */
package com.elrinex.bestmovies;

import com.awmovies.app.R;

/**
 * The API addresses, read from the settings in res/values/settings.xml.
 */
public class ApiUrls {
    public static String getBaseUrl() {
        return MyApp.getContext().getString(R.string.base_url);
    }

    public static String getRedirectBaseUrl() {
        return MyApp.getContext().getString(R.string.redirect_base_url);
    }
}
