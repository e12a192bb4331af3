package com.zeus.app.view;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * A web view that loads its page when made.
 */
public class WebPageView extends WebView {

	public WebPageView(Context context, String url) {
		super(context);
		loadUrl(url);
	}
}
