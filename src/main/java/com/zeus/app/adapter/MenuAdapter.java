/*
 * Adapts MenuItem entries for a list, inflating item_menu rows only when no recycled row is given
 * and writing the entry's name into tv_menu_name. The list is held by reference, so changes to it
 * show after notifyDataSetChanged.
 */
package com.zeus.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.zeus.app.model.MenuItem;

import java.util.List;

/**
 * One row per menu entry, showing its name.
 */
public class MenuAdapter extends BaseAdapter {
	private Context context;
	private List<MenuItem> menuList;

	public MenuAdapter(Context context, List<MenuItem> menuList) {
		this.context = context;
		this.menuList = menuList;
	}

	@Override
	public int getCount() {
		return menuList.size();
	}

	@Override
	public MenuItem getItem(int position) {
		return menuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id does not stay with its entry when the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(menuList.get(position).getName());
		return convertView;
	}
}
