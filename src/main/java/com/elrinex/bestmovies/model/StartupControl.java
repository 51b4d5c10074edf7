package com.elrinex.bestmovies.model;

import com.google.a.a.c_2;

/**
 * The control section of ServerInfo. While it is null, ServerInfo.isEmpty() returns true.
 */
public class StartupControl {
    @c_2(a = "rating_interval")
    public int ratingInterval = 1;

    @c_2(a = "ad_interval")
    public int adInterval = 5;

    @c_2(a = "play_enabled")
    public boolean playEnabled = true;

}
