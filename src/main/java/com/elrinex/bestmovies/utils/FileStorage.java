/*
 * Reads and writes whole text files by name under Context.getExternalFilesDir(null), as UTF-8.
 * readFile sizes a buffer from the file length and fills it in a loop, while writeFile overwrites
 * the file. Both close their stream in finally, even when an exception is thrown.
 */
package com.elrinex.bestmovies.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * UTF-8 text files in the app's external files folder, such as fav.dat and hst.dat.
 */
public class FileStorage {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Throws when the file does not exist or cannot be read.
     */
    public static String readFile(Context context, String name) throws IOException {
        File file = new File(context.getExternalFilesDir(null), name);
        // The buffer is sized from the length at this moment. An empty file gives a zero-length
        // array, and the method returns an empty string.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or the stream ends; an early end yields only the bytes read.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF8);
        } finally {
            in.close();
        }
    }

    /**
     * Replaces the whole file with content.
     */
    public static void writeFile(Context context, String content, String name) throws IOException {
        File file = new File(context.getExternalFilesDir(null), name);
        // FileOutputStream without append truncates first, so shorter content leaves no old bytes
        // behind.
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(UTF8));
        } finally {
            out.close();
        }
    }
}
