/*
 * Loads the blocked_packages string array from resources on every call, with no caching, and
 * checks whether the given name is one of its entries.
 */
package com.elrinex.bestmovies.utils;

import com.awmovies.app.R;
import com.elrinex.bestmovies.MyApp;

import java.util.Arrays;

/**
 * Package names listed in the string-array blocked_packages.
 */
public class BlockedPackages {
    /**
     * Exact match only.
     */
    public static boolean contains(String packageName) {
        String[] packages = MyApp.getContext().getResources().getStringArray(R.array.blocked_packages);
        return Arrays.asList(packages).contains(packageName);
    }
}
