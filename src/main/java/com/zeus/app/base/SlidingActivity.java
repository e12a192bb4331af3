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

		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		View page = content.getChildAt(0);
		content.removeView(page);

		slidingMenu = new SlidingMenu(this);
		slidingMenu.setContent(page);
		content.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
