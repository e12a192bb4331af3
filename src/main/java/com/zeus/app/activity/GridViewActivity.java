/*
 * Shows a grid of items taken from GridDataManager's singleton list and handed to GridAdapter.
 * Item clicks go to a GridItemClickListener that receives this activity.
 */
package com.zeus.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.hhh.hahakh.R;
import com.zeus.app.adapter.GridAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.data.GridDataManager;
import com.zeus.app.model.GridItemModel;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

public class GridViewActivity extends ZeusActivity{
	private GridViewWithHeaderAndFooter gridView;
	private GridAdapter adapter;
	List<GridItemModel> itemList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);
		gridView = (GridViewWithHeaderAndFooter)findViewById(R.id.gridview);
		// A transparent selector means pressed items show no highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		itemList = GridDataManager.getInstance().getGridList();
		adapter = new GridAdapter(getApplicationContext(), itemList);
		gridView.setAdapter(adapter);
		// Clicks are handled outside this class, and the listener gets the activity itself rather
		// than the application context.
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}
}
