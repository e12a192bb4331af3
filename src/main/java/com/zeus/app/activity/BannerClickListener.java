/*
 * Opens the tapped banner's url in OneActivity from the application context, first setting the
 * static OneActivity.pgTitle to the banner's name so the title is in place before the launch call.
 */
package com.zeus.app.activity;

import com.zeus.app.model.BannerModel;
import com.zeus.app.view.IndicatorScrollGallery;

class BannerClickListener implements IndicatorScrollGallery.OnBannerClickListener {
	final BannerActivity activity;

	BannerClickListener(BannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBannerClick(int position) {
		BannerModel banner = activity.bannerList.get(position);
		OneActivity.pgTitle = banner.getName();
		OneActivity.enterActivity(activity.getApplicationContext(), banner.getUrl());
	}
}
