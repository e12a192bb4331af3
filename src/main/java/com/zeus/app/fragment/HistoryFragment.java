/*
 * Wraps the inflated layout in a WebViewTool with a HistoryWebViewClient bound to this fragment,
 * sets its direction to BOTTOM, and loads ConfigManager's url.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.data.ConfigManager;
import com.zeus.app.util.webview.WebViewTool;

/**
 * Shows the page of the configured url, with the title bar and footer hidden.
 */
public class HistoryFragment extends ZeusFragment {
	private WebViewTool webView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_sp;
	}

	@Override
	protected void initView(View view) {
		getTitleBar().setVisibility(View.GONE);
		view.findViewById(R.id.fr_footer).setVisibility(View.GONE);
		webView = new WebViewTool(view, new HistoryWebViewClient(this));
		webView.setDirection(WebViewTool.Direction.BOTTOM);
		// The url is read once, when the view is built; a later setUrl does not reload this page.
		webView.loadUrl(ConfigManager.getInstance().getUrl());
	}
}
