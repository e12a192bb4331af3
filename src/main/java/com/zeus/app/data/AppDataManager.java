/*
 * Lazily created singleton that fetches the app list with OkHttp; loadApps only enqueues the
 * request and returns at once, and AppListCallback handles the response later on an OkHttp thread.
 */
package com.zeus.app.data;

import com.zeus.app.model.AppModel;
import com.zeus.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Loads the recommended app list; AppListCallback fills appList and posts LoadResultEvent.
 */
public class AppDataManager {
    private static AppDataManager instance;
    String tag = "AppDataManager";

    List<AppModel> appList = new ArrayList<>();

    public static AppDataManager getInstance() {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager();
                }
            }
        }
        return instance;
    }

    public List<AppModel> getAppList() {
        return appList;
    }

    public void loadApps(String url) {

        try {
            LogUtil.d(tag, "--loadApps url:" + url);
            // A new OkHttpClient is built for each load, so no connections or settings are shared
            // between loads.
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(url).build();
            httpClient.newCall(request).enqueue(new AppListCallback(this));

        } catch (Exception e) {
            // Errors while building or enqueueing, such as a malformed url, are only logged, and
            // no result event follows from here.
            e.printStackTrace();
        }

    }
}
