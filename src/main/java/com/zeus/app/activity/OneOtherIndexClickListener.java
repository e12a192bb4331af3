/*
 * Click handler tied to one tab position. It forwards the index stored at construction to
 * OneActivity.switchTab.
 */
package com.zeus.app.activity;

import android.view.View;

class OneOtherIndexClickListener implements View.OnClickListener {
    final OneActivity activity;
    final int index;

    OneOtherIndexClickListener(OneActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.switchTab(index);
    }
}
