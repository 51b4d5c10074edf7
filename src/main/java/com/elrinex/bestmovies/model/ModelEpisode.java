package com.elrinex.bestmovies.model;

import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.Collections;

public class ModelEpisode {
    @c_2(a = "id")
    public int id;

    @c_2(a = "name")
    public String name;

    @c_2(a = "url")
    public String url;

    /**
     * String.split drops trailing empty parts, so the else branch only runs when url holds nothing
     * but ';'. "a;b" gives "a". A null url throws.
     */
    public String getFirstUrl(){
        String[] split = url.split(";");
        if (split.length > 0) {
            return split[0];
        } else {
            return url;
        }
    }

    /**
     * Trailing empty parts are dropped, so "a;b;" yields [a, b]. A null url throws.
     */
    public ArrayList<String> getUrls() {
        String[] split = url.split(";");
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, split);
        return list;
    }
}
