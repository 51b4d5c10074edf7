/*
 * Holds the server's startup configuration as parsed by Gson and caches it in app storage under
 * one fixed key. build() returns the last saved copy, and update() overwrites it.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;
import com.elrinex.bestmovies.MyApp;

import java.util.ArrayList;

public class ServerInfo {

    @SerializedName("last_updated")
    public String lastUpdated = "0";

    @SerializedName("app_info")
    public StartupAppInfo appInfo;

    @SerializedName("message")
    public StartupMessage message;

    @SerializedName("control")
    public StartupControl control;

    @SerializedName("static")
    public StartupStatic statics;

    @SerializedName("admob")
    public StartupAdmob admob;

    @SerializedName("home")
    public StartupHome home;

    @SerializedName("adblock")
    public String adblock;

    @SerializedName("site_clean")
    public ArrayList<ModelSiteCleanItem> siteCleanList;

    public static ServerInfo build() {
        ServerInfo info;
        try {
            // Any exception while loading falls back to a blank instance, whose sections are null,
            // so isEmpty() is true.
            info = MyApp.getStorage().getObject("_key_server_info3.0.1", ServerInfo.class);
        } catch (Exception e) {
            info = new ServerInfo();
        }
        return info;
    }

    public void update() {
        MyApp.getStorage().putObject("_key_server_info3.0.1", this);
    }

    public boolean isEmpty() {
        // True if any section other than lastUpdated, adblock and siteCleanList is missing.
        return (appInfo == null || message == null || control == null || statics == null || admob == null || home == null);
    }
}
