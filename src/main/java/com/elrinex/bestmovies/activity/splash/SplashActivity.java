/*
 * Runs once at launch and asks the movie API for server info newer than the stored lastUpdated. If
 * that request itself fails, it asks the redirect service instead, and it stores any reply that
 * carries real content. Every path ends in openHome. openHome opens the movie list when some
 * server info is stored, from this run or an earlier one, and shows an error otherwise. It then
 * always finishes the splash, so back does not return to it.
 */
package com.elrinex.bestmovies.activity.splash;

import android.os.Bundle;

import com.elrinex.bestmovies.ApiParams;
import com.elrinex.bestmovies.ApiUrls;
import com.elrinex.bestmovies.activity.list.MovieListActivity;
import com.elrinex.bestmovies.custom.BaseActivity;
import com.elrinex.bestmovies.custom.View.ToastHelper;
import com.elrinex.bestmovies.model.ModelSearch;
import com.elrinex.bestmovies.model.ServerInfo;
import com.elrinex.bestmovies.network.RedirectServiceFactory;
import com.elrinex.bestmovies.network.ServiceFactory;
import com.elrinex.bestmovies.storage.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: loads the server's startup info, then opens the movie list. When the main API
 * fails, the info is asked once more through the redirect endpoint.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured once so both attempts send the same timestamp, letting the server reply with
        // only last_updated when nothing changed.
        final String lastUpdated = AppConfig.getServerInfo().lastUpdated;
        ServiceFactory.getMovieApi().fetchServerInfo(lastUpdated, ApiParams.getKey()).enqueue(new Callback<ServerInfo>() {
            @Override
            public void onResponse(Call<ServerInfo> call, Response<ServerInfo> response) {
                onServerInfo(response);
            }

            @Override
            public void onFailure(Call<ServerInfo> call, Throwable t) {
                // The redirect service is told to fetch vars.php under the main base URL.
                RedirectServiceFactory.getRedirectApi().fetchServerInfoRedirect(lastUpdated, ApiParams.getKey(),
                        ApiUrls.getBaseUrl() + "vars.php").enqueue(new Callback<ServerInfo>() {
                    @Override
                    public void onResponse(Call<ServerInfo> call, Response<ServerInfo> response) {
                        onServerInfo(response);
                    }

                    @Override
                    public void onFailure(Call<ServerInfo> call, Throwable t) {
                        openHome();
                    }
                });
            }
        });
    }

    /**
     * A reply that only holds last_updated keeps the stored info, which is still current.
     */
    private void onServerInfo(Response<ServerInfo> response) {
        ServerInfo info = response.body();
        // A failed HTTP reply also falls through to openHome, which still succeeds if earlier info
        // is stored. Only a transport failure of the main call triggers the redirect.
        if (response.isSuccessful() && info != null && !info.isEmpty()) {
            AppConfig.setServerInfo(info);
        }
        openHome();
    }

    private void openHome() {
        // Checks the stored info, not this reply. A first launch without network shows the error,
        // while later launches reuse the cached info.
        if (AppConfig.isServerInfoEmpty()) {
            ToastHelper.showError(context, "The server could not be reached. Please try again later.");
        } else {
            startActivity(MovieListActivity.createIntent(context, ModelSearch.createMoviesModel()));
        }
        finish();
    }
}
