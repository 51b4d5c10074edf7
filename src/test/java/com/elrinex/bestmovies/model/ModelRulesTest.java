/*
 * Checks the model classes' lookup, parsing and formatting rules: static id and name lists,
 * joining movie meta, banner visibility, search parceling and query building, URL splitting, theme
 * pairing and API error parsing. Tests that read the static lists call loadServerInfo from AppTest
 * first, which fills AppConfig's server info; the rest build their models directly, so they do not
 * depend on that step.
 */
package com.elrinex.bestmovies.model;

import android.os.Parcel;

import com.elrinex.bestmovies.AppTest;
import com.elrinex.bestmovies.activity.details.MovieMetaHelper;
import com.elrinex.bestmovies.storage.AppConfig;
import com.elrinex.bestmovies.style.ViewStyler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ModelRulesTest extends AppTest {

    /**
     * Ids outside the loaded lists give null. The string getters map id -1 to "All". The id
     * lookups return -1 for "All", for an empty name and for a name not in the list. Genre 3 maps
     * to Drama in both directions. A new StartupStatic with no lists answers null rather than
     * throwing.
     */
    @Test
    public void staticListsLookUpByIdAndName() throws Exception {
        loadServerInfo();
        StartupStatic statics = AppConfig.getServerInfo().statics;
        assertEquals("Thriller", statics.getGenre(6).getName());
        assertNull(statics.getGenre(99));
        assertNull(statics.getCountry(-1));
        assertEquals("Japan", statics.getCountryString(4));
        assertEquals("All", statics.getGenreString(-1));
        assertEquals("2020", statics.getYearString(6));
        assertEquals(3, statics.getGenreId("Drama"));
        assertEquals(-1, statics.getGenreId("All"));
        assertEquals(-1, statics.getGenreId(""));
        assertEquals(-1, statics.getGenreId("Western"));
        assertEquals(5, statics.getCountryId("Germany"));
        assertEquals(10, statics.getYearId("2024"));
        assertNull(new StartupStatic().getGenre(1));
    }

    /**
     * Of the four pieces of "3,x,7,1", "x" does not parse and one numeric id matches no loaded
     * genre, so only two names come back, in input order, joined with ", ". An empty country
     * string gives an empty list, and joining an empty list gives "".
     */
    @Test
    public void metaHelperSkipsIdsThatDoNotParseOrMatch() throws Exception {
        loadServerInfo();
        ModelMovie movie = new ModelMovie();
        movie.genre = "3,x,7,1";
        movie.country = "";
        assertEquals("Drama, Action", MovieMetaHelper.joinNames(MovieMetaHelper.getGenres(movie)));
        assertTrue(MovieMetaHelper.getCountries(movie).isEmpty());
        assertEquals("", MovieMetaHelper.joinNames(new ArrayList<IndexableString>()));
    }

    /**
     * An empty StartupAdmob shows neither a banner nor an interstitial. With two units, the first
     * visible and the second hidden, index 0 is visible. Index 5 is past the end and clamps to the
     * last unit, so it is hidden and its id is "unit-false".
     */
    @Test
    public void bannersClampToTheLastAndNeedOne() {
        StartupAdmob admob = new StartupAdmob();
        assertFalse(admob.isVisible(0));
        assertFalse(admob.isVisibleInter());
        for (boolean visible : new boolean[]{true, false}) {
            ModelAdmobUnit unit = new ModelAdmobUnit();
            unit.unitId = "unit-" + visible;
            unit.visibility = visible;
            admob.banner.add(unit);
        }
        assertTrue(admob.isVisible(0));
        assertFalse(admob.isVisible(5));
        assertEquals("unit-false", admob.getBannerId(5));
    }

    /**
     * A search from createEpisodeModel keeps its name, year, genre and offset through
     * writeToParcel and CREATOR. The query starts with name (its space form-encoded as +) and year
     * only when they are set, then always carries genre, orderby, country, type (1 for episodes, 0
     * for movies), offset and count 30, with unset genre and country as -1. The display name is
     * the search name when one is set, otherwise a fixed label for each kind. The history model is
     * the one that is not loadable.
     */
    @Test
    public void searchSurvivesAParcelAndBuildsItsQueryAndName() {
        ModelSearch search = ModelSearch.createEpisodeModel();
        search.name = "a b";
        search.year = "2020";
        search.genre = 3;
        search.offset = 30;
        Parcel parcel = Parcel.obtain();
        search.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start; without this, reading would
        // begin after the written data.
        parcel.setDataPosition(0);
        ModelSearch copy = ModelSearch.CREATOR.createFromParcel(parcel);
        assertEquals("?name=a+b&year=2020&genre=3&orderby=0&country=-1&type=1&offset=30&count=30", copy.toString());
        assertEquals("?genre=-1&orderby=0&country=-1&type=0&offset=0&count=30", ModelSearch.createMoviesModel().toString());

        assertEquals("a b", copy.getSearchName());
        assertEquals("All Movies", ModelSearch.createMoviesModel().getSearchName());
        assertEquals("All TV Shows", ModelSearch.createEpisodeModel().getSearchName());
        assertEquals("  Favorites", ModelSearch.createFavoriteModel().getSearchName());
        assertEquals("  History", ModelSearch.createHistoryModel().getSearchName());
        assertTrue(copy.isLoadable());
        assertFalse(ModelSearch.createHistoryModel().isLoadable());
    }

    /**
     * "a;b;" splits into just "a" and "b", so the trailing empty piece is dropped, and getRandUrl
     * returns one of them. A movie counts as a movie only while it has no episodes. An episode url
     * made only of separators makes getFirstUrl return the whole ";;" string rather than an empty
     * entry.
     */
    @Test
    public void urlsSplitOnSemicolons() {
        ModelMovie movie = new ModelMovie();
        movie.url = "a;b;";
        assertEquals(Arrays.asList("a", "b"), movie.getUrls());
        assertEquals("a", movie.getFirstUrl());
        assertTrue(movie.getUrls().contains(movie.getRandUrl()));
        assertTrue(movie.isMovie());
        movie.episode = new ArrayList<>(Arrays.asList("Episode 1"));
        assertFalse(movie.isMovie());

        ModelEpisode episode = new ModelEpisode();
        episode.url = ";;";
        assertEquals(";;", episode.getFirstUrl());
        episode.url = "x;y";
        assertEquals(Arrays.asList("x", "y"), episode.getUrls());
        assertEquals("x", episode.getFirstUrl());
    }

    /**
     * getThemeList must give one theme per ViewStyler.backgrounds entry, with index i pairing
     * backgrounds[i] and themeNames[i].
     */
    @Test
    public void themesPairBackgroundsAndNames() {
        List<ModelTheme> themes = ModelTheme.getThemeList();
        assertEquals(ViewStyler.backgrounds.length, themes.size());
        for (int i = 0; i < themes.size(); i++) {
            assertEquals(ViewStyler.backgrounds[i].intValue(), themes.get(i).getBackground());
            assertEquals(ViewStyler.themeNames[i], themes.get(i).getName());
        }
    }

    /**
     * parseError reads the message field from the JSON error body of a failed Retrofit response,
     * here a 400.
     */
    @Test
    public void apiErrorReadsTheErrorBody() {
        Response<Object> response = Response.error(400, ResponseBody.create(MediaType.parse("application/json"), "{\"message\":\"bad key\"}"));
        assertEquals("bad key", APIError.parseError(response).getMessage());
    }
}
