/*
 * Click handler that reloads the web view held by DataActivity's myUrlFragment, requesting its
 * current page again.
 */
package com.zeus.app.activity;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener {
	final DataActivity activity;

	TitleRightClickListener(DataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.myUrlFragment.getWebView().reload();
	}
}
