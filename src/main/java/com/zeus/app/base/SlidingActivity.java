package com.zeus.app.base;

import android.view.View;
import android.view.ViewGroup;

import com.zeus.app.view.SlidingMenu;

/**
 * A ZeusActivity whose page sits inside a SlidingMenu.
 */
public class SlidingActivity extends ZeusActivity {

	public SlidingMenu slidingMenu;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		// Only the page below the title bar slides, so the open menu leaves the title bar reachable.
		View page = getParentView();
		ViewGroup root = (ViewGroup) page.getParent();
		ViewGroup.LayoutParams lp = page.getLayoutParams();
		root.removeView(page);

		slidingMenu = new SlidingMenu(this);
		slidingMenu.setContent(page);
		root.addView(slidingMenu, lp);
	}
}
