/*
 * WebView client for OneActivity that uses a fixed title. URL routing goes first to
 * OneActivity.handleUrl, a script is added to one payment page after it loads, and the title bar
 * is reset to a constant after every page finishes.
 */
package com.zeus.app.activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class OneOtherWebViewClient extends WebViewClient {
    final OneActivity activity;

    OneOtherWebViewClient(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // handleUrl decides first; when it returns true the WebView skips the load, otherwise the
        // default handling applies.
        if (activity.handleUrl(url)) return true;
        return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onPageFinished(WebView view, String url) {

        // When the finished URL contains this deposit path, a page-level toSubmit function is
        // defined. It opens the payformid form's action URL with the form's serialized fields
        // appended after "&".
        if (url.indexOf("wap/memberCenter/onlineDeposit?actionType=goPay&banktype=3") != -1) {

            view.loadUrl(
                    "javascript:" +
                            "   function toSubmit(){\n" +
                            "\t  window.open($(\"#payformid\").attr(\"action\")+\"&\"+$('#payformid').serialize());\n" +
                            "}");
        }
        super.onPageFinished(view, url);
        // The title is a fixed string set after every finished page, whatever its URL, and it
        // ignores OneActivity.pgTitle.
        activity.getTitleBar().setTitle("烘焙专区");

    }


}
