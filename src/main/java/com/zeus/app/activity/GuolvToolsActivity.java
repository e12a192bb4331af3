/*
 * Lists filter tools using the same list layout and adapter type as the recommended-apps screen.
 * Instead of loading anything, it fills the list locally with one hard-coded entry. initViews must
 * run before loadFilterTools, because loading notifies the adapter that initViews creates.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.hhh.hahakh.R;
import com.zeus.app.adapter.AppListAdapter;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.event.LoadResultEvent;
import com.zeus.app.model.AppModel;

import java.util.ArrayList;
import java.util.List;

public class GuolvToolsActivity extends ZeusActivity {
	private ListView listView;
	private AppListAdapter adapter;
	private List<AppModel> appList = new ArrayList<AppModel>();
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_list);
		initViews();
		loadFilterTools();
	}
	
	private void initViews(){
		getTitleBar().setTitle("过滤工具");
		listView = (ListView)findViewById(R.id.listview);
		adapter = new AppListAdapter(getApplicationContext(), appList);
		listView.setAdapter(adapter);
		initListeners();
	}
	
	private void initListeners(){
	}
	
	// 加载过滤工具
	private void loadFilterTools(){
		// Clearing first keeps a repeat call from adding the same entry twice.
		appList.clear();
		AppModel model  = new AppModel();
		model.setName("3D号码过滤");
		model.setImgurl("http://tools.m.cjcp.com.cn/images/gv_icon1.png");
		model.setLinkurl("http://tools.m.cjcp.com.cn/#&pages/fc3dfilter.html");
		appList.add(model);
		adapter.notifyDataSetChanged();
	}
	
	public void onEventMainThread(LoadResultEvent event) {
		
	}

}
