/*
 * Shows the about menu, where four rows each open their own static page activity through
 * ActivityLauncher. The activity itself listens for the row clicks and picks the page by the
 * clicked view's id.
 */
package com.zeus.app.activity;

import android.os.Bundle;
import android.view.View;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.util.ActivityLauncher;

public class AboutActivity extends ZeusActivity implements View.OnClickListener {
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initViews();
	}
	
	private void initViews(){
		getTitleBar().setTitle("关于我们");
		// Every row shares this activity as its listener, so onClick tells the rows apart only by
		// view id.
		findViewById(R.id.rl_about_app).setOnClickListener(this);
		findViewById(R.id.rl_mianze).setOnClickListener(this);
		findViewById(R.id.rl_help).setOnClickListener(this);
		findViewById(R.id.rl_contact_us).setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Each of the four registered row ids maps to one page class; any other id falls through
		// the switch and does nothing.
		switch(v.getId()){
		case R.id.rl_about_app:
			ActivityLauncher.startActivity(getApplicationContext(), AboutOneActivity.class);
			break;
		case R.id.rl_mianze:
			ActivityLauncher.startActivity(getApplicationContext(), AboutTwoActivity.class);
			break;
		case R.id.rl_help:
			ActivityLauncher.startActivity(getApplicationContext(), AboutThreeActivity.class);
			break;
		case R.id.rl_contact_us:
			ActivityLauncher.startActivity(getApplicationContext(), AboutFourActivity.class);
			break;
		}
		
	}

	
}
