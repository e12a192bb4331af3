/*
 * Wraps a call to HomeActivity.initExtras so it can be posted or scheduled later.
 */
package com.zeus.app.activity;

class HomeLoadRunnable implements Runnable {
    final HomeActivity activity;

    HomeLoadRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initExtras();
    }
}
