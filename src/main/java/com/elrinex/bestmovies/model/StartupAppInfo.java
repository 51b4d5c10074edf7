package com.elrinex.bestmovies.model;

import com.google.a.a.c_2;

/**
 * The app_info section of ServerInfo. While it is null, ServerInfo.isEmpty() returns true.
 */
public class StartupAppInfo {
    @c_2(a = "package_name")
    public String packageName = "";

    @c_2(a = "app_version")
    public int appVersion = 301; // 3.0.1

    @c_2(a = "update_message")
    public String updateMessage = "";

    @c_2(a = "update_url")
    public String updateUrl = "";

    @c_2(a = "file_size")
    public int fileSize = -1;

    @c_2(a = "update_type")
    public int updateType = 0;

    @c_2(a = "player")
    public String playerPackage = "";
}
