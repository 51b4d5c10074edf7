/*
 * Holds app update and player details from the server, with field defaults kept when Gson finds a
 * field absent.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

public class StartupAppInfo {
    @SerializedName("package_name")
    public String packageName = "";

    @SerializedName("app_version")
    public int appVersion = 301; // 3.0.1

    @SerializedName("update_message")
    public String updateMessage = "";

    @SerializedName("update_url")
    public String updateUrl = "";

    @SerializedName("file_size")
    public int fileSize = -1;

    @SerializedName("update_type")
    public int updateType = 0;

    @SerializedName("player")
    public String playerPackage = "";
}
