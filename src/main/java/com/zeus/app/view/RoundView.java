/*
 * TextView whose background is a rounded rectangle built from the stored radius and colour; the
 * setters only store values, so build must run after them for a change to show.
 */
package com.zeus.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text on a rounded fill; set the radius and colour, then call build.
 */
public class RoundView extends TextView {

	private int cornerRadius;
	/**
	 * Starts at 0, which as ARGB is fully transparent, until setFillColor is called.
	 */
	private int fillColor;

	public RoundView(Context context) {
		super(context);
	}

	public RoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCornerRadius(int radius) {
		cornerRadius = radius;
	}

	public void setFillColor(int color) {
		fillColor = color;
	}

	@SuppressWarnings("deprecation")
	public void build() {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(cornerRadius);
		drawable.setColor(fillColor);
		setBackgroundDrawable(drawable);
	}
}
