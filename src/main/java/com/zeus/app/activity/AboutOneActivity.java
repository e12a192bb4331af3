/*
 * Shows the static about-the-app page: it inflates its layout and sets the title bar text, with no
 * input or state.
 */
package com.zeus.app.activity;

import android.os.Bundle;

import com.hhh.hahakh.R;
import com.zeus.app.base.ZeusActivity;

public class AboutOneActivity extends ZeusActivity {
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_one);
		getTitleBar().setTitle("关于应用");
	}

}
