/*
 * Wraps one private SharedPreferences file in typed reads and writes: ints and booleans go
 * straight through with zero or false as the default, and objects are turned into JSON text by a
 * single shared Gson instance and stored as strings. Every write goes through its own editor and
 * apply, so each call stands alone. putObject and getObject must be used as a pair on the same key
 * and class, because the stored JSON records no type and getObject is told which class to rebuild.
 */
package com.elrinex.bestmovies.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Typed access to the app's SharedPreferences. Objects are stored as Gson JSON.
 */
public class PreferenceStorage {
    /**
     * Every instance opens this same file, so two PreferenceStorage objects built from any Context
     * see each other's values.
     */
    private static final String PREFS_NAME = "app_storage";

    /**
     * Opened once in the constructor and reused for every read and edit.
     */
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public PreferenceStorage(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get on this storage right after a put already sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putObject(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * Throws when nothing is stored under key, so callers can fall back to a fresh object.
     */
    public <T> T getObject(String key, Class<T> type) {
        // A null default lets a missing key be told apart from any stored text.
        String json = prefs.getString(key, null);
        if (json == null) {
            throw new IllegalStateException("Nothing stored under " + key);
        }
        // The class passed in must match what putObject stored under this key, or Gson builds the
        // wrong type or fails to parse.
        return gson.fromJson(json, type);
    }
}
