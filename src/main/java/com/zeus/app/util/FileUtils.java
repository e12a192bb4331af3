/*
 * Reads an asset fully into memory as UTF-8 text; a missing asset or a read error reaches the
 * caller as IOException.
 */
package com.zeus.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads a file from the assets as UTF-8 text.
     */
    public static String readFile(Context context, String assetName) throws IOException {
        // try-with-resources closes the asset stream on every path, including when reading throws.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        }
    }
}
