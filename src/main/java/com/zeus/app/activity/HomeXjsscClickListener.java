/*
 * Click handler that opens KaijiangActivity on its TAB_XJSSC tab, started from the home screen's
 * application context.
 */
package com.zeus.app.activity;

import android.view.View;

class HomeXjsscClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeXjsscClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		KaijiangActivity.enterActivity(activity.getApplicationContext(), KaijiangActivity.TAB_XJSSC);
	}
}
