/*
 * Click handler bound to one fixed tab index; a click asks DataActivity to show that tab through
 * showTab.
 */
package com.zeus.app.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final DataActivity activity;
	final int index;

	TabClickListener(DataActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.showTab(index);
	}
}
