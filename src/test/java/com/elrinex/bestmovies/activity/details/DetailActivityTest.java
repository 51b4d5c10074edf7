/*
 * Checks what a detail screen shows and where its links and menu lead, always reaching the screen
 * through openDetail. The first test waits for both images to load, then compares every text
 * field, the rating and the banner, and also builds screens for a movie with an empty duration and
 * for a bare ModelMovie with an unknown genre. The other tests click the site rows and the toolbar
 * menu and read the intents that were started.
 */
package com.elrinex.bestmovies.activity.details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.awmovies.app.R;
import com.elrinex.bestmovies.AppTest;
import com.elrinex.bestmovies.activity.list.MovieListActivity;
import com.elrinex.bestmovies.activity.web.WebActivity;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.model.ModelSearch;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailActivityTest extends AppTest {

    private static String text(DetailActivity activity, int id) {
        // Reads a TextView by id as a plain string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMovie() throws Exception {
        final DetailActivity detail = openDetail("Night Signal");
        // Both images load asynchronously, so the texts are compared only after the cover and
        // poster have drawables.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) detail.findViewById(R.id.imageVideoCover)).getDrawable() != null
                        && ((ImageView) detail.findViewById(R.id.imageVideoPoster)).getDrawable() != null;
            }
        });
        assertEquals("Video details", detail.getTitle().toString());
        assertEquals("Night Signal", text(detail, R.id.textName));
        assertEquals("Thriller, Drama", text(detail, R.id.textGenre));
        // The line joins countries, duration and year with " | ".
        assertEquals("United Kingdom, USA | 109 min | 2020", text(detail, R.id.textInformation));
        assertEquals("7.5", text(detail, R.id.textRating));
        // The rating bar takes the same numeric rating as the text; 0.01 allows for float
        // rounding.
        assertEquals(7.5f, ((RatingBar) detail.findViewById(R.id.ratingBarVideo)).getRating(), 0.01f);
        assertTrue(text(detail, R.id.expandable_text).startsWith("A radio operator"));
        assertEquals("Add to watch list", text(detail, R.id.textAdd));
        assertEquals("Related movies", text(detail, R.id.textTitle));
        // The banner container's first child must be the ad view.
        assertTrue(((LinearLayout) detail.findViewById(R.id.bannerContainer)).getChildAt(0) instanceof AdView);

        // An empty duration is skipped with its separator.
        assertEquals("France | 2017", text(openDetail("Summer of Small Things"), R.id.textInformation));

        // The genre line is hidden when no genre id is known.
        ModelMovie movie = new ModelMovie();
        // Every other field keeps its default, so only the genre id decides whether the genre line
        // shows.
        movie.genre = "99";
        // The intent is built with the existing detail screen as its context.
        DetailActivity unknown = Robolectric.buildActivity(DetailActivity.class, DetailActivity.createIntent(detail, movie)).setup().get();
        assertEquals(View.GONE, unknown.findViewById(R.id.textGenre).getVisibility());
    }

    @Test
    public void siteLinkOpensTheBrowserAndItsButtonTheSystem() throws Exception {
        DetailActivity detail = openDetail("Night Signal");
        RecyclerView sites = (RecyclerView) detail.findViewById(R.id.recyclerSites);
        // Both rows are laid out without scrolling, so holders exist for positions 0 and 1 below.
        assertEquals(2, sites.getAdapter().getItemCount());

        sites.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textLink).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Night Signal", intent.getStringExtra("name"));
        // The text link of the second row opens the in-app browser with the movie name as title
        // and that row's url.
        assertEquals("https://www.example.org/night-signal", intent.getStringExtra("url"));

        sites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonOpen).performClick();
        intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The open button of the first row hands the url to the system as ACTION_VIEW instead.
        assertEquals("https://www.example.com/watch/night-signal", intent.getDataString());
    }

    @Test
    public void menuSharesTheMovieAndSearchesAGenre() throws Exception {
        DetailActivity detail = openDetail("Night Signal");
        ShadowActivity shadow = shadowOf(detail);

        assertTrue(shadow.clickMenuItem(R.id.menu_share));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text puts the title line directly before the story.
        assertTrue(text.contains("Movie title: Night Signal\nStory: A radio operator"));

        // The menu lives on the toolbar with id action_bar, not on the activity's options menu.
        Menu menu = ((Toolbar) detail.findViewById(R.id.action_bar)).getMenu();
        SearchView search = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Submitting the query starts a movie list whose search holds the id for the typed genre
        // name, checked below.
        search.setQuery("Comedy", true);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(MovieListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((ModelSearch) intent.getParcelableExtra("search")).genre);
    }
}
