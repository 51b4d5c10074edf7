/*
 * Maps the stored theme index to a background colour resource.
 */
package com.elrinex.bestmovies.style;

import android.view.View;

import com.awmovies.app.R;
import com.elrinex.bestmovies.storage.AppPrefs;

/**
 * The colour themes a user can pick. backgrounds and themeNames pair by index.
 */
public class ViewStyler {
    public static Integer[] backgrounds = {R.color.theme_blue, R.color.theme_green, R.color.theme_red, R.color.theme_purple};
    public static String[] themeNames = {"Blue", "Green", "Red", "Purple"};

    /**
     * Sets the background of the stored theme, AppPrefs.getTheme().
     */
    public static void applyStyle(View view) {
        // AppPrefs.getTheme() must lie in 0 to 3. For example, 1 gives theme_green, the same index
        // as Green in themeNames.
        view.setBackgroundResource(backgrounds[AppPrefs.getTheme()]);
    }
}
