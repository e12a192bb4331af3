/*
 * Shows a full-width banner gallery above a web page, with both the banners and the page address
 * supplied by the BannerDataManager singleton. loadBannerData reads the banner list and loads the
 * web URL into a WebViewTool. It then builds the gallery and binds its click listener, in that
 * order, because the listener is set on the gallery. The back key is routed to the web view.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.hhh.hahakh.R;
import com.zeus.app.adapter.BannerAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.data.BannerDataManager;
import com.zeus.app.model.BannerModel;
import com.zeus.app.util.DisplayUtil;
import com.zeus.app.util.webview.WebViewTool;
import com.zeus.app.view.IndicatorScrollGallery;

import java.util.List;

public class BannerActivity extends ZeusActivity {
	private WebViewTool webViewTool;
	private IndicatorScrollGallery gallery;
	BannerAdapter adapter;
	List<BannerModel> bannerList;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner);
		loadBannerData();
	}
	
	private void loadBannerData(){
		bannerList = BannerDataManager.getInstance().getBannerList();
        webViewTool = new WebViewTool(this);
        webViewTool.loadUrl(BannerDataManager.getInstance().getWebUrl());
        setupGallery(getParentView(), bannerList);
        bindGalleryListener();
	}

	private void setupGallery(View v, List<BannerModel> list) {
        try {
            gallery = (IndicatorScrollGallery) v.findViewById(R.id.galleryHeader);
            gallery.getIndicator().setColors(getResources().getColor(R.color.white_a), getResources().getColor(R.color.red_b));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gallery.getLayoutParams();
            layoutParams.width = DisplayUtil.getScreenWidth(getApplicationContext());
            // Height keeps a 64:29 ratio to the screen width, and multiplying before the integer
            // division keeps precision; e.g. 1080 px wide gives 31320 / 64 = 489 px high.
            layoutParams.height = (29 * layoutParams.width / 64);
            gallery.requestLayout();
            adapter = new BannerAdapter(getApplicationContext(), list, layoutParams.height);
            adapter.setLoop(true);
            gallery.setGalleryAdapter(adapter);
            if (list.size() > 1) {
                // With looping on and more than one banner, the gallery starts ten list lengths
                // in; e.g. 3 banners start at position 30, a multiple of the count.
                gallery.setStartPosition(10 * list.size());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	 private void bindGalleryListener() {
	        try {
	        	// If setupGallery failed and left gallery null, this call throws, and the
	        	// exception is printed here instead of crashing.
	        	gallery.setOnBannerClickListener(new BannerClickListener(this));
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	 
	 @Override
	 public void onBackPressed() {
		// super.onBackPressed is not called here, so whether the screen closes depends on
		// handleWebViewBack.
		handleWebViewBack(webViewTool.getWebView());
	 }
}
