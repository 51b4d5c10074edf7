/*
 * Gson fills interval, install_type and url from the server JSON; missing keys leave 0 or null.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

/**
 * The message section of ServerInfo. While it is null, ServerInfo.isEmpty() returns true.
 */
public class StartupMessage {
    @SerializedName("interval")
    public int interval;

    @SerializedName("install_type")
    public int installType;

    @SerializedName("url")
    public String url;
}
