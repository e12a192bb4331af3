/*
 * Immutable menu entry with a display name, a target url and an icon, set by the constructor and
 * read through getters only.
 */
package com.zeus.app.model;

public class MenuItem {
    private String name;
    private String url;
    private String icon;

    public MenuItem(String name, String url, String icon) {
        this.name = name;
        this.url = url;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
