/*
 * Singleton holding one mutable list of rate entries, created empty and returned live by getItems,
 * so callers fill and read it in place.
 */
package com.zeus.app.data;

import com.zeus.app.model.RateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Live rate entries (type 4).
 */
public class RateDataManager {
    private static RateDataManager instance;

    private List<RateModel> items = new ArrayList<>();

    public static RateDataManager getInstance() {
        if (instance == null) {
            synchronized (RateDataManager.class) {
                if (instance == null) {
                    instance = new RateDataManager();
                }
            }
        }
        return instance;
    }

    public List<RateModel> getItems() {
        return items;
    }
}
