/*
 * Fetches an image URL with one shared OkHttpClient and decodes the body with BitmapFactory on
 * OkHttp's callback thread. The bitmap is then posted through a Handler to the main thread, the
 * only thread that may touch the view. Nothing is cached here, so every call downloads again.
 */
package com.elrinex.bestmovies.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image on OkHttp's own threads and sets it on the main thread. Failures leave the view
 * as it was.
 */
public class ImageLoader {
    /**
     * One client serves all loads, so connections and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void load(String url, final ImageView view) {
        // A null or empty URL returns at once without touching the view.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                final Bitmap bitmap;
                try {
                    // The response is closed in finally, even when decoding throws.
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.close();
                }
                // A body that is not a decodable image, such as an HTTP error page, gives null,
                // and the view is left unchanged.
                if (bitmap != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }
        });
    }
}
