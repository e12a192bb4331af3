/*
 * Click handler that switches KaijiangActivity to its first tab, index 0, through selectTab.
 */
package com.zeus.app.activity;

import android.view.View;

class KaijiangFirstTabClickListener implements View.OnClickListener {
    final KaijiangActivity activity;

    KaijiangFirstTabClickListener(KaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(0);
    }
}
