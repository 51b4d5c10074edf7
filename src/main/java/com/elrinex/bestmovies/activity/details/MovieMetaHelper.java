/*
 * Turns a movie's comma-separated country and genre id strings into lookup objects from the server
 * info statics, and joins their names into one display string.
 */
package com.elrinex.bestmovies.activity.details;

import android.text.TextUtils;

import com.elrinex.bestmovies.model.IndexableString;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.storage.AppConfig;
import com.elrinex.bestmovies.utils.CollectionUtils;

import java.util.ArrayList;

public class MovieMetaHelper {
    /**
     * For country "3,12" the ids 3 and 12 are parsed and looked up in order; an id that fails
     * Integer.parseInt, such as " 12" with a space, is logged and skipped, and an id with no match
     * is dropped.
     */
    public static ArrayList<IndexableString> getCountries(ModelMovie movie){
        final ArrayList<IndexableString> countries=new ArrayList<>();
        final String[] ids = TextUtils.split(movie.country, ",");

        for(int i=0;i<ids.length;i++){
            final String id=ids[i];
            try {
                int val = Integer.parseInt(id);
                IndexableString country = AppConfig.getServerInfo().statics.getCountry(val);
                if (country!=null){
                    countries.add(country);
                }
            }catch(NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return countries;
    }

    /**
     * Same parsing and skipping rules as getCountries, but looked up in the genre table.
     */
    public static ArrayList<IndexableString> getGenres(ModelMovie movie){
        final ArrayList<IndexableString> genres=new ArrayList<>();
        final String[] ids = TextUtils.split(movie.genre, ",");

        for(int i=0;i<ids.length;i++){
            final String id=ids[i];
            try {
                int val = Integer.parseInt(id);
                IndexableString genre = AppConfig.getServerInfo().statics.getGenre(val);
                if (genre!=null){
                    genres.add(genre);
                }
            }catch(NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return genres;
    }

    /**
     * Returns "" for an empty list; otherwise the names are joined by ", ", e.g. Drama and Crime
     * give "Drama, Crime".
     */
    public static String joinNames(ArrayList<IndexableString> items){
        String result="";
        if (!CollectionUtils.isEmpty(items)){

            result+=items.get(0).getName();
            for(int i=1;i<items.size();i++){
                result+=", " + items.get(i).getName();
            }
        }
        return result;
    }
}
