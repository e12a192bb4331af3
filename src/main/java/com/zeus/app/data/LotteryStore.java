/*
 * Keeps one result under a fixed key, each save overwriting the last: save writes it with Gson,
 * and getLastResult reads it back through JsonUtils.
 */
package com.zeus.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zeus.app.model.LotteryResult;
import com.zeus.app.util.JsonUtils;
import com.zeus.app.util.StringUtil;

/**
 * Keeps the last lottery result in SharedPreferences as JSON.
 */
public class LotteryStore {
    private static final String PREFS = "lottery_store";
    private static final String KEY_LAST = "last_result";

    private Context context;

    public LotteryStore(Context context) {
        this.context = context;
    }

    /**
     * The saved result, or null when none was saved.
     */
    public LotteryResult getLastResult() {
        try {
            String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LAST, null);
            if (StringUtil.isEmpty(json)) {
                return null;
            }
            return JsonUtils.parseObject(json, LotteryResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the context passed here, not the constructor's; apply updates the in-memory preferences
     * at once, so a read right after sees the new value.
     */
    public void save(Context context, LotteryResult result) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_LAST, new Gson().toJson(result));
        editor.apply();
    }
}
