/*
 * Immutable rate entry; the constructor order is name, icon, url, and getIcon and getIconUrl both
 * return the same icon field.
 */
package com.zeus.app.model;

public class RateModel {
    private String name;
    private String icon;
    private String url;

    public RateModel(String name, String icon, String url) {
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
