/*
 * Builds each fragment's view as a vertical LinearLayout with a new TitleBar on top and the
 * subclass layout below, then hands the inner layout, not the wrapper, to initView. The fragment
 * is registered with the default EventBus in onCreate only when ZeusActivity.hasEventMethods finds
 * onEvent methods, and the registered flag makes onDestroy unregister only in that case.
 */
package com.zeus.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zeus.app.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * Base fragment: a TitleBar above the layout of getLayoutId, handed to initView.
 */
public abstract class ZeusFragment extends Fragment {

	protected TitleBar titleBar;
	private boolean registered;

	protected abstract int getLayoutId();

	protected abstract void initView(View view);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (ZeusActivity.hasEventMethods(this)) {
			EventBus.getDefault().register(this);
			registered = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);

		titleBar = new TitleBar(getActivity());
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		View view = inflater.inflate(getLayoutId(), root, false);
		// Height 0 with weight 1 makes the layout fill whatever height the title bar leaves.
		root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		// initView runs after titleBar is set, so subclasses may call getTitleBar there.
		initView(view);
		return root;
	}

	@Override
	public void onDestroy() {
		if (registered) {
			EventBus.getDefault().unregister(this);
			registered = false;
		}
		super.onDestroy();
	}

	public TitleBar getTitleBar() {
		return titleBar;
	}
}
