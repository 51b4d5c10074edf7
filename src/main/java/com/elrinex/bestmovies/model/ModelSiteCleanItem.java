/*
 * Pairs a domain with a script string, as read by Gson.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

public class ModelSiteCleanItem {
    @SerializedName("domain")
    public String domain;

    @SerializedName("script")
    public String script;
}
