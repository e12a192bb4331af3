package com.zeus.app.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebView;
import com.zeus.app.view.TitleBar;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Base screen: a TitleBar above the layout given to setContentView, and EventBus registration
 * for subclasses that have onEvent* methods.
 */
public class ZeusActivity extends FragmentActivity {

	private TitleBar titleBar;
	private View parentView;
	private boolean registered;

	/**
	 * EventBus 2.4 throws on register for a subscriber without any public onEvent* method.
	 */
	static boolean hasEventMethods(Object subscriber) {
		for (Method method : subscriber.getClass().getMethods()) {
			if (method.getName().startsWith("onEvent")) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (hasEventMethods(this)) {
			EventBus.getDefault().register(this);
			registered = true;
		}
	}

	@Override
	protected void onDestroy() {
		if (registered) {
			EventBus.getDefault().unregister(this);
			registered = false;
		}
		super.onDestroy();
	}

	@Override
	public void setContentView(int layoutResID) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		titleBar = new TitleBar(this);
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		parentView = getLayoutInflater().inflate(layoutResID, root, false);
		root.addView(parentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		super.setContentView(root);
	}

	public TitleBar getTitleBar() {
		return titleBar;
	}

	/**
	 * The layout inflated by setContentView, without the title bar.
	 */
	public View getParentView() {
		return parentView;
	}

	/**
	 * Goes back in the page history, or finishes when there is none.
	 */
	public void handleWebViewBack(WebView webView) {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}
}
