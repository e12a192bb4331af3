/*
 * Checks DataActivity's five bottom tabs. Each tab shows exactly one fragment, looked up by the
 * simple name of its class as tag, and swaps its icon for the selected drawable. The title-bar
 * button reloads the tips tab's page, and the chosen tab survives recreation. assertOnTab is the
 * shared check; FRAGMENTS and SELECTED are both indexed by tab position 0 to 4.
 */
package com.zeus.app.activity;

import static com.zeus.app.Robo.idle;
import static com.zeus.app.Robo.startNext;
import static com.zeus.app.Robo.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.zeus.app.fragment.AppListFragment;
import com.zeus.app.fragment.HistoryFragment;
import com.zeus.app.fragment.MyUrlFragment;
import com.zeus.app.fragment.RateFragment;
import com.zeus.app.fragment.ZouShiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {
    /**
     * Order must match the tab bar, since index i is checked against child i of lltab.
     */
    private static final Class<?>[] FRAGMENTS = {HistoryFragment.class, RateFragment.class, ZouShiFragment.class,
            MyUrlFragment.class, AppListFragment.class};
    /**
     * Selected-state icon of each tab, in the same order as FRAGMENTS.
     */
    private static final int[] SELECTED = {R.drawable.icon_tab_home_up, R.drawable.icon_tab_history_up,
            R.drawable.icon_tab_el_up, R.drawable.icon_tab_zoushi_up, R.drawable.icon_tab_tuijian_up};

    private static void assertOnTab(DataActivity activity, int tab) {
        for (int i = 0; i < FRAGMENTS.length; i++) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(FRAGMENTS[i].getSimpleName());
            // Only the given tab's fragment is visible; a fragment never added counts as not
            // visible. The fragment name is the failure message.
            assertEquals(FRAGMENTS[i].getSimpleName(), i == tab, fragment != null && fragment.isVisible());
            ImageView icon = (ImageView) ((ViewGroup) activity.findViewById(R.id.lltab)).getChildAt(i).findViewById(R.id.ivIcon);
            // Checks the icon by the resource id its drawable was created from: selected exactly
            // on the given tab.
            assertEquals(i == tab, shadowOf(icon.getDrawable()).getCreatedFromResId() == SELECTED[i]);
        }
    }

    @Test
    public void tabsShowTheirFragmentsAndTheTipsTabReloads() {
        // enterActivity starts DataActivity on tab 0, and startNext asserts that class before
        // building it.
        DataActivity.enterActivity(RuntimeEnvironment.getApplication(), 0);
        ActivityController<DataActivity> controller = startNext(DataActivity.class);
        DataActivity activity = controller.get();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.lltab);
        String[] names = {"开奖", "直播", "历史", "技巧", "推荐"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        assertOnTab(activity, 0);
        // idle lets the fragment transaction queued by each click commit before the check.
        for (int tab : new int[]{1, 2, 3}) {
            tabs.getChildAt(tab).performClick();
            idle();
            assertOnTab(activity, tab);
        }
        // On tab 3 (MyUrlFragment) the title bar's third child is shown. Clicking it reloads that
        // fragment's page once, and the page stays kjzs.html.
        assertEquals(View.VISIBLE, activity.getTitleBar().getChildAt(2).getVisibility());
        activity.getTitleBar().getChildAt(2).performClick();
        assertEquals(1, web(activity.myUrlFragment.getWebView().getWebView()).getReloadInvocations());
        assertEquals("file:///android_asset/web/kjzs.html", web(activity.myUrlFragment.getWebView().getWebView()).getLastLoadedUrl());

        // Tabs 0 to 3 were each opened once, so recreation restores four child views in the
        // container. Only tab 3's view is visible, and tab 4 was never added.
        activity = controller.recreate().get();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.fl_container);
        int shown = 0;
        for (int i = 0; i < container.getChildCount(); i++) if (container.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals("4 1", container.getChildCount() + " " + shown);
        assertOnTab(activity, 3);
    }

    @Test
    public void enterActivityOpensOnTheGivenTab() {
        // Opening straight on tab 4 shows only its fragment, and the title bar's third child stays
        // hidden.
        DataActivity.enterActivity(RuntimeEnvironment.getApplication(), 4);
        DataActivity activity = startNext(DataActivity.class).get();
        assertOnTab(activity, 4);
        assertTrue(activity.getTitleBar().getChildAt(2).getVisibility() != View.VISIBLE);
    }
}
