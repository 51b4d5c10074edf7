/*
 * Describes one movie or show from the API. Its defaults let a blank instance serve as an ad
 * placeholder, and its helpers pick links out of the semicolon-separated url field.
 */
package com.elrinex.bestmovies.model;

import com.awmovies.app.R;
import com.google.gson.annotations.SerializedName;
import com.elrinex.bestmovies.MyApp;
import com.elrinex.bestmovies.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ModelMovie {
    @SerializedName("id")
    public int id = 0;

    @SerializedName("name")
    public String name = "";

    @SerializedName("story")
    public String story = "";

    @SerializedName("genre")
    public String genre = "";
    @SerializedName("poster")
    public String poster = "";

    @SerializedName("url")
    public String url = "";

    @SerializedName("play_url")
    public String playUrl = "";

    @SerializedName("year")
    public String year = "";

    @SerializedName("country")
    public String country = "";

    @SerializedName("duration")
    public String duration = "";

    @SerializedName("rating")
    public double rating = 0;

    @SerializedName("episode")
    public ArrayList<String> episode;

    // ad only property
    public int sponsored = 0;

    /**
     * Gives a blank movie flagged as sponsored, with every other field left at its default.
     */
    public static ModelMovie createAdModel() {
        ModelMovie m = new ModelMovie();
        m.sponsored = 1;
        return m;
    }

    public String getFirstUrl(){
        String[] split = url.split(";");
        if (split.length > 0) {
            return split[0];
        } else {
            return url;
        }
    }

    public String getRandUrl() {
        String[] split = url.split(";");
        if (split.length > 0) {
            // A new Random on each call picks any part with equal chance; for "a;b;c" the index is
            // 0, 1 or 2.
            return split[(new Random()).nextInt(split.length)];
        } else {
            return url;
        }
    }

    public ArrayList<String> getUrls() {
        // split drops trailing empty parts, so "a;b;" gives [a, b], and the default "" gives one
        // empty string.
        String[] split = url.split(";");
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, split);
        return list;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    // share info
    public String getShareString() {
        // Example for name "X" and url "u1;u2": "Share from " plus the app name, then "  Title: X"
        // and "  Source: u1", each ending in a newline.
        String str = "Share from ";
        str += MyApp.getContext().getResources().getString(R.string.app_name) + "\n";
        str += "  Title: " + name + "\n";
        str += "  Source: " + getFirstUrl() + "\n";
        return str;
    }

    public boolean isMovie() {
        // An entry counts as a movie when CollectionUtils treats its episode list as empty;
        // otherwise it is a show.
        return CollectionUtils.isEmpty(episode);
    }
}
