package com.zeus.app.activity;

import android.view.View;

class OneOtherFinishClickListener implements View.OnClickListener {
    final One_otherActivity activity;

    OneOtherFinishClickListener(One_otherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes One_otherActivity itself rather than navigating back inside its WebView.
        activity.finish();
    }
}
