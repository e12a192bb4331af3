/*
 * Click handler that reloads the page in OneActivity's webViewTool, for example after a failed
 * load.
 */
package com.zeus.app.activity;

import android.view.View;

class OneActivityActionClickListener implements View.OnClickListener {
    final OneActivity activity;

    OneActivityActionClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webViewTool.reload();
    }
}
