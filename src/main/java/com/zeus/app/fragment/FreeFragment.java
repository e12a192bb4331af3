/*
 * Hides the title bar and gives each of the six entry views of fragment_free its own click
 * listener object, each built with this fragment.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusFragment;

/**
 * Six entries: four draw halls and two bundled pages.
 */
public class FreeFragment extends ZeusFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_free;
	}

	@Override
	protected void initView(View view) {
		getTitleBar().setVisibility(View.GONE);
		// Each findViewById here must find its view in fragment_free, or the call throws a
		// NullPointerException.
		view.findViewById(R.id.free_kaijiang0).setOnClickListener(new FreeKaijiangZeroListener(this));
		view.findViewById(R.id.free_kaijiang1).setOnClickListener(new FreeKaijiangOneListener(this));
		view.findViewById(R.id.free_kaijiang2).setOnClickListener(new FreeKaijiangTwoListener(this));
		view.findViewById(R.id.free_kaijiang3).setOnClickListener(new FreeKaijiangThreeListener(this));
		view.findViewById(R.id.free_zjyc).setOnClickListener(new FreeZjycListener(this));
		view.findViewById(R.id.free_zoushi).setOnClickListener(new FreeZoushiListener(this));
	}
}
