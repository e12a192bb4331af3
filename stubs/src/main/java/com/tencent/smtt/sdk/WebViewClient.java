// Stand-in for the X5 web engine SDK (com.tencent.smtt.sdk), which no package registry serves.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * Returns true when the url is handled here and must not load; the default loads it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
