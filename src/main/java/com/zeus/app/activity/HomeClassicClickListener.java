/*
 * Opens the "classic" recipe page in OneActivity when clicked. It first sets the shared static
 * page title, then starts the screen on a fixed URL.
 */
package com.zeus.app.activity;

import android.view.View;

class HomeClassicClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeClassicClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // OneWebViewClient reads this static title when a page finishes loading, so it must be
        // assigned before enterActivity runs. Any later assignment overwrites it for every open
        // OneActivity.
        OneActivity.pgTitle = "经典炒饭";
        OneActivity.enterActivity(activity.getApplicationContext(), "https://mp.weixin.qq.com/mp/homepage?__biz=MzA3NjA3NDAxNA==&hid=11&sn=5484bcb2dbeaa36ea6b7c515f50939f3&devicetype=android-22&version=26050732&lang=zh_CN&nettype=ctnet&pass_ticket=YOUR_PASS_TICKET&wx_header=1&scene=1&ptlang=2052&source&ADUIN=10001&ADSESSION=1492571133&ADTAG=CLIENT.QQ.5521_.0&ADPUBNO=26675");
    }
}
