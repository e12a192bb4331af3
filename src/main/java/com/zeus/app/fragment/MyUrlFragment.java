package com.zeus.app.fragment;

import android.view.View;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.util.webview.WebViewTool;

/**
 * Shows the page of the static url, which is set before the fragment is created.
 */
public class MyUrlFragment extends ZeusFragment {
	public static String url;
	private WebViewTool webView;

	public WebViewTool getWebView() {
		return webView;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_rate;
	}

	@Override
	protected void initView(View view) {
		getTitleBar().setVisibility(View.GONE);
		view.findViewById(R.id.fr_footer).setVisibility(View.GONE);
		webView = new WebViewTool(view, new MyUrlWebViewClient(this));
		webView.loadUrl(url);
	}
}
