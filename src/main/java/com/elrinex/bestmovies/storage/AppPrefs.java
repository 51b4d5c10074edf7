/*
 * Wraps the app's preference store for two wrap-around display counters, the rated flag, the theme
 * choice and a first-run flag. AppConfig reads the counters and the rated flag to decide when to
 * show a server message or a rating prompt.
 */
package com.elrinex.bestmovies.storage;

import com.elrinex.bestmovies.MyApp;

public class AppPrefs {
    private static final String KEY_MESSAGE_COUNTER = "_key_message_counter3.0.1";
    private static final String KEY_RATING_COUNTER = "_key_rating_counter3.0.1";
    private static final String KEY_RATED = "_key_rated";
    private static final String KEY_THEME = "_key_theme3.0.1";
    private static final String KEY_FIRST_RUN = "_key_play_first_run3.0.1";

    // Returns the stored value before it advances; the stored value wraps at max
    public static int incrementMessageCounter(int max) {
        // If max is zero or negative, the value is read but left unchanged. Example: stored 4 with
        // max 5 returns 4 and stores 0.
        int count = MyApp.getPreferences().getInt(KEY_MESSAGE_COUNTER);
        if (max > 0) {
            MyApp.getPreferences().putInt(KEY_MESSAGE_COUNTER, (count + 1) % max);
        }

        return count;
    }

    // Returns the stored value before it advances; the stored value wraps at max
    public static int incrementRatingCounter(int max) {
        int count = MyApp.getPreferences().getInt(KEY_RATING_COUNTER);
        if (max > 0) {
            MyApp.getPreferences().putInt(KEY_RATING_COUNTER, (count + 1) % max);
        }

        return count;
    }

    public static boolean isRated() {
        return MyApp.getPreferences().getBoolean(KEY_RATED);
    }

    public static void setRated(boolean isRated) {
        MyApp.getPreferences().putBoolean(KEY_RATED, isRated);
    }

    public static int getTheme() {
        // Defaults to 0 until a theme is saved.
        return MyApp.getPreferences().getInt(KEY_THEME, 0);
    }

    public static void setTheme(int value) {
        MyApp.getPreferences().putInt(KEY_THEME, value);
    }

    public static boolean isFirstRun() {
        // Stays true until setFirstRun(false) is stored.
        return MyApp.getPreferences().getBoolean(KEY_FIRST_RUN, true);
    }

    public static void setFirstRun(boolean value) {
        MyApp.getPreferences().putBoolean(KEY_FIRST_RUN, value);
    }
}
