/*
 * Click listener that switches its FenxiFragment to tab index 3 whenever the view it is set on is
 * clicked.
 */
package com.zeus.app.fragment;

import android.view.View;

class FenxiTabThreeListener implements View.OnClickListener {
	final FenxiFragment fragment;
	FenxiTabThreeListener(FenxiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.changeTab(3);
	}
}
