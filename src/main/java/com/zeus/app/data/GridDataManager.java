/*
 * Singleton holding one mutable list of grid items; getItems and getGridList both return that same
 * live list, which callers fill and read in place.
 */
package com.zeus.app.data;

import com.zeus.app.model.GridItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid entries (type 6).
 */
public class GridDataManager {
    private static GridDataManager instance;

    /**
     * Starts empty and is never replaced, so references to it stay valid.
     */
    private List<GridItemModel> items = new ArrayList<>();

    public static GridDataManager getInstance() {
        if (instance == null) {
            synchronized (GridDataManager.class) {
                if (instance == null) {
                    instance = new GridDataManager();
                }
            }
        }
        return instance;
    }

    public List<GridItemModel> getItems() {
        return items;
    }

    public List<GridItemModel> getGridList() {
        return getItems();
    }
}
