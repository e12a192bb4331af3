/*
 * WebView client for OneActivity that routes URLs through handleUrl. After pages load it defines a
 * submit script on the deposit page and shows the static pgTitle as the title. Callers set pgTitle
 * before opening the screen.
 */
package com.zeus.app.activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class OneWebViewClient extends WebViewClient {
    final OneActivity activity;

    OneWebViewClient(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If handleUrl returns true, the link was handled by the activity and the WebView does not
        // load it.
        if (activity.handleUrl(url)) return true;
        return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onPageFinished(WebView view, String url) {

        // Only pages whose URL contains this deposit path get the injected toSubmit function. It
        // opens the payformid form's action plus its serialized fields in a new window.
        if (url.indexOf("wap/memberCenter/onlineDeposit?actionType=goPay&banktype=3") != -1) {

            view.loadUrl(
                    "javascript:" +
                            "   function toSubmit(){\n" +
                            "\t  window.open($(\"#payformid\").attr(\"action\")+\"&\"+$('#payformid').serialize());\n" +
                            "}");
        }
        super.onPageFinished(view, url);
        // The title comes from the static pgTitle, so it shows whichever value a click listener
        // set most recently before this page finished.
        activity.getTitleBar().setTitle(OneActivity.pgTitle);

    }


}
