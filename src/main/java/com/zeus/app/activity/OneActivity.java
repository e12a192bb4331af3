/*
 * Shows a web page in a WebViewTool and reroutes URLs that match sub-configurations from
 * ConfigManager. The page is either a local chart page for a lottery type and title, or any given
 * URL. The static fields set by the two enterActivity overloads are read in onCreate, so they must
 * be set before the launch, and they persist for later instances. initWebView sets up the title
 * bar, the web settings and the first URL, and initTabs builds one icon tab per RateModel.
 * handleUrl, switchTab and highlightTab are package-private, so the listener and client classes in
 * this package can call them.
 */
package com.zeus.app.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.tencent.smtt.sdk.WebSettings;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.data.ConfigManager;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.RateModel;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.DisplayUtil;
import com.zeus.app.util.StringUtil;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;
import com.zeus.app.util.webview.WebViewTool;

import java.util.List;

public class OneActivity extends ZeusActivity {

	public static String pgTitle;

	private LinearLayout tabLayout, secondaryLayout;
	private ImageView leftIcon, rightIcon;

	/**
	 * Both lists are read from ConfigManager in initTabs; subConfigs drives the redirects in
	 * handleUrl.
	 */
	private List<RateModel> tabModels;
	private List<ConfigModel.ConfigSubModel> subConfigs;

	/**
	 * Last URL passed to handleUrl; a URL that ConfigManager reports as a duplicate of it is
	 * dropped.
	 */
	private String currentUrl;

	/**
	 * 按彩种类型和标题打开页面
	 */
	public static void enterActivity(Context context, String type, String title) {
		// When categoryType and categoryTitle are both set, they take precedence over pageUrl in
		// initWebView; the URL overload clears categoryType.
		categoryType = type;
		categoryTitle = title;
		ActivityLauncher.start(context, OneActivity.class);
	}

	private static String pageUrl = null;

	/**
	 * 跳转新页面
	 * 
	 * @param context
	 * @param pageUrl
	 */
	public static void enterActivity(Context context, String pageUrl) {
		OneActivity.pageUrl = pageUrl;
		categoryType = null;
		ActivityLauncher.start(context, OneActivity.class);
	}

	public OneActivity(String pageUrl) {

	}

	/**
	 * Android creates activities through the no-argument constructor.
	 */
	public OneActivity() {

	}

	private static String categoryType = null;
	private static String categoryTitle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		setContentView(R.layout.activity_tab);

		// initWebView must run first because it assigns tabLayout, which initTabs fills.
		initWebView();

