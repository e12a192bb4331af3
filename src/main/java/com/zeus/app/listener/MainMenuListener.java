package com.zeus.app.listener;

import com.zeus.app.model.MenuItem;

/**
 * Implemented by the activity that hosts a SlidingMenuFragment.
 */
public interface MainMenuListener {
	void onMenuItemClick(MenuItem item, int position);
}
