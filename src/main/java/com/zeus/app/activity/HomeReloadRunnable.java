/*
 * Wraps a call to HomeActivity.initExtras, the same work HomeLoadRunnable does, for whoever posts
 * it.
 */
package com.zeus.app.activity;

class HomeReloadRunnable implements Runnable {
    final HomeActivity activity;

    HomeReloadRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initExtras();
    }
}
