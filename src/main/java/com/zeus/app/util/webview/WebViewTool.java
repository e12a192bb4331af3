/*
 * Finds the webview and two progress bars by id inside a given root view, installs its own client,
 * and routes page events through it: loadUrl resets and shows the chosen bar, and onPageFinished
 * fills and hides it, then hands off to the optional outer client. The Activity constructors use
 * the window's decor view as the root.
 */
package com.zeus.app.util.webview;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.hhh.hahakh.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Drives the web block of a layout: the webview plus the top_bar and bottom_bar progress bars.
 * The bar picked by setDirection (TOP by default) shows load progress.
 */
public class WebViewTool {

    public enum Direction {
        TOP, BOTTOM
    }

    private WebView webView;
    private ProgressBar topBar;
    private ProgressBar bottomBar;
    /**
     * Read again when the page finishes, so set it before loadUrl for the same bar to be shown and
     * then hidden.
     */
    private Direction direction = Direction.TOP;
    private WebViewClient client;

    public WebViewTool(Activity activity) {
        this(activity, null);
    }

    public WebViewTool(Activity activity, WebViewClient client) {
        this(activity.getWindow().getDecorView(), client);
    }

    public WebViewTool(View view, WebViewClient client) {
        this.client = client;
        // The layout must hold a WebView with id webview, or the cast fails or setWebViewClient
        // throws on null; the bars may be absent and are null-checked.
        webView = (WebView) view.findViewById(R.id.webview);
        topBar = (ProgressBar) view.findViewById(R.id.top_bar);
        bottomBar = (ProgressBar) view.findViewById(R.id.bottom_bar);
        // The wrapper is installed in place of the outer client so the bars update on every page,
        // even when no outer client is given.
        webView.setWebViewClient(new ToolWebViewClient());
    }

    private ProgressBar getProgressBar() {
        return direction == Direction.TOP ? topBar : bottomBar;
    }

    public void loadUrl(String url) {
        ProgressBar bar = getProgressBar();
        if (bar != null) {
            bar.setProgress(0);
            bar.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getTopBar() {
        return topBar;
    }

    public ProgressBar getBottomBar() {
        return bottomBar;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void goBack() {
        webView.goBack();
    }

    public void goForward() {
        webView.goForward();
    }

    public void reload() {
        webView.reload();
    }

    private class ToolWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Without an outer client this returns false, so the webview loads the url itself.
            return client != null && client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Progress goes from 0 straight to 100; nothing here reports intermediate progress.
            ProgressBar bar = getProgressBar();
            if (bar != null) {
                bar.setProgress(100);
                bar.setVisibility(View.GONE);
            }
            if (client != null) {
                client.onPageFinished(view, url);
            }
        }
    }
}
