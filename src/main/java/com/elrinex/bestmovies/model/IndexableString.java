/*
 * Gson fills id and name from the JSON keys of the same names. A missing key leaves 0 or null,
 * which the getters return as is.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

/**
 * One named entry of the static lists (genre, year, country), looked up by id or name.
 */
public class IndexableString {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
