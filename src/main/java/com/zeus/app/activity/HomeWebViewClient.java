/*
 * WebView client for the home screen that sends every http or https link out of the embedded page.
 * Each such link is handed to ActivityLauncher, and the embedded page stays where it was.
 */
package com.zeus.app.activity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.StringUtil;

class HomeWebViewClient extends WebViewClient {
    final HomeActivity activity;

    HomeWebViewClient(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.d("ZeusActivity", "shouldOverrideUrlLoading URL:" + url);
        // An empty or null URL, or one with another scheme, is left to the default handling.
        // Anything starting with "http", which covers https, is launched separately, and returning
        // true cancels the load in this WebView.
        if (!StringUtil.isEmpty(url) && url.startsWith("http")) {
            ActivityLauncher.launchUrl(activity.getApplicationContext(), url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

}
