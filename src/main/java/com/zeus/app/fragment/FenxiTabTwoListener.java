/*
 * Click listener that switches its FenxiFragment to tab index 2 whenever the view it is set on is
 * clicked.
 */
package com.zeus.app.fragment;

import android.view.View;

class FenxiTabTwoListener implements View.OnClickListener {
	final FenxiFragment fragment;
	FenxiTabTwoListener(FenxiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.changeTab(2);
	}
}
