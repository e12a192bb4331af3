/*
 * Fragment that shows the activity_about_three layout with its title bar hidden and, for each
 * RequestResultEvent, only dismisses the loading dialog whatever the result.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.event.RequestResultEvent;
import com.zeus.app.view.dialog.LoadingDialog;

public class WanfaFragment extends ZeusFragment
{
	private static final String TAG = "HistoryFragment";

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_about_three;
	}

	@Override
	protected void initView(View view)
	{
		titleBar.setVisibility(View.GONE);
	}

	public void onEventMainThread(RequestResultEvent event)
	{
		LoadingDialog.dismiss();
	}
}
