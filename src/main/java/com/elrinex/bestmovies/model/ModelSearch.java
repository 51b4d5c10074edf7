/*
 * Carries the filters and paging of one listing query, builds the Retrofit calls for it, and can
 * pass between Android components as a Parcelable. The factory methods set only type, and the
 * other fields keep their defaults, where -1 for genre and country matches the id StartupStatic
 * gives for "All". The same fields feed the direct call, the redirect call and the query string
 * built by toString.
 */
package com.elrinex.bestmovies.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import retrofit2.Call;

import com.elrinex.bestmovies.ApiParams;
import com.elrinex.bestmovies.ApiUrls;
import com.elrinex.bestmovies.network.RedirectServiceFactory;
import com.elrinex.bestmovies.network.ServiceFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ModelSearch implements Parcelable {
    public String name = null;
    public String year = null;
    public int genre = -1;
    public int country = -1;
    public int orderby = 0;
    public int offset = 0;
    public int count = 30;
    public int type = 0; // 0 movies, 1 TV shows, 2 favorites, 3 history

    public static ModelSearch createMoviesModel() {
        return new ModelSearch();
    }

    public static ModelSearch createEpisodeModel() {
        ModelSearch model = new ModelSearch();
        model.type = 1;
        return model;
    }

    public static ModelSearch createFavoriteModel() {
        ModelSearch model = new ModelSearch();
        model.type = 2;
        return model;
    }

    public static ModelSearch createHistoryModel() {
        ModelSearch model = new ModelSearch();
        model.type = 3;
        return model;
    }

    /**
     * Movies and TV shows (type 0 and 1) report true; favorites and history report false.
     */
    public boolean isLoadable() {
        return type < 2;
    }

    public ModelSearch() {
    }

    protected ModelSearch(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one order
        // without the other mixes up values.
        name = in.readString();
        year = in.readString();
        genre = in.readInt();
        country = in.readInt();
        orderby = in.readInt();
        offset = in.readInt();
        count = in.readInt();
        type = in.readInt();
    }

    public Call<ArrayList<ModelMovie>> createMoviesCall() {
        // Sends every filter, the paging values and the key from ApiParams to the movie API.
        return ServiceFactory.getMovieApi().fetchMovies(name, year, genre, country, orderby, offset, count, type, ApiParams.getKey());
    }

    public Call<ArrayList<ModelMovie>> createMoviesProxyCall() {
        // Sends the same query through the redirect API, with the target address built from the
        // ApiUrls base URL plus "movies.php".
        return RedirectServiceFactory.getRedirectApi().fetchMoviesRedirect(name, year, genre, country, orderby, offset, count, type, ApiParams.getKey(), ApiUrls.getBaseUrl() + "movies.php");
    }

    public String getSearchName() {
        // Example: type 1 with an empty name gives "All TV Shows", type 0 with name "Up" gives
        // "Up", and type 2 gives "  Favorites" whatever the name.
        return  type == 2 ?                             //favorite
                "  Favorites" :
                        type == 3 ?                     //history
                                "  History" :
                                    TextUtils.isEmpty(name) ?
                                            (type == 0 ? "All Movies" : "All TV Shows") :
                                            name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(year);
        dest.writeInt(genre);
        dest.writeInt(country);
        dest.writeInt(orderby);
        dest.writeInt(offset);
        dest.writeInt(count);
        dest.writeInt(type);
    }

    public static final Creator<ModelSearch> CREATOR = new Creator<ModelSearch>() {
        @Override
        public ModelSearch createFromParcel(Parcel in) {
            return new ModelSearch(in);
        }

        @Override
        public ModelSearch[] newArray(int size) {
            return new ModelSearch[size];
        }
    };

    @Override
    public String toString() {
        String s = "?";
        if (!TextUtils.isEmpty(name)) {
            try {
                // Only name is URL-encoded, while year is appended raw; if encoding fails, the
                // name is left out and the rest is still built.
                String str = URLEncoder.encode(name, "UTF-8");
                s += "name=" + str + "&";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(year)) {
            s += "year=" + year + "&";
        }

        // Example with defaults, name "a b" and year "2020":
        // "?name=a+b&year=2020&genre=-1&orderby=0&country=-1&type=0&offset=0&count=30".
        s += "genre=" + genre + "&orderby=" + orderby + "&country=" + country;
        s += "&type=" + type + "&offset=" + offset + "&count=" + count;

        return s;
    }
}
