/*
 * Immutable link entry; the constructor takes url, icon, name in that order, unlike BannerModel
 * and MenuItem, which take the name first.
 */
package com.zeus.app.model;

public class LinkModel {
    private String url;
    private String icon;
    private String name;

    public LinkModel(String url, String icon, String name) {
        this.url = url;
        this.icon = icon;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
