package com.zeus.app.model;

import java.util.List;

/**
 * The bundled template: its type and the config entries.
 */
public class TemplateModel {
    private int template_type;
    private List<ConfigModel> config;

    public int getTemplate_type() {
        return template_type;
    }

    public List<ConfigModel> getConfig() {
        return config;
    }
}
