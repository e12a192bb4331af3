/*
 * Wraps two kinds of launch: by class it builds an explicit Intent, by url an ACTION_VIEW Intent,
 * and the alias methods each funnel into one of the two start methods.
 */
package com.zeus.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts screens and outside links; FLAG_ACTIVITY_NEW_TASK lets callers pass the application context.
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void launch(Context context, Class<?> cls) {
        start(context, cls);
    }

    /**
     * Opens the url outside the app (ACTION_VIEW).
     */
    public static void start(Context context, String url) {
        // Uri.parse does no validation; if no installed app handles the url, startActivity throws
        // ActivityNotFoundException back to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchUrl(Context context, String url) {
        start(context, url);
    }
}
