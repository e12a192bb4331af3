/*
 * Click listener for FreeFragment that opens OneActivity on the bundled asset page web2/zjyc.html,
 * using the host activity's application context.
 */
package com.zeus.app.fragment;

import android.view.View;

import com.zeus.app.activity.OneActivity;

class FreeZjycListener implements View.OnClickListener
{
	final FreeFragment fragment;
	FreeZjycListener(FreeFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		OneActivity.enterActivity(fragment.getActivity().getApplicationContext(), "file:///android_asset/web2/zjyc.html");
	}
}
