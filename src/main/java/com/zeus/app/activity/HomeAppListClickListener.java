/*
 * Opens AppListActivity when the view is clicked. It starts the screen from the held
 * HomeActivity's application context, not from the activity itself.
 */
package com.zeus.app.activity;

import android.view.View;

import com.zeus.app.util.ActivityLauncher;

class HomeAppListClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeAppListClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.launch(activity.getApplicationContext(), AppListActivity.class);
    }
}
