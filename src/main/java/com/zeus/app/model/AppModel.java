/*
 * Holds one recommended app's name, icon url and link url as a plain bean with getters and
 * setters; it checks no values and has no other logic.
 */
package com.zeus.app.model;

/**
 * One recommended app: name, icon url and link url.
 */
public class AppModel {
    private String name;
    private String imgurl;
    private String linkurl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
