/*
 * Click handler that closes the held OneActivity by calling finish on each click.
 */
package com.zeus.app.activity;

import android.view.View;

class OneOtherFinishClickListener implements View.OnClickListener {
    final OneActivity activity;

    OneOtherFinishClickListener(OneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
