/*
 * Opens the food-knowledge page in OneActivity when clicked. The title goes into OneActivity's
 * static pgTitle before the fixed URL is loaded through enterActivity.
 */
package com.zeus.app.activity;

import android.view.View;

class HomeFoodKnowledgeClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeFoodKnowledgeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is set before enterActivity so that the page's onPageFinished picks up this
        // value rather than the previous screen's.
        OneActivity.pgTitle = "餐饮知识";
        OneActivity.enterActivity(activity.getApplicationContext(), "https://mp.weixin.qq.com/mp/homepage?__biz=MzA3NjA3NDAxNA==&hid=7&sn=7a805b1059ccbf54dc1b746056f20203&devicetype=android-22&version=26050732&lang=zh_CN&nettype=ctnet&pass_ticket=YOUR_PASS_TICKET&wx_header=1&scene=1");

    }
}
