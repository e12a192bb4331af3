/*
 * Opens the homemade-sauce page in OneActivity when clicked. Like the other home listeners, it
 * sets the static pgTitle first and then starts the screen on its fixed URL.
 */
package com.zeus.app.activity;

import android.view.View;

class HomeHomemadeSauceClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeHomemadeSauceClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The order matters: OneWebViewClient copies pgTitle into the title bar once the page
        // finishes, so it must already hold this value.
        OneActivity.pgTitle = "自制酱料";
        OneActivity.enterActivity(activity.getApplicationContext(), "https://mp.weixin.qq.com/mp/homepage?__biz=MzA3NjA3NDAxNA==&hid=18&sn=ce303d56d991218af26d508142e298c2&devicetype=android-22&version=26050732&lang=zh_CN&nettype=ctnet&pass_ticket=YOUR_PASS_TICKET&wx_header=1&scene=1");
    }
}
