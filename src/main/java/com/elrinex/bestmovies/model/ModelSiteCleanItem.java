package com.elrinex.bestmovies.model;

import com.google.a.a.c_2;

/**
 * One site_clean entry of ServerInfo, pairing a domain with a script string.
 */
public class ModelSiteCleanItem {
    @c_2(a = "domain")
    public String domain;

    @c_2(a = "script")
    public String script;
}
