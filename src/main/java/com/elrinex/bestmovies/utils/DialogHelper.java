/*
 * Shows a two-button AlertDialog and routes OK to onConfirm and Cancel to onCancel of the given
 * callback.
 */
package com.elrinex.bestmovies.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.awmovies.app.R;

public class DialogHelper {
    /**
     * One method is called per button tap. Dismissing with back or a tap outside the dialog calls
     * neither.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Shows a confirm dialog. A messageId of -1 shows the default question.
     */
    public static void show(Context context, int messageId, final DialogCallback callback) {
        // -1 serves as the marker because it is not a valid resource id; any other value must be a
        // string resource id.
        new AlertDialog.Builder(context)
                .setMessage(messageId == -1 ? R.string.string_confirm : messageId)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }
}
