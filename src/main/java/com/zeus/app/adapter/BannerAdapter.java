/*
 * Supplies ViewPager pages for a list of banners; each page is a new LoaderImageView of the given
 * height, with its image filled by ImageLoader from the banner's icon. instantiateItem adds the
 * view to the container and returns it as its own key, which is why isViewFromObject compares by
 * identity and destroyItem can remove it directly.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hhh.hahakh.R;
import com.zeus.app.model.BannerModel;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;
import com.zeus.app.util.image.LoaderImageView;

import java.util.List;

/**
 * One image page per banner; in loop mode the pages repeat, position taken modulo the banner count.
 */
public class BannerAdapter extends PagerAdapter {
	private Context context;
	private List<BannerModel> bannerList;
	private int height;
	private boolean loop;

	public BannerAdapter(Context context, List<BannerModel> bannerList, int height) {
		this.context = context;
		this.bannerList = bannerList;
		this.height = height;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public int getRealCount() {
		return bannerList.size();
	}

	@Override
	public int getCount() {
		// With loop on and at least two banners, the pager gets 100 times the real count, giving
		// many pages to scroll through; e.g. 3 banners give 300 pages. A single banner never
		// loops.
		return loop && getRealCount() > 1 ? getRealCount() * 100 : getRealCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Maps a virtual page back to its banner; e.g. page 7 with 3 banners shows banner 1.
		BannerModel model = bannerList.get(position % getRealCount());
		LoaderImageView imageView = new LoaderImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		ImageOptions options = new ImageOptions();
		options.scaleType = ImageView.ScaleType.FIT_XY;
		options.placeholder = R.drawable.composer_camera;
		ImageLoader.getInstance().display(context, imageView, model.getIcon(), options, null);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
