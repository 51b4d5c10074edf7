/*
 * Stores the running Application and one PreferenceStorage in static fields, both set in onCreate.
 * Static helpers anywhere can then reach a Context and the stored preferences without being passed
 * one.
 */
package com.elrinex.bestmovies;

import android.app.Application;
import android.content.Context;

import com.elrinex.bestmovies.utils.PreferenceStorage;

/**
 * The application, named in the manifest. It hands out the process context and the stored
 * preferences, which hold both the settings and the cached server info.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private static PreferenceStorage storage;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields stay null until this runs, so the static accessors return null if called
        // earlier.
        instance = this;
        storage = new PreferenceStorage(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static PreferenceStorage getStorage() {
        return storage;
    }

    /**
     * Returns the same instance as getStorage.
     */
    public static PreferenceStorage getPreferences() {
        return storage;
    }
}
