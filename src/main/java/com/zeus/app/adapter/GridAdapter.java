/*
 * Adapts GridItemModel entries for a GridView, inflating item_grid cells only when no recycled one
 * is given. Each model carries resource ids rather than values: getColorRes is resolved to a
 * colour for the icon background, and getDrawableRes is set as the icon image.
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
import com.zeus.app.model.GridItemModel;

import java.util.List;

/**
 * One cell per item: a coloured icon and the name.
 */
public class GridAdapter extends BaseAdapter {
	private Context context;
	private List<GridItemModel> itemList;

	public GridAdapter(Context context, List<GridItemModel> itemList) {
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public GridItemModel getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// All three fields are set again below, so nothing from a recycled cell carries over.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
		}
		GridItemModel model = itemList.get(position);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_grid_icon);
		// getColor resolves a resource id, so getColorRes must return a colour resource id and not
		// a packed colour value.
		iconView.setBackgroundColor(context.getResources().getColor(model.getColorRes()));
		iconView.setImageResource(model.getDrawableRes());
		((TextView) convertView.findViewById(R.id.tv_grid_name)).setText(model.getName());
		return convertView;
	}
}
