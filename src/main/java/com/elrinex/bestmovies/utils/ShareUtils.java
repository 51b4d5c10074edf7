/*
 * Launches activities for sharing and opening links. share wraps a plain-text ACTION_SEND in a
 * system chooser; one openUrl goes to the app's WebActivity through its createIntent, and the
 * other hands an ACTION_VIEW to whatever app the system picks for the url.
 */
package com.elrinex.bestmovies.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elrinex.bestmovies.activity.web.WebActivity;

public class ShareUtils {
    /**
     * Hands the text to the system's send chooser, with title as subject and chooser title.
     */
    public static void share(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system show its picker every time; the send intent travels
        // inside the chooser as EXTRA_INTENT, which is where the tests read the text back.
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Opens the url in the in-app browser, titled with name.
     */
    public static void openUrl(Context context, String name, String url) {
        context.startActivity(WebActivity.createIntent(context, name, url));
    }

    /**
     * Opens the url outside the app.
     */
    public static void openUrl(Context context, String url) {
        // Uri.parse does not check the text, so any string reaches startActivity as the data of
        // the view intent.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
