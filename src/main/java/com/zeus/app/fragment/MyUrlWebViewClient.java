/*
 * WebView client for MyUrlFragment that keeps default URL handling and, once a page loads, defines
 * a submit helper on the online-deposit pay page.
 */
package com.zeus.app.fragment;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class MyUrlWebViewClient  extends WebViewClient {
	final MyUrlFragment myUrlFragment;
	MyUrlWebViewClient(MyUrlFragment  myUrlFragment){
		this.myUrlFragment = myUrlFragment;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Substring test, so any URL containing this path and query matches, regardless of host.
		if(url.indexOf("wap/memberCenter/onlineDeposit?actionType=goPay&banktype=3") != -1) {
			String fun = "javascript:" +
					"   function toSubmit(){\n" +
					"\t  window.open($(\"#payformid\").attr(\"action\")+\"&\"+$('#payformid').serialize());\n" +
					"}" ;
			// The injected toSubmit reads #payformid through $, so it only works if that page
			// defines $.
			view.loadUrl(fun);
		}
		super.onPageFinished(view, url);
	}
}
