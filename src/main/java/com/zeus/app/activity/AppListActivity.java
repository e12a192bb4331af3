/*
 * Shows recommended apps. The list starts empty, a loading dialog opens, and AppDataManager is
 * asked to load the app list from a URL. The result arrives as a LoadResultEvent on the main
 * thread, which closes the dialog and, on success, fills the list from the manager.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.hhh.hahakh.R;
import com.zeus.app.adapter.AppListAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.data.AppDataManager;
import com.zeus.app.event.LoadResultEvent;
import com.zeus.app.model.AppModel;
import com.zeus.app.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends ZeusActivity {
	private ListView listView;
	private AppListAdapter adapter;
	private List<AppModel> appList = new ArrayList<AppModel>();
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_list);
		// initViews must run first, because the result handler notifies the adapter that initViews
		// creates.
		initViews();
		loadRecommendApps();
	}
	
	private void initViews(){
		getTitleBar().setTitle("应用推荐");
		listView = (ListView)findViewById(R.id.listview);
		adapter = new AppListAdapter(getApplicationContext(), appList);
		listView.setAdapter(adapter);
		initListeners();
	}
	
	private void initListeners(){
	}
	
	// 加载推荐app
	private void loadRecommendApps(){
		LoadingDialog.show(this, "请稍后", null);
		AppDataManager.getInstance().loadApps("http://www.apps.example/pk10/cptuijianapp.json");
	}
	
	public void onEventMainThread(LoadResultEvent event) {
		LoadingDialog.dismiss();
		if(event.isSuccess()){
			// Copies the manager's list into the activity's own list, which is the one the adapter
			// was built with; a failed load leaves the old rows in place.
			appList.clear();
			appList.addAll(AppDataManager.getInstance().getAppList());
			adapter.notifyDataSetChanged();
		}
	}

}
