/*
 * Hides the title bar and wires the two tab views to their own click listeners, each built with
 * this fragment, while changeTab restyles both tabs.
 */
package com.zeus.app.fragment;

import android.view.View;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusFragment;

/**
 * Two tabs, numbered 2 and 3; the selected one is marked red.
 */
public class FenxiFragment extends ZeusFragment {
	private TextView tabTwo, tabThree;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_fenxi;
	}

	@Override
	protected void initView(View view) {
		getTitleBar().setVisibility(View.GONE);
		tabTwo = (TextView) view.findViewById(R.id.fenxi_tab2);
		tabThree = (TextView) view.findViewById(R.id.fenxi_tab3);
		tabTwo.setOnClickListener(new FenxiTabTwoListener(this));
		tabThree.setOnClickListener(new FenxiTabThreeListener(this));
	}

	/**
	 * Recolours both tabs on every call: the one matching i gets red_b, the other colour_n; e.g.
	 * changeTab(3) marks only tabThree, and any other value leaves both normal.
	 */
	void changeTab(int i) {
		int selected = getResources().getColor(R.color.red_b);
		int normal = getResources().getColor(R.color.colour_n);
		tabTwo.setBackgroundColor(i == 2 ? selected : normal);
		tabThree.setBackgroundColor(i == 3 ? selected : normal);
	}
}
