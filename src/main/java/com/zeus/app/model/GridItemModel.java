/*
 * Immutable grid cell: a label and a url plus two Android resource ids, one for a colour and one
 * for a drawable, all given at construction.
 */
package com.zeus.app.model;

public class GridItemModel {
    private String name;
    private String url;
    private int colorRes;
    private int drawableRes;

    public GridItemModel(String name, String url, int colorRes, int drawableRes) {
        this.name = name;
        this.url = url;
        this.colorRes = colorRes;
        this.drawableRes = drawableRes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
