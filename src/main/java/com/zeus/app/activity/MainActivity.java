/*
 * Launcher screen: each click method starts another activity through ActivityLauncher, using the
 * application context.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.view.View;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.util.ActivityLauncher;
import com.zeus.app.view.RoundView;

public class MainActivity extends ZeusActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		RoundView rv = (RoundView) findViewById(R.id.roundview);
		rv.setText("1");
	}

	/**
	 * Each click method takes a View, the signature Android needs for a click handler named in a
	 * layout's onClick attribute; the view argument is not used.
	 */
	public void onClickOne(View v) {
		ActivityLauncher.start(getApplicationContext(), HomeActivity.class);
	}

	public void onClickTwo(View v) {
		ActivityLauncher.start(getApplicationContext(), DataActivity.class);
	}

	public void onClickThree(View v) {
		ActivityLauncher.start(getApplicationContext(), AppListActivity.class);
	}

	public void onClickFour(View v) {
	}

	public void onClickFive(View v) {
		ActivityLauncher.start(getApplicationContext(), OneActivity.class);
	}

	public void onClickSix(View v) {
		ActivityLauncher.start(getApplicationContext(), BannerActivity.class);
	}

	public void onClickSeven(View v) {
		ActivityLauncher.start(getApplicationContext(), GridViewActivity.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
