/*
 * Opens the tapped grid item's url in OneActivity from the application context, first setting the
 * static OneActivity.pgTitle to the item's name.
 */
package com.zeus.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zeus.app.model.GridItemModel;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final GridViewActivity activity;

	GridItemClickListener(GridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.itemList directly, so that list must stay in step with
		// what the grid shows.
		GridItemModel item = activity.itemList.get(position);
		OneActivity.pgTitle = item.getName();
		OneActivity.enterActivity(activity.getApplicationContext(), item.getUrl());
	}
}
