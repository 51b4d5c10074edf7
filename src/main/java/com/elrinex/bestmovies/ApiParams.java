/*
 * Reads the API key from the string resource api_key through the application context.
 */
package com.elrinex.bestmovies;

import com.awmovies.app.R;

/**
 * The key sent in the optional field of every API call, from res/values/settings.xml.
 */
public class ApiParams {
    public static String getKey() {
        return MyApp.getContext().getString(R.string.api_key);
    }
}
