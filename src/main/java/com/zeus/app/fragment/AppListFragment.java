/*
 * Shows a loading dialog and starts the app list request when its view is built; on a
 * LoadResultEvent it dismisses the dialog and, on success, copies AppDataManager's list into the
 * adapter's list.
 */
package com.zeus.app.fragment;

import android.view.View;
import android.widget.ListView;

import com.hhh.hahakh.R;
import com.zeus.app.adapter.AppListAdapter;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.data.AppDataManager;
import com.zeus.app.event.LoadResultEvent;
import com.zeus.app.model.AppModel;
import com.zeus.app.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended app list, as in AppListActivity.
 */
public class AppListFragment extends ZeusFragment {
	private AppListAdapter adapter;
	private List<AppModel> appList = new ArrayList<AppModel>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_app_list;
	}

	@Override
	protected void initView(View view) {
		getTitleBar().setVisibility(View.GONE);
		ListView listView = (ListView) view.findViewById(R.id.listview);
		adapter = new AppListAdapter(getActivity().getApplicationContext(), appList);
		listView.setAdapter(adapter);
		LoadingDialog.show(getActivity(), "请稍后", null);
		AppDataManager.getInstance().loadApps("http://www.apps.example/pk10/cptuijianapp.json");
	}

	/**
	 * This public onEvent method is what makes ZeusFragment register the fragment; the MainThread
	 * suffix makes EventBus deliver it on the UI thread.
	 */
	public void onEventMainThread(LoadResultEvent event) {
		LoadingDialog.dismiss();
		if (event.isSuccess()) {
			// Clearing and refilling the same list, rather than assigning a new one, keeps the
			// adapter's reference valid.
			appList.clear();
			appList.addAll(AppDataManager.getInstance().getAppList());
			adapter.notifyDataSetChanged();
		}
	}
}