		initTabs();
	}

	WebViewTool webViewTool;

	private void initWebView() {
		getTitleBar().setBackgroundColor(getResources().getColor(R.color.red_bar_color));

		getTitleBar().setLeftIcon(R.drawable.home);
		getTitleBar().setLeftClickListener(new OneActivityFinishClickListener(this));
		getTitleBar().setRightClickListener(new OneActivityActionClickListener(this));

		webViewTool = new WebViewTool(this, new OneWebViewClient(this));

		webViewTool.getTopBar().setVisibility(View.VISIBLE);
		webViewTool.getBottomBar().setVisibility(View.GONE);
		webViewTool.setDirection(WebViewTool.Direction.BOTTOM);

		tabLayout = (LinearLayout) findViewById(R.id.lltab);
		// The tab row starts hidden even though initTabs fills it.
		tabLayout.setVisibility(View.GONE);

		if (categoryType != null && categoryTitle != null)
			webViewTool.loadUrl("file:///android_asset/web/kjzs.html?ctype=" + categoryType + "&ctitle=" + categoryTitle);
		else {
			webViewTool.loadUrl(pageUrl);
		}

		// Wide viewport plus overview mode lay the page out at its declared width and start it
		// zoomed out to fit the screen.
		final WebSettings webSettings = webViewTool.getWebView().getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		// 允许加载网络图片
		webSettings.setBlockNetworkImage(false);

		// Android5.0以上默认不支持Mixed Content
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// From API 21 on, an HTTPS page in this view may not load HTTP content.
			webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
	}

	private void initTabs() {
		// Both lists must be non-null; nothing here catches a failure, so a null list stops
		// onCreate.
		tabModels = ConfigManager.getInstance().getRateModels();
		subConfigs = ConfigManager.getInstance().getSubConfigs();

		for (int i = 0; i < tabModels.size(); i++) {
			RateModel rateModel = tabModels.get(i);
			View tabView = getLayoutInflater().inflate(R.layout.item_tab, null);
			LoaderImageView tabIconView = (LoaderImageView) tabView.findViewById(R.id.ivIcon);

			TextView tabNameView = (TextView) tabView.findViewById(R.id.tvName);
			// The name label is hidden, so each tab shows only its 25 dp icon, with a placeholder
			// until the image loads.
			tabNameView.setVisibility(View.GONE);

			LinearLayout.LayoutParams tabLp = new LinearLayout.LayoutParams(DisplayUtil.dp2px(getApplicationContext(), 25.0F),
					DisplayUtil.dp2px(getApplicationContext(), 25.0F));
			tabIconView.setLayoutParams(tabLp);

			ImageOptions options = new ImageOptions();
			options.scaleType = ImageView.ScaleType.FIT_XY;
			options.placeholder = R.drawable.composer_camera;
			ImageLoader.getInstance().display(getApplicationContext(), tabIconView, rateModel.getIconUrl(), options, null);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// Weight 1 at full size splits the row evenly among the tabs, and each listener below
			// is given its tab's index.
			lp.weight = 1;
			lp.gravity = Gravity.CENTER;
			tabLayout.addView(tabView, lp);

			tabView.setOnClickListener(new OneActivityIndexClickListener(this, i));
		}
	}

	/**
	 * Returns true when it has dealt with the URL itself, false otherwise. A URL that
	 * ConfigManager calls a duplicate of the previous one is swallowed. Any other URL becomes
	 * currentUrl and is matched by substring against each sub-config URL, so a sub URL "/pay"
	 * matches ".../pay?id=1". Jump type 1 hands the URL to ActivityLauncher, type 0 loads the
	 * configured jump URL here, and any other type moves on to the next entry. No match or any
	 * exception gives false.
	 */
	final boolean handleUrl(String url) {
		try {
			Log.i("info", "url:" + url);

			if (!StringUtil.isEmpty(currentUrl)) {
				if (ConfigManager.getInstance().isDuplicate(currentUrl, url)) return true;
			}

			// Recorded before matching, so even an unmatched URL becomes the reference for the
			// next duplicate check.
			currentUrl = url;

			for (ConfigModel.ConfigSubModel subConfig : subConfigs) {
				String subUrl = subConfig.getUrl();
				Log.i("info", subUrl);
				if (url.indexOf(subUrl) != -1) {
					if (subConfig.getJumptype() == 1) {
						ActivityLauncher.start(getApplicationContext(), url);
						return true;
					} else if (subConfig.getJumptype() == 0) {
						webViewTool.loadUrl(subConfig.getJump());
						return true;
					}
				} else if (url.equals(subUrl)) {
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	final void switchTab(int position) {
		// Position 0 loads the local page named after categoryType (type "cqssc" loads
		// web/cqssc.html) and highlights tab 0; 1 to 3 are back, forward and reload; other
		// positions do nothing.
		switch (position) {
		case 0:
			webViewTool.loadUrl("file:///android_asset/web/" + categoryType + ".html");
			highlightTab(position);
			break;
		case 1:// 后退
			webViewTool.goBack();
			break;
		case 2:// 前进
			webViewTool.goForward();
			break;
		case 3:// 刷新
			webViewTool.reload();
			break;

		default:
			break;
		}
	}

	private void highlightTab(int position) {
		try {
			int count = tabLayout.getChildCount();
			for (int i = 0; i < count; i++) {
				// Each child is the root of an inflated item_tab, cast to LinearLayout; a cast or
				// lookup failure is caught and leaves the colours partly updated.
				LinearLayout parent = (LinearLayout) tabLayout.getChildAt(i);
				TextView tabNameView = (TextView) parent.findViewById(R.id.tvName);
				if (position == i) tabNameView.setTextColor(getResources().getColor(R.color.red_b));
				else tabNameView.setTextColor(getResources().getColor(R.color.white_a));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back presses go to the base class handler together with this activity's web view.
		handleWebViewBack(webViewTool.getWebView());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 横屏
			tabLayout.setVisibility(View.GONE);
			Log.d("ZeusActivity", "onConfigurationChanged: ");
		} else {
			// 竖屏
			tabLayout.setVisibility(View.VISIBLE);
			Log.d("ZeusActivity", "onConfigurationChanged: ");
		}
		tabLayout.setVisibility(View.GONE);
	}
}
