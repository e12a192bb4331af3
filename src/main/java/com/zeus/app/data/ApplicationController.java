/*
 * Process-wide holder that loads a local JSON template at startup and spreads a remote config list
 * into the app's data stores. init asks the browser-engine SDK whether it needs a download, then
 * parses "template.json" into a TemplateModel that getTemplate returns. applyConfig routes each
 * ConfigModel by its numeric type (1 to 7) into ConfigManager, MenuRepository, RateDataManager,
 * LinkDataManager, GridDataManager or BannerDataManager, clearing the target store before
 * refilling it. All access goes through getInstance.
 */
package com.zeus.app.data;

import android.content.Context;

import com.hhh.hahakh.R;
import com.tencent.smtt.sdk.TbsDownloader;
import com.zeus.app.model.BannerModel;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.GridItemModel;
import com.zeus.app.model.LinkModel;
import com.zeus.app.model.MenuItem;
import com.zeus.app.model.RateModel;
import com.zeus.app.model.TemplateModel;
import com.zeus.app.util.FileUtils;
import com.zeus.app.util.JsonUtils;
import com.zeus.app.util.LogUtil;

import java.util.List;

public class ApplicationController {
    /**
     * Created lazily in getInstance. It is not volatile, so the double-checked lock relies only on
     * the synchronized block for the first creation.
     */
    private static ApplicationController instance;

    /**
     * Stays null if init was never called or the template failed to load or parse, so callers of
     * getTemplate must handle null.
     */
    private TemplateModel template;

    private String tag = "ApplicationController";

    /**
     * Double-checked creation: the outer null test avoids locking after the first call, and the
     * inner test stops two threads that both passed the outer test from creating two instances.
     */
    public static ApplicationController getInstance() {
        if (instance == null) {
            synchronized (ApplicationController.class) {
                if (instance == null) {
                    instance = new ApplicationController();
                }
            }
        }
        return instance;
    }

    /**
     * The download check runs before the template is read. Both calls use the passed context, so
     * call this once early, for example from application startup.
     */
    public void init(Context context) {
        TbsDownloader.needDownload(context, false);
        loadTemplate(context);
    }

    public TemplateModel getTemplate() {
        return template;
    }

    /**
     * Any exception from reading or parsing is printed and swallowed, leaving template as it was,
     * null on a first call. A successful parse replaces the previous template.
     */
    private void loadTemplate(Context context) {
        try {
            String jsonData = FileUtils.readFile(context, "template.json");
            template = JsonUtils.parseObject(jsonData, TemplateModel.class);
            if (template != null) {
                LogUtil.d(tag, "mTemplateModel TYPE:" + template.getTemplate_type());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void applyConfig(List<ConfigModel> modelList) {
        try {
            // A null or empty list returns before touching any store, so the previously applied
            // config stays in effect.
            if (modelList == null || modelList.size() == 0) {
                LogUtil.d(tag, "获取不到配置");
                return;
            }

            // Each entry is tested against every type with separate ifs, and types outside 1 to 7
            // are ignored. Each matching entry clears its target store first, so if two entries
            // share a type, the later one replaces the earlier one. An exception stops the loop,
            // but entries already applied stay applied.
            for (ConfigModel configModel : modelList) {
                if (configModel.getType() == 1) {
                    // Type 1 resets rates, data and extras together. Extras is only cleared here,
                    // never refilled from this entry.
                    ConfigManager.getInstance().getRates().clear();
                    ConfigManager.getInstance().getData().clear();
                    ConfigManager.getInstance().getExtras().clear();

                    ConfigManager.getInstance().setUrl(configModel.getUrl());

                    // For type 1, each extra sub-entry becomes a RateModel in ConfigManager's
                    // rates, in name, icon, url order.
                    if (configModel.getExtra() != null) {
                        for (ConfigModel.ConfigSubModel subModel : configModel.getExtra()) {
                            ConfigManager.getInstance().getRates().add(new RateModel(subModel.getName(), subModel.getIcon(), subModel.getUrl()));
                        }
                    }

                    if (configModel.getData() != null) {
                        ConfigManager.getInstance().getData().addAll(configModel.getData());
                    }

                    // intercept is replaced only when present, so a type-1 entry without it keeps
                    // the previous intercept value.
                    if (configModel.getIntercept() != null) {
                        ConfigManager.getInstance().setIntercept(configModel.getIntercept());
                    }
                }

                //导航菜单
                if (configModel.getType() == 2) {
                    // Type 2 rebuilds the navigation menu. Each sub-entry becomes a MenuItem of
                    // name, url and icon in list order.
                    MenuRepository.getInstance().getMenus().clear();

                    if (configModel.getData() != null) {
                        for (ConfigModel.ConfigSubModel subModel : configModel.getData()) {
                            MenuRepository.getInstance().getMenus().add(new MenuItem(subModel.getName(), subModel.getUrl(), subModel.getIcon()));
                        }
                    }
                }
                //底部菜单
                if (configModel.getType() == 3) {
                    // Type 3 rebuilds the bottom menu the same way as type 2, but in
                    // MenuRepository's separate bottom list.
                    MenuRepository.getInstance().getBottomMenus().clear();

                    if (configModel.getData() != null) {
                        for (ConfigModel.ConfigSubModel subModel : configModel.getData()) {
                            MenuRepository.getInstance().getBottomMenus().add(new MenuItem(subModel.getName(), subModel.getUrl(), subModel.getIcon()));
                        }
                    }
                }

                // 实时赔率
                if (configModel.getType() == 4) {
                    // Type 4 rebuilds RateDataManager's items from the data sub-entries.
                    RateDataManager.getInstance().getItems().clear();

                    if (configModel.getData() != null) {
                        for (ConfigModel.ConfigSubModel subModel : configModel.getData()) {
                            RateDataManager.getInstance().getItems().add(new RateModel(subModel.getName(), subModel.getIcon(), subModel.getUrl()));
                        }
                    }

                }

                // 友情链接
                if (configModel.getType() == 5) {
                    LinkDataManager.getInstance().getItems().clear();

                    if (configModel.getData() != null) {
                        for (ConfigModel.ConfigSubModel subModel : configModel.getData()) {
                            // LinkModel takes url, icon, name, an argument order unlike the other
                            // models built here.
                            LinkDataManager.getInstance().getItems().add(new LinkModel(subModel.getUrl(), subModel.getIcon(), subModel.getName()));
                        }
                    }
                }

                // 八宫图
                if (configModel.getType() == 6) {
                    GridDataManager.getInstance().getItems().clear();
                    if (configModel.getData() != null) {
                        for (ConfigModel.ConfigSubModel subModel : configModel.getData()) {
                            // Grid items take only name and url from config. Every cell gets the
                            // same colour and drawable resources, and the config's icon is not
                            // used.
                            GridDataManager.getInstance().getItems().add(new GridItemModel(subModel.getName(), subModel.getUrl(), R.color.colour_b, R.drawable.composer_camera));
                        }
                    }
                }

                // 幻灯片
                if (configModel.getType() == 7) {
                    BannerDataManager.getInstance().getItems().clear();
                    // The banner URL is set even when it is null, replacing any earlier value,
                    // unlike intercept for type 1.
                    BannerDataManager.getInstance().setUrl(configModel.getUrl());
                    if (configModel.getData() != null) {
                        for (ConfigModel.ConfigSubModel subModel : configModel.getData()) {
                            BannerDataManager.getInstance().getItems().add(new BannerModel(subModel.getName(), subModel.getUrl(), subModel.getIcon()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
