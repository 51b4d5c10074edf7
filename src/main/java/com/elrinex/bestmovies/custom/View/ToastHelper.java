/*
 * Wraps Toast so callers pick a duration by meaning: showError uses LENGTH_LONG and showMessage
 * uses LENGTH_SHORT.
 */
package com.elrinex.bestmovies.custom.View;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    /**
     * Errors stay on screen longer than plain messages.
     */
    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
