/*
 * Click listener for FreeFragment that opens KaijiangActivity on its TAB_CQSSC tab, passing the
 * application context of the fragment's host activity.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.zeus.app.activity.KaijiangActivity;

class FreeKaijiangTwoListener implements View.OnClickListener {
	final FreeFragment fragment;
	FreeKaijiangTwoListener(FreeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		KaijiangActivity.enterActivity(fragment.getActivity().getApplicationContext(), KaijiangActivity.TAB_CQSSC);
	}
}
