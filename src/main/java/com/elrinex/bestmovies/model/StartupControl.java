/*
 * Holds server switches for the rating and ad intervals and for playback, each with a default when
 * absent.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

public class StartupControl {
    @SerializedName("rating_interval")
    public int ratingInterval = 1;

    @SerializedName("ad_interval")
    public int adInterval = 5;

    @SerializedName("play_enabled")
    public boolean playEnabled = true;

}
