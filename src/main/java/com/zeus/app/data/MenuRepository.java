/*
 * Singleton holding two separate mutable lists, one for the navigation menu and one for the bottom
 * menu; each getter returns its live list, so callers fill and read them in place.
 */
package com.zeus.app.data;

import com.zeus.app.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Nav menu (type 2) and bottom menu (type 3) entries.
 */
public class MenuRepository {
    private static MenuRepository instance;

    private List<MenuItem> menus = new ArrayList<>();
    private List<MenuItem> bottomMenus = new ArrayList<>();

    public static MenuRepository getInstance() {
        if (instance == null) {
            synchronized (MenuRepository.class) {
                if (instance == null) {
                    instance = new MenuRepository();
                }
            }
        }
        return instance;
    }

    public List<MenuItem> getMenus() {
        return menus;
    }

    public List<MenuItem> getBottomMenus() {
        return bottomMenus;
    }
}
