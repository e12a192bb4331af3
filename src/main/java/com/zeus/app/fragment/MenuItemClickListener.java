/*
 * Forwards a tap on a menu row to the fragment's menu listener, with the adapter's item at the
 * tapped position and that position.
 */
package com.zeus.app.fragment;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final SlidingMenuFragment fragment;

	MenuItemClickListener(SlidingMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.menuListener.onMenuItemClick(fragment.adapter.getItem(position), position);
	}
}
