/*
 * At process start, initialises the shared ApplicationController with this application, then
 * applies its template's config, skipping that step when getTemplate returns null.
 */
package com.zeus.app.base;

import android.app.Application;

import com.zeus.app.data.ApplicationController;
import com.zeus.app.model.TemplateModel;

/**
 * Fills the per-feature stores from the bundled template at start.
 */
public class ZeusApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ApplicationController controller = ApplicationController.getInstance();
		controller.init(this);
		TemplateModel template = controller.getTemplate();
		if (template != null) {
			controller.applyConfig(template.getConfig());
		}
	}
}
