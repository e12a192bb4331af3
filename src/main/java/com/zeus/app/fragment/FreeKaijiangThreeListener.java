/*
 * Click listener for FreeFragment that opens KaijiangActivity on its TAB_NMSSC tab, passing the
 * application context of the fragment's host activity.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.zeus.app.activity.KaijiangActivity;

class FreeKaijiangThreeListener implements View.OnClickListener {
	final FreeFragment fragment;
	FreeKaijiangThreeListener(FreeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		KaijiangActivity.enterActivity(fragment.getActivity().getApplicationContext(), KaijiangActivity.TAB_NMSSC);
	}
}
