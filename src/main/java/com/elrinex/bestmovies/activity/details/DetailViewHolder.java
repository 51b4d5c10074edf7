/*
 * Holds and fills the detail screen's views for one movie. The activity calls bindViews, which
 * looks up the views and hooks the play, watchlist and report buttons to onClick, then setMovie.
 * Only after that do showMovie, showSites and updateWatchlistState run, and all of them read
 * movie. showRelatedMovies is called later from RelatedMoviesLoader's network callback and wires
 * both the list items and the More button. onClick passes play and watchlist taps back to the
 * activity and builds the report dialog itself.
 */
package com.elrinex.bestmovies.activity.details;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.awmovies.app.R;
import com.elrinex.bestmovies.activity.list.MovieListActivity;
import com.elrinex.bestmovies.adapter.MovieListAdapter;
import com.elrinex.bestmovies.adapter.SiteListAdapter;
import com.elrinex.bestmovies.custom.adapter.BaseRecyclerAdapter;
import com.elrinex.bestmovies.model.IndexableString;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.storage.AppConfig;
import com.elrinex.bestmovies.style.ViewStyler;
import com.elrinex.bestmovies.utils.CollectionUtils;
import com.elrinex.bestmovies.utils.ImageLoader;
import com.elrinex.bestmovies.utils.ShareUtils;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

public class DetailViewHolder implements View.OnClickListener {
    /**
     * Used both for findViewById and to call the activity's openPlayUrl, requestFavoriteToggle and
     * sendReport.
     */
    DetailActivity activity;

    private ModelMovie movie;

    protected ImageView coverImage;
    protected ImageButton playButton;

    protected ImageView posterImage;
    protected TextView nameText;
    protected TextView infoText;

    protected TextView genreText;
    protected TextView ratingText;
    protected RatingBar ratingBar;

    protected ImageView addIcon;
    protected TextView addText;
    protected LinearLayout addLayout;

    protected ExpandableTextView storyText;
    protected TextView expandableText;
    protected ImageButton expandButton;
    protected View reportButton;

    protected TextView titleText;
    protected RecyclerView moviesList;
    protected Button moreButton;

    public DetailViewHolder(DetailActivity activity) {
        this.activity = activity;
    }

    public DetailViewHolder setMovie(ModelMovie movie){
        this.movie=movie;
        return this;
    }
    /**
     * Must run after the activity's setContentView, since every lookup searches the activity's
     * layout; moviesList is not looked up here but in showRelatedMovies.
     */
    public DetailViewHolder bindViews() {
        coverImage = activity.findViewById(R.id.imageVideoCover);
        playButton = activity.findViewById(R.id.buttonPlay);
        posterImage = activity.findViewById(R.id.imageVideoPoster);
        nameText = activity.findViewById(R.id.textName);
        infoText = activity.findViewById(R.id.textInformation);
        genreText = activity.findViewById(R.id.textGenre);
        ratingText = activity.findViewById(R.id.textRating);
        ratingBar = activity.findViewById(R.id.ratingBarVideo);
        addLayout = activity.findViewById(R.id.buttonAdd);
        addIcon = activity.findViewById(R.id.imageAdd);
        addText = activity.findViewById(R.id.textAdd);
        expandableText = activity.findViewById(R.id.expandable_text);
        expandButton = activity.findViewById(R.id.expand_collapse);
        storyText = activity.findViewById(R.id.textStory);
        reportButton = activity.findViewById(R.id.buttonReport);
        titleText = activity.findViewById(R.id.textTitle);

        playButton.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        reportButton.setOnClickListener(this);

        moreButton = activity.findViewById(R.id.buttonMore);

        ViewStyler.applyStyle(moreButton);
        ViewStyler.applyStyle(addLayout);

        return this;
    }

