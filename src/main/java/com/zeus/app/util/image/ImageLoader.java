/*
 * Singleton that loads images in two hops: display sets the scale type and placeholder at once on
 * the caller's thread and queues a fetch on a three-thread pool, and the pool thread posts the
 * decoded bitmap to the main looper, which sets it and calls the listener. The OkHttp client, pool
 * and handler are created once with the instance and shared by every call. An empty url or a
 * failed fetch leaves the view as display left it.
 */
package com.zeus.app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches images off the main thread and sets them on the main thread. Until then, or when the
 * url is empty or the fetch fails, the view keeps the placeholder.
 */
public class ImageLoader {
    private static ImageLoader instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three fetches run at once; further ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Bound to the main looper so bitmaps are set on the UI thread, as Android views require.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface LoadListener {
        void onLoaded(ImageView view, Bitmap bitmap);
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void display(Context context, final ImageView view, final String url, ImageOptions options,
                        final LoadListener listener) {
        if (options != null) {
            if (options.scaleType != null) {
                view.setScaleType(options.scaleType);
            }
            // placeholder wins over drawableRes: with placeholder 0 and drawableRes set,
            // drawableRes is shown, and with both 0 the view keeps its current image.
            int res = options.placeholder != 0 ? options.placeholder : options.drawableRes;
            if (res != 0) {
                view.setImageResource(res);
            }
        }
        // An empty or null url stops after the placeholder, so no request is queued and the
        // listener is never called.
        if (url == null || url.length() == 0) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                // A failed fetch posts nothing, so the placeholder stays and the listener is not
                // called.
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                        if (listener != null) {
                            listener.onLoaded(view, bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null on a non-2xx status, a missing body, a network error or bytes BitmapFactory
     * cannot decode, since decodeByteArray itself returns null for unknown formats.
     */
    private Bitmap fetch(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response, which releases its connection.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
