/*
 * Shows one movie's detail screen. onCreate takes the movie from the static nextMovie that
 * createIntent set, finds the views, loads a banner and fills the screen. DetailViewHolder draws
 * the movie and sends its play and watchlist taps back to openPlayUrl and requestFavoriteToggle
 * here. RelatedMoviesLoader fetches movies of the first genre and hands them to the same holder.
 * Menu actions open a genre list from the search box or share the movie's name and story.
 */
package com.elrinex.bestmovies.activity.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.awmovies.app.R;
import com.elrinex.bestmovies.activity.list.MovieListActivity;
import com.elrinex.bestmovies.activity.web.WebActivity;
import com.elrinex.bestmovies.custom.BaseActivity;
import com.elrinex.bestmovies.custom.View.ToastHelper;
import com.elrinex.bestmovies.custom.menu.MenuActionListener;
import com.elrinex.bestmovies.model.IndexableString;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.storage.AppConfig;
import com.elrinex.bestmovies.utils.CollectionUtils;
import com.elrinex.bestmovies.utils.DialogHelper;
import com.elrinex.bestmovies.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {

    private LinearLayout bannerContainer;
    private List<IndexableString> genres = new ArrayList<>();
    private DetailViewHolder detailViews;
    private RelatedMoviesLoader relatedLoader;

    /**
     * The movie for the next DetailActivity to start. createIntent must set it before the activity
     * starts, and each instance keeps its own copy in onCreate.
     */
    static ModelMovie nextMovie;

    private ModelMovie movie;

    /**
     * The movie travels in the static field, not in the Intent extras, so an activity shows
     * whichever movie was set last when its onCreate runs.
     */
    public static Intent createIntent(Context context, ModelMovie model){
        Intent intent = new Intent(context, DetailActivity.class);
        nextMovie=model;
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_detail);

        setToolbarTitle(getString(R.string.title_video_details));
        // Copied before initViews, which passes movie to DetailViewHolder.setMovie; reading it any
        // later would leave the holder with a null movie.
        movie = nextMovie;

        initViews();
        // Runs after initViews because bannerContainer is only looked up there.
        loadBanner(bannerContainer, 3);
        // Comes last because it uses detailViews and relatedLoader, which initViews creates.
        bindData();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_details, menu);
        // setupMenu comes from BaseActivity; only a submit acts here, passing the submitted text
        // to MovieListActivity.createIntent as a genre and opening that list, while typing and
        // cancel are ignored.
        setupMenu(menu, new MenuActionListener() {
            @Override
            public void onTextChanged(String query) {
                return;
            }

            @Override
            public void onSubmit(String genre) {
                Intent intent = MovieListActivity.createIntent(context,genre);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean result;
        switch (id) {
            case R.id.menu_share:
                // The shared text is a fixed first line followed by the movie's name and story,
                // each on its own line; the app name goes to ShareUtils alongside it.
                String shareText = "App URL: https://play.google.com/store/apps/details?id=com.example.app\nMovie title: "
                        + movie.name + "\nStory: " + movie.story;

                ShareUtils.share(context,getString(R.string.app_name),shareText);
                result=true;
                break;
            default:
                result=super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
    private void initViews() {
        bannerContainer = findViewById(R.id.bannerContainer);
        detailViews = new DetailViewHolder(this).bindViews().setMovie(movie);
        relatedLoader = new RelatedMoviesLoader(this).setViews(detailViews);
    }

    private void bindData() {
        detailViews.showMovie();
        detailViews.showSites();
        // Only the first resolved genre drives the related list; when no genre id resolves, no
        // request is made and the related section stays as laid out.
        final List<IndexableString> genres = MovieMetaHelper.getGenres(movie);
        if (!CollectionUtils.isEmpty(genres)) {
            relatedLoader.loadRelatedMovies(genres.get(0));
        }
    }

    void requestFavoriteToggle() {
        // Both storage permissions are requested first, and the watchlist changes only in
        // onGranted, so a denial leaves the list as it was and just shows a toast.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // toggle watchlist
                if (AppConfig.getWatchList().containsMovie(movie)) {
                    AppConfig.getWatchList().removeMovie(movie);
                } else {
                    AppConfig.getWatchList().addMovie(movie);
                }
                // update ui
                detailViews.updateWatchlistState();
            }

            @Override
            public void onDenied(String permission) {
                ToastHelper.showMessage(context, "Please check WRITE PERMISSION that app can save data into favorite file.");
            }
        });
    }

    void openPlayUrl(){
        // open url
        DialogHelper.show(context, -1, new DialogHelper.DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                Intent intent= WebActivity.createIntent(DetailActivity.this,movie.name,movie.getPlayUrl());
                DetailActivity.this.startActivity(intent);
            }
        });

        // Runs right after DialogHelper.show returns, not from onConfirm, so the movie is added to
        // watch history even if the user cancels.
        AppConfig.getWatchHistory().addMovie(movie);
    }
}
