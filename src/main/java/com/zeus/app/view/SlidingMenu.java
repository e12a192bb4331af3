package com.zeus.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zeus.app.util.DisplayUtil;

/**
 * Holds a content view and a menu panel (3/4 of the screen width) drawn above it at the left
 * (mode 0) or right (mode 1) edge. The panel is hidden while the menu is closed.
 */
public class SlidingMenu extends FrameLayout {

	private View content;
	private FrameLayout menuPanel;
	private View shadow;
	private int slideMode;
	private int shadowWidth;
	private boolean swipeEnabled;
	private boolean menuOpen;
	private float downX, downY;

	public SlidingMenu(Context context) {
		super(context);
		menuPanel = new FrameLayout(context);
		menuPanel.setBackgroundColor(Color.WHITE);
		menuPanel.setClickable(true);
		menuPanel.setVisibility(GONE);
		shadow = new View(context);
		shadow.setBackgroundColor(0x40000000);
		shadow.setVisibility(GONE);
		addView(menuPanel);
		addView(shadow);
		updateLayout();
	}

	private void updateLayout() {
		int menuWidth = DisplayUtil.getScreenWidth(getContext()) * 3 / 4;
		int gravity = slideMode == 0 ? Gravity.LEFT : Gravity.RIGHT;
		menuPanel.setLayoutParams(new LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT, gravity));

		LayoutParams shadowLp = new LayoutParams(shadowWidth, ViewGroup.LayoutParams.MATCH_PARENT, gravity);
		if (slideMode == 0) {
			shadowLp.leftMargin = menuWidth;
		} else {
			shadowLp.rightMargin = menuWidth;
		}
		shadow.setLayoutParams(shadowLp);
	}

	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 0 puts the menu at the left edge, 1 at the right.
	 */
	public void setSlideMode(int mode) {
		slideMode = mode;
		updateLayout();
	}

	public void setMenuLayout(int layoutRes) {
		menuPanel.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, menuPanel, true);
	}

	public void setShadowWidth(int px) {
		shadowWidth = px;
		updateLayout();
	}

	public void setSwipeEnabled(boolean enabled) {
		swipeEnabled = enabled;
	}

	public boolean isMenuOpen() {
		return menuOpen;
	}

	public void toggle() {
		menuOpen = !menuOpen;
		menuPanel.setVisibility(menuOpen ? VISIBLE : GONE);
		shadow.setVisibility(menuOpen ? VISIBLE : GONE);
	}

	/**
	 * A horizontal swipe of more than 50dp toward the middle opens the menu, the other way closes it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (swipeEnabled) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
				downY = ev.getY();
			} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
				float dx = ev.getX() - downX;
				float dy = ev.getY() - downY;
				if (Math.abs(dx) > DisplayUtil.dp2px(getContext(), 50) && Math.abs(dx) > Math.abs(dy)) {
					boolean inward = slideMode == 0 ? dx > 0 : dx < 0;
					if (inward != menuOpen) {
						toggle();
					}
				}
			}
		}
		return super.dispatchTouchEvent(ev) || swipeEnabled;
	}
}
