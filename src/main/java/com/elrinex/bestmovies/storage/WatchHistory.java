/*
 * Keeps a most-recent-first list of up to 30 watched movies in memory and mirrors it to a file
 * after every change. The file holds a JSON object whose single key maps to the Gson-encoded list
 * as a string, so load parses twice. Any read or parse failure yields an empty history rather than
 * an error.
 */
package com.elrinex.bestmovies.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrinex.bestmovies.MyApp;
import com.elrinex.bestmovies.utils.CollectionUtils;
import com.elrinex.bestmovies.utils.FileStorage;
import com.elrinex.bestmovies.model.ModelMovie;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WatchHistory {
    private static String HISTORY_FILE = "hst.dat";
    private static String HISTORY_KEY = "app_watch_history";
    private final int MAX_SIZE = 30;
    private List<ModelMovie> movies = new ArrayList<>();

    public static WatchHistory load() {
        WatchHistory result = null;
        try {
            String content = FileStorage.readFile(MyApp.getContext(), HISTORY_FILE);
            JSONObject json = new JSONObject(content);
            String jsonMovies = json.getString(HISTORY_KEY);
            // A JSON null or an empty list becomes a new empty list here, so add and remove always
            // have a list to work on.
            List<ModelMovie> moviesList = new Gson().fromJson(jsonMovies, (new TypeToken<ArrayList<ModelMovie>>() {
            }).getType());

            if (CollectionUtils.isEmpty(moviesList)) {
                moviesList = new ArrayList<>();
            }

            result = new WatchHistory();
            result.setMovies((ArrayList<ModelMovie>) moviesList);
        } catch (Exception e) {
            result = new WatchHistory();
        }

        return result;
    }

    public void save() {
        try {
            JSONObject json = new JSONObject();
            String content = new Gson().toJson(movies);
            json.put(HISTORY_KEY, content);

            FileStorage.writeFile(MyApp.getContext(), json.toString(), HISTORY_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a copy, so callers can change it without touching the stored history.
     */
    public List<ModelMovie> getMovies() {
        ArrayList<ModelMovie> tmpMovies = new ArrayList<>();
        tmpMovies.addAll(movies);

        return tmpMovies;
    }

    public void setMovies(ArrayList<ModelMovie> value) {
        movies = value;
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
        // Dropping any entry with the same id first makes a rewatched movie move to the front
        // instead of appearing twice.
        removeMovie(movie);
        movies.add(0, movie);

        // Trim back to MAX_SIZE entries, dropping the last (oldest) one
        if (movies.size() > MAX_SIZE) {
            // With 31 entries this is subList(0, 30), which keeps the 30 newest.
            movies = movies.subList(movies.size() - MAX_SIZE - 1, movies.size() - 1);
        }

        save();
    }

    public boolean removeMovie(ModelMovie movie) {
        boolean result = false;
        // Matches by id, so a different object for the same movie is still removed; the file is
        // rewritten only when something was removed.
        ModelMovie m = findMovie(movie.id);
        if (m != null) {
            movies.remove(m);
            save();
            result = true;
        }

        return result;
    }
}
