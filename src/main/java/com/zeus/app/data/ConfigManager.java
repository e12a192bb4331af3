/*
 * Singleton holding mutable lists of rates, sub configs and extras plus two strings that stay null
 * until their setters run. The list getters return the live lists, so they are filled and read in
 * place. getRateModels is an alias of getRates, and getSubConfigs and getConfigSubModels are
 * aliases of getData, all returning the same list objects.
 */
package com.zeus.app.data;

import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.RateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the type 1 config: rate tabs, sub configs, extras, page url and intercept flag.
 */
public class ConfigManager {
    private static ConfigManager instance;

    private List<RateModel> rates = new ArrayList<>();
    private List<ConfigModel.ConfigSubModel> data = new ArrayList<>();
    private List<ConfigModel.ConfigSubModel> extras = new ArrayList<>();
    private String url;
    private String intercept;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public List<RateModel> getRates() {
        return rates;
    }

    public List<RateModel> getRateModels() {
        return getRates();
    }

    public List<ConfigModel.ConfigSubModel> getData() {
        return data;
    }

    public List<ConfigModel.ConfigSubModel> getSubConfigs() {
        return getData();
    }

    public List<ConfigModel.ConfigSubModel> getConfigSubModels() {
        return getData();
    }

    public List<ConfigModel.ConfigSubModel> getExtras() {
        return extras;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIntercept(String intercept) {
        this.intercept = intercept;
    }

    /**
     * True when url is the previous url again.
     */
    public boolean isDuplicate(String previous, String url) {
        // A null url is never a duplicate; e.g. ("a", "a") gives true, while (null, null) and
        // (null, "a") give false.
        return url != null && url.equals(previous);
    }
}
