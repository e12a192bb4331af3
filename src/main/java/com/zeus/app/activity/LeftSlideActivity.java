/*
 * Hosts a web view beside a left sliding menu and loads the URL of whichever menu item is clicked.
 * initViews sets up the menu, attaches the title bar's left button listener and opens the first
 * menu's URL. onMenuItemClick closes an open menu before loading the item's URL.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.hhh.hahakh.R;
import com.zeus.app.base.SlidingActivity;
import com.zeus.app.data.MenuRepository;
import com.zeus.app.listener.MainMenuListener;
import com.zeus.app.model.MenuItem;
import com.zeus.app.util.webview.WebViewTool;

public class LeftSlideActivity extends SlidingActivity implements MainMenuListener {

	private WebViewTool webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two);

		initViews();
	}

	private void initViews() {
		webView = new WebViewTool(this);

		slidingMenu.setSlideMode(0);
		slidingMenu.setMenuLayout(R.layout.layout_sliding_menu_left);
		slidingMenu.setShadowWidth(1);
		slidingMenu.setSwipeEnabled(true);

		getTitleBar().setLeftButton(new LeftSlideToggleClickListener(this), null);
		// MenuRepository must hold at least one menu; an empty list makes get(0) throw during
		// onCreate.
		webView.loadUrl(MenuRepository.getInstance().getMenus().get(0).getUrl());
	}

	@Override
	public void onMenuItemClick(MenuItem item, int position) {
		if (slidingMenu.isMenuOpen()) slidingMenu.toggle();
		webView.loadUrl(item.getUrl());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		handleWebViewBack(webView.getWebView());
	}
}
