/*
 * Shows the activity_about layout as a fragment, hiding the title bar that ZeusFragment adds above
 * it.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusFragment;

public class AboutFragment extends ZeusFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initView(View view) {
		getTitleBar().setVisibility(View.GONE);
	}
}
