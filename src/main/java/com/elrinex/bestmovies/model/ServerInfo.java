package com.elrinex.bestmovies.model;

import com.google.a.a.c_2;
import com.elrinex.bestmovies.MyApp;

import java.util.ArrayList;

public class ServerInfo {

    @c_2(a = "last_updated")
    public String lastUpdated = "0";

    @c_2(a = "app_info")
    public StartupAppInfo appInfo;

    @c_2(a = "message")
    public StartupMessage message;

    @c_2(a = "control")
    public StartupControl control;

    @c_2(a = "static")
    public StartupStatic statics;

    @c_2(a = "admob")
    public StartupAdmob admob;

    @c_2(a = "home")
    public StartupHome home;

    @c_2(a = "adblock")
    public String adblock;

    @c_2(a = "site_clean")
    public ArrayList<ModelSiteCleanItem> siteCleanList;

    /**
     * Any exception while reading the stored copy yields a fresh instance. Its sections are null,
     * so isEmpty() returns true.
     */
    public static ServerInfo build() {
        ServerInfo info;
        try {
            // The key must stay identical to the one in update(). Changing either side leaves the
            // stored copy unreachable.
            info = MyApp.getStorage().getObject("_key_server_info3.0.1", ServerInfo.class);
        } catch (Exception e) {
            info = new ServerInfo();
        }
        return info;
    }

    public void update() {
        MyApp.getStorage().putObject("_key_server_info3.0.1", this);
    }

    /**
     * True when any startup section is missing. adblock and siteCleanList are not required.
     */
    public boolean isEmpty() {
        return (appInfo == null || message == null || control == null || statics == null || admob == null || home == null);
    }
}
