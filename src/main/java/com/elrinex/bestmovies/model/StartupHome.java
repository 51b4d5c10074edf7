package com.elrinex.bestmovies.model;

/**
 * The home section of ServerInfo. The app reads none of its fields; it only has to be present,
 * since ServerInfo.isEmpty() returns true while it is null.
 */
public class StartupHome {
}
