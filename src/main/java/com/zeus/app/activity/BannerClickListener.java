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
		BannerModel m = activity.bannerList.get(position);
		OneActivity.pgTitle = m.getName();
		OneActivity.enterActivity(activity.getApplicationContext(), m.getUrl());
	}
}
