/*
 * Holds one episode as read by Gson, whose url field can pack several links separated by
 * semicolons.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class ModelEpisode {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    public String getFirstUrl(){
        // Example: "a;b" gives "a", while ";;" splits to no parts, so the raw ";;" is returned;
        // url must be non-null.
        String[] split = url.split(";");
        if (split.length > 0) {
            return split[0];
        } else {
            return url;
        }
    }

    public ArrayList<String> getUrls() {
        String[] split = url.split(";");
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, split);
        return list;
    }
}
