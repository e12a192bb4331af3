/*
 * Lays out three views in a horizontal row at least 48dp high on a red background: a left TextView
 * button, a title that takes the remaining width through weight 1, and a right button. Setting a
 * right listener also makes that button visible, while the left button starts with a default that
 * finishes the hosting Activity. setBarColor and setTitleBarColor make the same call.
 */
package com.zeus.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zeus.app.util.DisplayUtil;

/**
 * Title bar built in code: left button, centred title, right button.
 */
public class TitleBar extends LinearLayout {

	private TextView leftButton;
	private TextView titleView;
	private TextView rightButton;

	public TitleBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// 48dp is only a minimum, so larger text or icons can make the bar taller.
		setMinimumHeight(DisplayUtil.dp2px(context, 48));
		setBackgroundColor(0xFFD32F2F);

		// The default listener casts getContext() to Activity, so the bar must be built with an
		// Activity context or a tap throws ClassCastException.
		leftButton = createButton(context, "返回");
		// Until a screen sets its own listener, back finishes the Activity that holds the bar.
		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) getContext()).finish();
			}
		});
		addView(leftButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18);
		titleView.setSingleLine(true);
		// Width 0 with weight 1 lets the title take whatever width the two buttons leave.
		addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

		rightButton = createButton(context, "刷新");
		// Hidden until a screen sets its listener.
		rightButton.setVisibility(GONE);
		addView(rightButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private TextView createButton(Context context, String text) {
		TextView button = new TextView(context);
		// Padding is horizontal only; the button's height comes from the bar through MATCH_PARENT.
		int padding = DisplayUtil.dp2px(context, 12);
		button.setPadding(padding, 0, padding, 0);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.WHITE);
		button.setTextSize(15);
		button.setText(text);
		return button;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setBarColor(int color) {
		setBackgroundColor(color);
	}

	public void setTitleBarColor(int color) {
		setBarColor(color);
	}

	/**
	 * Shows the icon in place of the left button's word.
	 */
	public void setLeftIcon(int res) {
		// The text is cleared so only the drawable shows; the drawable stays, so a later
		// setLeftButton with a text puts a word beside the icon.
		leftButton.setText("");
		leftButton.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
	}

	public void setLeftClickListener(OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	/**
	 * A null text keeps the current word or icon.
	 */
	public void setLeftButton(OnClickListener listener, String text) {
		setLeftClickListener(listener);
		if (text != null) {
			leftButton.setText(text);
		}
	}

	/**
	 * Also shows the button, so a hidden right button appears whenever any listener is set, even
	 * null.
	 */
	public void setRightClickListener(OnClickListener listener) {
		rightButton.setOnClickListener(listener);
		showRightButton();
	}

	public void setRightButtonListener(OnClickListener listener) {
		setRightClickListener(listener);
	}

	public void showRightButton() {
		rightButton.setVisibility(VISIBLE);
	}

	public void hideRightButton() {
		rightButton.setVisibility(GONE);
	}
}