    /**
     * Needs setMovie first; the same poster URL feeds both the large cover and the small poster.
     */
    void showMovie(){
        ImageLoader.load(movie.poster, coverImage);
        ImageLoader.load(movie.poster, posterImage);

        titleText.setText(activity.getString(R.string.string_related_movie));

        nameText.setText(movie.name);

        // Both strings come from ids resolved through MovieMetaHelper; an empty genre string hides
        // the genre line instead of showing it blank.
        final String countries=MovieMetaHelper.joinNames(MovieMetaHelper.getCountries(movie));
        final String genres=MovieMetaHelper.joinNames(MovieMetaHelper.getGenres(movie));

        if (!TextUtils.isEmpty(genres)){
            genreText.setText(genres);
        }else{
            genreText.setVisibility(View.GONE);
        }

        String duration= movie.duration;
        if (TextUtils.isEmpty(duration)){
            duration="";
        }

        // Builds the info line from the parts that exist, each followed by " | ", and always ends
        // with the year, e.g. countries "France, Italy", duration "120 min" and year 2010 give
        // "France, Italy | 120 min | 2010", and with neither countries nor duration just "2010".
        String info="";
        if (!TextUtils.isEmpty(countries)){
            info+=countries + " | ";
        }

        if (!TextUtils.isEmpty(duration)){
            info+=duration + " | ";
        }

        info+=movie.year;

        infoText.setText(info);

        // String.format without a locale uses the device's default locale, so a rating of 7.46
        // shows as "7.5" or "7,5"; the bar gets the raw value cast to float.
        ratingText.setText(String.format("%.1f", movie.rating));
        ratingBar.setRating((float) movie.rating);

        storyText.setText(movie.story);

        updateWatchlistState();
    }

    /**
     * Reads the stored watchlist on each call, so the button follows the saved state; it runs from
     * showMovie and after each toggle.
     */
    void updateWatchlistState(){
        // update fave button
        if (AppConfig.getWatchList().containsMovie(movie)) {
            addIcon.setImageResource(R.drawable.ic_remove);
            addText.setText(activity.getString(R.string.string_remove_watch_list));
        } else {
            addIcon.setImageResource(R.drawable.ic_add);
            addText.setText(activity.getString(R.string.string_add_watch_list));
        }
    }

    /**
     * moviesList is looked up on each call. An empty result returns before the adapter and More
     * button are set, so in that case More gets no click listener from here.
     */
    void showRelatedMovies(final ArrayList<ModelMovie> movies, final IndexableString genre){
        moviesList = activity.findViewById(R.id.recyclerMovies);

        if (CollectionUtils.isEmpty(movies)) {
            return;
        }
        // drop the current movie from the related list
        for (int i = 0; i < movies.size(); i++) {
            if (movies.get(i).id == movie.id) {
                movies.remove(i);
                break;
            }
        }

        MovieListAdapter adapter = new MovieListAdapter(activity, movies);
        moviesList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This local movie shadows the field, so the tapped related movie opens in a new
                // DetailActivity stacked on this one.
                ModelMovie movie = movies.get(position);
                Intent intent= DetailActivity.createIntent(activity,movie);
                activity.startActivity(intent);
            }
        });

        DetailViewHolder.this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // More opens the full list for the genre these related movies were fetched by.
                Intent intent = MovieListActivity.createIntent(activity,genre);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * The list is configured even when the movie has no URLs; an adapter is attached only when
     * getUrls is non-empty.
     */
    void showSites(){
        RecyclerView sitesList = activity.findViewById(R.id.recyclerSites);
        sitesList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        sitesList.setLayoutManager(manager);
        sitesList.setNestedScrollingEnabled(false);

        if (!CollectionUtils.isEmpty(movie.getUrls())) {
            final SiteListAdapter adapter = new SiteListAdapter(activity, movie.getUrls());
            sitesList.setAdapter(adapter);
            adapter.setSiteClickListener(new SiteListAdapter.SiteClickListener() {
                @Override
                public void onLinkClick(String url) {
                    // A link tap passes the movie name along with the URL, while a button tap
                    // passes the URL alone.
                    ShareUtils.openUrl(activity,movie.name, url);
                }

                @Override
                public void onButtonClick(String url) {
                    ShareUtils.openUrl(activity, url);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Each of the three views given this listener in bindViews maps to one branch, matched by
        // view id.
        if (view.getId()==R.id.buttonPlay){
            activity.openPlayUrl();
        }else if (view.getId() == R.id.buttonAdd) {
            activity.requestFavoriteToggle();
        }else if (view.getId() == R.id.buttonReport) {
            // The report dialog takes free multi-line text; empty input sends nothing, otherwise
            // the movie's name, url and the text go to sendReport.
            new MaterialDialog.Builder(activity).title("Report").content("Please describe the issue here for \"" + movie.name + "\"")
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE).input("Report content", "", new MaterialDialog.InputCallback() {
                @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {
                    if (!TextUtils.isEmpty(input)) {
                        activity.sendReport(movie.name, movie.url, String.valueOf(input));
                    }
                }
            }).show();
        }
    }
}
