/*
 * Bean for one config entry with getters only and no constructor, so its private fields can only
 * be filled by reflection-based parsing such as Gson, which writes fields by name.
 */
package com.zeus.app.model;

import java.util.List;

/**
 * One config entry of the template; type picks the store it fills.
 */
public class ConfigModel {
    private int type;
    private String url;
    private List<ConfigSubModel> extra;
    private List<ConfigSubModel> data;
    private String intercept;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<ConfigSubModel> getExtra() {
        return extra;
    }

    public List<ConfigSubModel> getData() {
        return data;
    }

    public String getIntercept() {
        return intercept;
    }

    /**
     * One entry of the extra or data lists, read-only like its parent, carrying a name, icon, url,
     * an int jumptype and a jump string.
     */
    public static class ConfigSubModel {
        private String name;
        private String icon;
        private String url;
        private int jumptype;
        private String jump;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public int getJumptype() {
            return jumptype;
        }

        public String getJump() {
            return jump;
        }
    }
}
