/*
 * Adapts a list of AppModel entries for a ListView, inflating item_app rows only when no recycled
 * row is given. getView writes each row's name, asks the shared ImageLoader to fill the icon with
 * a placeholder, and attaches a new LinkClickListener bound to that row's link url. The list is
 * held by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.zeus.app.model.AppModel;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.util.StringUtil;
import com.zeus.app.util.image.ImageLoader;
import com.zeus.app.util.image.ImageOptions;

import java.util.List;

/**
 * One row per app: icon and name; a click opens the app's link.
 */
public class AppListAdapter extends BaseAdapter {
	private Context context;
	private List<AppModel> appList;

	public AppListAdapter(Context context, List<AppModel> appList) {
		this.context = context;
		this.appList = appList;
	}

	@Override
	public int getCount() {
		return appList.size();
	}

	@Override
	public AppModel getItem(int position) {
		return appList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with attachToRoot false lets the ListView attach the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
		}
		AppModel model = appList.get(position);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_app_icon);
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_app_name);
		nameView.setText(model.getName());
		ImageOptions options = new ImageOptions();
		options.scaleType = ImageView.ScaleType.FIT_XY;
		options.placeholder = R.drawable.composer_camera;
		ImageLoader.getInstance().display(context, iconView, model.getImgurl(), options, null);
		// The listener is replaced on every bind, so a recycled row never keeps the previous app's
		// link.
		convertView.setOnClickListener(new LinkClickListener(context, model.getLinkurl()));
		return convertView;
	}

	static class LinkClickListener implements View.OnClickListener {
		final Context context;
		final String url;

		LinkClickListener(Context context, String url) {
			this.context = context;
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			// A blank link, as StringUtil.isEmpty judges it, makes the tap do nothing.
			if (!StringUtil.isEmpty(url)) {
				ActivityLauncher.start(context, url);
			}
		}
	}
}
