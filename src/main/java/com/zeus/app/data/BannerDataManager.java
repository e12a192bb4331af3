/*
 * Singleton holding a mutable banner list and a page url; getItems and getBannerList return the
 * same live list, so callers fill and read it in place. The url stays null until setUrl is called.
 */
package com.zeus.app.data;

import com.zeus.app.model.BannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners and the page url of the banner screen (type 7).
 */
public class BannerDataManager {
    private static BannerDataManager instance;

    private List<BannerModel> items = new ArrayList<>();
    private String url;

    public static BannerDataManager getInstance() {
        if (instance == null) {
            synchronized (BannerDataManager.class) {
                if (instance == null) {
                    instance = new BannerDataManager();
                }
            }
        }
        return instance;
    }

    public List<BannerModel> getItems() {
        return items;
    }

    public List<BannerModel> getBannerList() {
        return getItems();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebUrl() {
        return url;
    }
}
