/*
 * Fragment that hides its title bar and footer, sets up a WebViewTool and loads a results-list web
 * page into it. initView runs initWebView before loadData because loadData calls webView.loadUrl,
 * which needs the WebViewTool already built. loadData also pulls rate models and config sub-models
 * from the ConfigManager singleton into fields. Page callbacks go to a RateWebViewClient holding
 * this fragment. When a RequestResultEvent arrives on the main thread, the loading dialog is
 * dismissed, and a failed result shows a toast and runs loadData again.
 */
package com.zeus.app.fragment;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hhh.hahakh.R;
import com.tencent.smtt.sdk.WebSettings;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.data.ConfigManager;
import com.zeus.app.event.RequestResultEvent;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.RateModel;
import com.zeus.app.util.DisplayUtil;
import com.zeus.app.util.ToastUtil;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.dialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.List;

public class RateFragment extends ZeusFragment
{
	private static final String TAG = "HistoryFragment";
	private List<RateModel> rateItems;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	private List<ConfigModel.ConfigSubModel> configSubModels;
	private LinearLayout contentLayout;
	private ImageView iconImage;
	private ImageView headerImage;
	private WebViewTool webView;
	/**
	 * Returns the WebViewTool created in initWebView; it is null before initView has run.
	 */
	public WebViewTool getWebView()
	{
		return webView;
	}

	private LinearLayout footerLayout;

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_sp;
	}

	@Override
	protected void initView(View view)
	{
		initWebView(view);
		loadData();
	}

	private void initWebView(View view){
		getTitleBar().setVisibility(View.GONE);
		webView = new WebViewTool(view, new RateWebViewClient(this));
		webView.setDirection(WebViewTool.Direction.BOTTOM);
		footerLayout = (LinearLayout) view.findViewById(R.id.fr_footer); 
		footerLayout.setVisibility(View.GONE);
		WebSettings webSettings=webView.getWebView().getSettings();  
		// Wide viewport with overview mode applies the page's viewport width and zooms out so the
		// full page width fits on screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true); 
		// Network images are explicitly allowed to load.
		webSettings.setBlockNetworkImage(false);  
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  
			// Compatibility mode: passive mixed content only, no insecure scripts
			webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  
		}
	}
	private void loadData()
	{

		rateItems = ConfigManager.getInstance().getRateModels();
		configSubModels = ConfigManager.getInstance().getConfigSubModels();
		// Runs once per rate model; with an empty list the loop is skipped and only the page load
		// below happens.
		for (int i = 0; i < rateItems.size(); i++)
		{
			RateModel rate = rateItems.get(i);
			LinearLayout.LayoutParams lpIcon = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getActivity().getApplicationContext(), 25f), DisplayUtil.dip2px(getActivity().getApplicationContext(), 25f));
			ImageOptions options = new ImageOptions();
			options.scaleType = ImageView.ScaleType.FIT_XY;
			options.drawableRes = R.drawable.composer_camera;
			LinearLayout.LayoutParams lpContent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			lpContent.weight = 1f;
			lpContent.gravity = Gravity.CENTER;
			
		}
		webView.loadUrl("http://www.results-portal.example/list-kaijiangshipin.html");
	}

	public void onEventMainThread(RequestResultEvent event)
	{
		LoadingDialog.dismiss();
		// A successful result needs nothing more; on failure loadData re-reads both config lists
		// and reloads the page.
		if (!event.isSuccess())
		{
			ToastUtil.showToast(getActivity(), "获取数据失败");
			loadData();
		}
	}
}
