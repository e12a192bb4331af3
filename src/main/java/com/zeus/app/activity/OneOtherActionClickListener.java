package com.zeus.app.activity;

import android.view.View;

class OneOtherActionClickListener implements View.OnClickListener {
    final One_otherActivity activity;

    OneOtherActionClickListener(One_otherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reloads the current page through webViewTool; the activity is not restarted.
        activity.webViewTool.reload();
    }
}
