/*
 * Click handler that reloads the current page through OneActivity's webViewTool on each click.
 */
package com.zeus.app.activity;

import android.view.View;

class OneOtherActionClickListener implements View.OnClickListener {
    final OneActivity activity;

    OneOtherActionClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webViewTool.reload();
    }
}
