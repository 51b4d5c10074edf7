/*
 * Holds the server's lists of genres, years and countries as id and name pairs, and translates
 * between the two for filter choices. Lookups by id return the entry, its name, or "All" when
 * nothing matches. Lookups by name return the id, or -1, so "All" and -1 both stand for no
 * selection.
 */
package com.elrinex.bestmovies.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.elrinex.bestmovies.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class StartupStatic {
    @SerializedName("genre")
    public ArrayList<IndexableString> genres;

    @SerializedName("year")
    public ArrayList<IndexableString> years;
    @SerializedName("country")
    public ArrayList<IndexableString> countries;

    public IndexableString getGenre(int id) {
        // A null or empty list and an unknown id both give null, and the first entry with a
        // matching id wins.
        if (CollectionUtils.isEmpty(genres)) {
            return null;
        }
        for (IndexableString genre : genres) {
            if (genre.id == id) {
                return genre;
            }
        }
        return null;
    }

    public IndexableString getCountry(int id) {
        if (CollectionUtils.isEmpty(countries)) {
            return null;
        }
        for (IndexableString country : countries) {
            if (country.id == id) {
                return country;
            }
        }
        return null;
    }

    public String getGenreString(int id) {
        // Example: with genres [{1, "Action"}], id 1 gives "Action" and id 7 gives "All".
        if (CollectionUtils.isEmpty(genres)) {
            return "All";
        }
        for (IndexableString str : genres) {
            if (str.id == id) {
                return str.name;
            }
        }
        return "All";
    }

    public String getYearString(int id) {
        if (CollectionUtils.isEmpty(years)) {
            return "All";
        }
        for (IndexableString str : years) {
            if (str.id == id) {
                return str.name;
            }
        }
        return "All";
    }

    public String getCountryString(int id) {
        if (CollectionUtils.isEmpty(countries)) {
            return "All";
        }
        for (IndexableString str : countries) {
            if (str.id == id) {
                return str.name;
            }
        }
        return "All";
    }

    public int getGenreId(String str) {
        // "All" and empty text map to -1 before the list is read; unlike the id lookups, genres
        // must be non-null here.
        if (TextUtils.equals(str, "All") || TextUtils.isEmpty(str)) {
            return -1;
        }
        for (IndexableString genre : genres) {
            if (TextUtils.equals(str, genre.name)) {
                return genre.id;
            }
        }

        return -1;
    }

    public int getYearId(String str) {
        // Matching is exact and case-sensitive, so "2020 " finds nothing and gives -1.
        if (TextUtils.equals(str, "All") || TextUtils.isEmpty(str)) {
            return -1;
        }
        for (IndexableString year : years) {
            if (TextUtils.equals(str, year.name)) {
                return year.id;
            }
        }

        return -1;
    }

    public int getCountryId(String str) {
        if (TextUtils.equals(str, "All") || TextUtils.isEmpty(str)) {
            return -1;
        }
        for (IndexableString country : countries) {
            if (TextUtils.equals(str, country.name)) {
                return country.id;
            }
        }

        return -1;
    }
}
