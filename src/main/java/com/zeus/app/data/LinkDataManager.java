/*
 * Singleton holding one mutable list of link entries, created empty and returned live by getItems,
 * so callers fill and read it in place.
 */
package com.zeus.app.data;

import com.zeus.app.model.LinkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend link entries (type 5).
 */
public class LinkDataManager {
    private static LinkDataManager instance;

    private List<LinkModel> items = new ArrayList<>();

    public static LinkDataManager getInstance() {
        if (instance == null) {
            synchronized (LinkDataManager.class) {
                if (instance == null) {
                    instance = new LinkDataManager();
                }
            }
        }
        return instance;
    }

    public List<LinkModel> getItems() {
        return items;
    }
}
