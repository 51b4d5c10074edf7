/*
 * Gives the rest of the app one cached ServerInfo and derives decisions from it: whether the app
 * is enabled, whether ads are set up, and whether a server message or rating prompt is due, the
 * last two through persistent counters in AppPrefs. It also lazily loads the watch list and
 * history so every caller shares one instance.
 */
package com.elrinex.bestmovies.storage;

import android.text.TextUtils;

import com.elrinex.bestmovies.utils.BlockedPackages;
import com.elrinex.bestmovies.model.ServerInfo;
import com.elrinex.bestmovies.model.StartupAdmob;
import com.elrinex.bestmovies.model.StartupAppInfo;
import com.elrinex.bestmovies.model.StartupControl;
import com.elrinex.bestmovies.model.StartupMessage;

public class AppConfig {

    private static ServerInfo serverInfo;
    private static WatchList watchList;
    private static WatchHistory watchHistory;

    /**
     * When nothing has been set yet, the result of ServerInfo.build() is cached and returned.
     */
    public static ServerInfo getServerInfo() {
        if (serverInfo == null) {
            serverInfo = ServerInfo.build();
        }

        return serverInfo;
    }

    /**
     * value must not be null, because update() is called on it right after it is stored.
     */
    public static void setServerInfo(ServerInfo value) {
        serverInfo = value;
        serverInfo.update();
    }

    /**
     * Returns false when there is no app info, or for the literal or a blocked package at version
     * 301 or lower; version 302 of either stays enabled.
     */
    public static boolean isAppEnabled() {
        boolean result = true;
        StartupAppInfo appInfo = getServerInfo().appInfo;
        if (appInfo == null) {
            result = false;
        } else {
            int appVersion = appInfo.appVersion;
            String packageName = appInfo.packageName;
            if ((TextUtils.equals(packageName, "com.awmovies.app") || BlockedPackages.contains(packageName)) && appVersion <= 301) {
                result = false;
            }
        }

        return result;
    }

    public static boolean isServerInfoEmpty() {
        return getServerInfo().isEmpty();
    }

    public static StartupAdmob getAdmob() {
        return getServerInfo().admob;
    }

    public static boolean isAdmobEnabled() {
        return getAdmob() != null && !TextUtils.isEmpty(getAdmob().appId);
    }

    public static boolean shouldShowMessage() {
        StartupMessage message = getServerInfo().message;
        if (message == null) return false;
        if (message.interval <= 0) return false;

        if (message.installType == 0) {
            if (!TextUtils.isEmpty(message.url) && BlockedPackages.contains(message.url)) {
                return false;
            }
        }

        // Only reached when the checks above pass. With interval 3 the stored count cycles through
        // 0, 1, 2, so the message shows on the first call and on every third one after.
        int count = AppPrefs.incrementMessageCounter(message.interval);

        if (count == 0) {
            return true;
        }

        return false;
    }

    public static boolean shouldShowRating() {
        StartupControl control = getServerInfo().control;
        if (control == null) return false;
        if (control.ratingInterval <= 0) return false;

        boolean isRated = AppPrefs.isRated();
        if (isRated) return false;

        // With interval 3 the returned count is 0, 1, 2 in turn, so the prompt shows on every
        // third call; with interval 1 it shows on every call. Rated users never advance the
        // counter.
        int count = AppPrefs.incrementRatingCounter(control.ratingInterval);

        if (count == (control.ratingInterval - 1)) {
            return true;
        }

        return false;
    }

    public static String getPackageName() {
        StartupAppInfo appInfo = getServerInfo().appInfo;
        if (appInfo != null) {
            return appInfo.packageName;
        }

        // Used when the server sent no app info.
        return "com.awmovies.app";
    }

    public static WatchList getWatchList() {
        if (watchList == null) {
            watchList = WatchList.load();
        }

        return watchList;
    }

    public static WatchHistory getWatchHistory() {
        if (watchHistory == null) {
            watchHistory = WatchHistory.load();
        }

        return watchHistory;
    }
}
