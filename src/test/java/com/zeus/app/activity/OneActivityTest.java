/*
 * Covers OneActivity, which shows a page through webViewTool. It loads the URL given to
 * enterActivity and takes its title from the static pgTitle once the page finishes. Title-bar
 * buttons reload or close, and back steps through web history before closing. A category entry
 * loads kjzs.html with query parameters, and its tabs navigate the view. The web client skips
 * repeated URLs, sends some out to other apps and redirects others. open() starts the screen and
 * asserts its class.
 */
package com.zeus.app.activity;

import static com.zeus.app.Robo.loadedUrl;
import static com.zeus.app.Robo.nextStarted;
import static com.zeus.app.Robo.startNext;
import static com.zeus.app.Robo.title;
import static com.zeus.app.Robo.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.hhh.hahakh.R;
import com.zeus.app.data.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OneActivityTest {

    private static OneActivity open(String url) {
        OneActivity.enterActivity(RuntimeEnvironment.getApplication(), url);
        return startNext(OneActivity.class).get();
    }

    @Test
    public void loadsTheUrlTitlesAfterLoadAndTitleButtonsWork() {
        // pgTitle is static, so it is set before opening and read only after the page finishes.
        OneActivity.pgTitle = "专家预测";
        OneActivity activity = open("file:///android_asset/web2/zjyc.html");
        ShadowWebView web = web(activity.webViewTool.getWebView());
        assertEquals("file:///android_asset/web2/zjyc.html", web.getLastLoadedUrl());
        // Mixed content is never allowed on the platform WebView inside the SDK view.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((android.webkit.WebView) activity.webViewTool.getWebView().getChildAt(0)).getSettings().getMixedContentMode());
        // One tab per rate model held by ConfigManager.
        assertEquals(ConfigManager.getInstance().getRateModels().size(), ((ViewGroup) activity.findViewById(R.id.lltab)).getChildCount());

        // The shadow view runs no page loads, so the client's callback is called directly, with a
        // null view.
        web.getWebViewClient().onPageFinished(null, "file:///android_asset/web2/zjyc.html");
        assertEquals("专家预测", title(activity));
        activity.getTitleBar().getChildAt(2).performClick();
        assertEquals(1, web.getReloadInvocations());

        // With history, back goes back once and keeps the screen open; the title bar's first child
        // then finishes it.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.getTitleBar().getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryPageAndTabSwitching() {
        // The category code and title are appended as ctype and ctitle query parameters.
        OneActivity.enterActivity(RuntimeEnvironment.getApplication(), "cqssc", "重庆时时彩");
        OneActivity activity = startNext(OneActivity.class).get();
        ShadowWebView web = web(activity.webViewTool.getWebView());
        assertEquals("file:///android_asset/web/kjzs.html?ctype=cqssc&ctitle=重庆时时彩", web.getLastLoadedUrl());

        ((ViewGroup) activity.findViewById(R.id.lltab)).getChildAt(0).performClick();
        assertEquals("file:///android_asset/web/cqssc.html", web.getLastLoadedUrl());
        // Two history entries make back and forward possible. Tabs 1, 2 and 3 then cause one
        // go-back, one go-forward and one reload.
        web.pushEntryToHistory("file:///android_asset/web2/zjyc.html");
        web.pushEntryToHistory("file:///android_asset/web2/zixun.html");
        activity.switchTab(1);
        activity.switchTab(2);
        activity.switchTab(3);
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals(1, web.getReloadInvocations());
        // A plain URL is loaded unchanged, without category parameters.
        assertEquals("file:///android_asset/web2/zjyc.html", loadedUrl(open("file:///android_asset/web2/zjyc.html").webViewTool.getWebView()));
    }

    @Test
    public void handleUrlSkipsRepeatsOpensOutsideOrLoadsTheJump() {
        OneActivity activity = open("file:///android_asset/web2/zjyc.html");
        WebViewClient client = web(activity.webViewTool.getWebView()).getWebViewClient();
        // A URL seen for the first time is not taken over, so the view loads it; the same URL
        // again is taken over and starts nothing.
        String page = "http://www.other.example/a.html";
        assertFalse(client.shouldOverrideUrlLoading(null, page));
        assertTrue(client.shouldOverrideUrlLoading(null, page));
        assertNull(nextStarted());

        // A link to this host is handed to an ACTION_VIEW activity.
        String outside = "http://www.outside.example/b.html";
        assertTrue(client.shouldOverrideUrlLoading(null, outside));
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(outside, intent.getDataString());

        // A link to this host is taken over by loading zixun.html in the same view, starting no
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(null, "http://www.redirect.example/c.html"));
        assertEquals("file:///android_asset/web2/zixun.html", loadedUrl(activity.webViewTool.getWebView()));
        assertNull(nextStarted());
    }
}
