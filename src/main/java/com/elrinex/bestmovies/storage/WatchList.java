/*
 * Keeps a list of saved movies in memory, newest first, and writes it to a file after each change.
 * Unlike the history, it has no size cap and never reorders an existing entry. The file is a JSON
 * object whose one key holds the Gson-encoded list as a string, and a missing or unreadable file
 * loads as an empty list.
 */
package com.elrinex.bestmovies.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrinex.bestmovies.MyApp;
import com.elrinex.bestmovies.custom.View.ToastHelper;
import com.elrinex.bestmovies.utils.CollectionUtils;
import com.elrinex.bestmovies.utils.FileStorage;
import com.elrinex.bestmovies.model.ModelMovie;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WatchList {
    private static String LIST_FILE = "fav.dat";
    private static String LIST_KEY = "app_watch_list";
    private ArrayList<ModelMovie> movies = new ArrayList<>();

    public static WatchList load() {
        WatchList result = null;
        try {
            String content = FileStorage.readFile(MyApp.getContext(), LIST_FILE);
            JSONObject json = new JSONObject(content);
            String jsonMovies = json.getString(LIST_KEY);
            List<ModelMovie> moviesList = new Gson().fromJson(jsonMovies, (new TypeToken<ArrayList<ModelMovie>>() {
            }).getType());

            // Turns a JSON null or an empty array into a fresh list so later adds work.
            if (CollectionUtils.isEmpty(moviesList)) {
                moviesList = new ArrayList<>();
            }

            result = new WatchList();
            result.setMovies((ArrayList<ModelMovie>) moviesList);
        } catch (Exception e) {
            result = new WatchList();
        }

        return result;
    }

    public void save() {
        try {
            JSONObject json = new JSONObject();
            String content = new Gson().toJson(movies);
            json.put(LIST_KEY, content);

            FileStorage.writeFile(MyApp.getContext(), json.toString(), LIST_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            // Write failures are also shown to the user as an error toast, not only logged.
            ToastHelper.showError(MyApp.getContext(), e.getMessage());
        }
    }

    /**
     * Returns a copy, so the caller may sort or edit it without changing the saved list.
     */
    public ArrayList<ModelMovie> getMovies() {
        ArrayList<ModelMovie> tmpMovies = new ArrayList<>();
        tmpMovies.addAll(movies);

        return tmpMovies;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up here.
     */
    public void setMovies(ArrayList<ModelMovie> value) {
        movies = value;
    }

    public boolean containsMovie(ModelMovie movie) {
        if (CollectionUtils.isEmpty(movies)) {
            return false;
        }

        for (ModelMovie m : movies) {
            if (movie.id == m.id) {
                return true;
            }
        }

        return false;
    }

    public ModelMovie findMovie(int id) {
        if (CollectionUtils.isEmpty(movies)) {
            return null;
        }

        for (ModelMovie m : movies) {
            if (id == m.id) {
                return m;
            }
        }

        return null;
    }

    public void addMovie(ModelMovie movie) {
        // Adding a movie whose id is already present does nothing, so the file is not rewritten.
        if (!containsMovie(movie)) {
            movies.add(0, movie);
            save();
        }
    }

    public boolean removeMovie(ModelMovie movie) {
        boolean result = false;
        // Looks up by id and returns false without saving when no entry matches.
        ModelMovie m = findMovie(movie.id);
        if (m != null) {
            movies.remove(m);
            save();
            result = true;
        }

        return result;
    }
}
