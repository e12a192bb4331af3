/*
 * Click handler that switches KaijiangActivity to its second tab, index 1, through selectTab.
 */
package com.zeus.app.activity;

import android.view.View;

class KaijiangSecondTabClickListener implements View.OnClickListener {
    final KaijiangActivity activity;

    KaijiangSecondTabClickListener(KaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(1);
    }
}
