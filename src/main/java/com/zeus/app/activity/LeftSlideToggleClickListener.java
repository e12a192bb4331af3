/*
 * Click handler that closes LeftSlideActivity's sliding menu if it is open.
 */
package com.zeus.app.activity;

import android.view.View;

class LeftSlideToggleClickListener implements View.OnClickListener {
    final LeftSlideActivity activity;

    LeftSlideToggleClickListener(LeftSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // toggle is called only while the menu is open, so this click can close the menu but never
        // open it.
        if (activity.slidingMenu.isMenuOpen()) {
            activity.slidingMenu.toggle();
        }
    }
}
