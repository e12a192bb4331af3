/*
 * Combines a ViewPager that fills the layout with an Indicator row pinned bottom-centre, both
 * sized by the BannerAdapter's real count. Page changes, setGalleryAdapter and setStartPosition
 * all map the pager's item to a dot by taking it modulo the real count, so an adapter that repeats
 * banners still lights the right dot. Taps reach a GestureDetector fed from dispatchTouchEvent and
 * are reported with the same modulo index.
 */
package com.zeus.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zeus.app.adapter.BannerAdapter;
import com.zeus.app.util.DisplayUtil;

/**
 * A banner pager with a row of dots at the bottom, one per banner.
 */
public class IndicatorScrollGallery extends RelativeLayout {

	public interface OnBannerClickListener {
		void onBannerClick(int position);
	}

	private ViewPager pager;
	private Indicator indicator;
	private BannerAdapter adapter;
	private OnBannerClickListener bannerClickListener;
	private GestureDetector gestureDetector;

	public IndicatorScrollGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		indicator = new Indicator(context);
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.addRule(CENTER_HORIZONTAL);
		lp.bottomMargin = DisplayUtil.dp2px(context, 8);
		addView(indicator, lp);

		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator();
			}
		});

		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Maps the current page to its banner: with 3 real banners, page 7 reports banner
				// 1. The true return only goes back to the detector, whose result is ignored.
				int realCount = getRealCount();
				if (bannerClickListener != null && realCount > 0) {
					bannerClickListener.onBannerClick(pager.getCurrentItem() % realCount);
				}
				return true;
			}
		});
	}

	/**
	 * Zero when no adapter is set; callers check for it before the modulo so they never divide by
	 * zero.
	 */
	private int getRealCount() {
		return adapter == null ? 0 : adapter.getRealCount();
	}

	private void updateIndicator() {
		int realCount = getRealCount();
		if (realCount > 0) {
			indicator.select(pager.getCurrentItem() % realCount);
		}
	}

	public Indicator getIndicator() {
		return indicator;
	}

	/**
	 * Dots are rebuilt from the new count, which resets the selection to the first dot, before
	 * updateIndicator selects the dot for the current page.
	 */
	public void setGalleryAdapter(BannerAdapter adapter) {
		this.adapter = adapter;
		pager.setAdapter(adapter);
		indicator.setCount(getRealCount());
		updateIndicator();
	}

	/**
	 * The dot shown is the position modulo the real count, e.g. position 5 with 2 banners lights
	 * dot 1.
	 */
	public void setStartPosition(int position) {
		pager.setCurrentItem(position);
		updateIndicator();
	}

	public void setOnBannerClickListener(OnBannerClickListener listener) {
		bannerClickListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Fed every event before normal dispatch so taps are seen even when a child such as the
		// pager consumes them.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Row of round dots; the selected one takes the selected colour.
	 */
	public static class Indicator extends LinearLayout {

		/**
		 * Half-transparent white for idle dots and opaque white for the selected one, as ARGB
		 * values.
		 */
		private int normalColor = 0x80FFFFFF;
		private int selectedColor = 0xFFFFFFFF;
		private int selectedIndex;

		public Indicator(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
		}

		public void setColors(int normal, int selected) {
			normalColor = normal;
			selectedColor = selected;
			refresh();
		}

		/**
		 * Each dot is 8dp square with a 4dp gap before every dot but the first; a count of 0
		 * leaves no dots.
		 */
		void setCount(int count) {
			removeAllViews();
			int size = DisplayUtil.dp2px(getContext(), 8);
			for (int i = 0; i < count; i++) {
				LayoutParams lp = new LayoutParams(size, size);
				if (i > 0) {
					lp.leftMargin = size / 2;
				}
				addView(new View(getContext()), lp);
			}
			selectedIndex = 0;
			refresh();
		}

		/**
		 * No range check: an index past the last dot highlights none.
		 */
		void select(int index) {
			selectedIndex = index;
			refresh();
		}

		@SuppressWarnings("deprecation")
		private void refresh() {
			for (int i = 0; i < getChildCount(); i++) {
				// A new drawable for each dot, since one shared drawable would give every dot the
				// same colour.
				GradientDrawable dot = new GradientDrawable();
				dot.setShape(GradientDrawable.OVAL);
				dot.setColor(i == selectedIndex ? selectedColor : normalColor);
				getChildAt(i).setBackgroundDrawable(dot);
			}
		}
	}
}
