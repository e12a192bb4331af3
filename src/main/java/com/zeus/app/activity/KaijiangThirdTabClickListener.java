/*
 * Click handler that switches KaijiangActivity to its third tab, index 2, through selectTab.
 */
package com.zeus.app.activity;

import android.view.View;

class KaijiangThirdTabClickListener implements View.OnClickListener {
    final KaijiangActivity activity;

    KaijiangThirdTabClickListener(KaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(2);
    }
}
