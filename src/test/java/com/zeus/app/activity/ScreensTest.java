/*
 * Smoke tests for the remaining screens: MainActivity's buttons, KaijiangActivity's pages per tab,
 * the tools list, the about pages, the left slide menu, the banner gallery and the grid. Each test
 * builds a screen, clicks views or sends touches through tap, then checks the activity started
 * next or the URL the web view loaded.
 */
package com.zeus.app.activity;

import static com.zeus.app.Robo.idle;
import static com.zeus.app.Robo.loadedUrl;
import static com.zeus.app.Robo.nextStarted;
import static com.zeus.app.Robo.startNext;
import static com.zeus.app.Robo.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.tencent.smtt.sdk.WebView;
import com.zeus.app.base.ZeusActivity;
import com.zeus.app.data.MenuRepository;
import com.zeus.app.view.IndicatorScrollGallery;
import com.zeus.app.view.RoundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * DOWN is always at x 20 and UP at the given x, 50 ms later, on the same y. x 20 is a plain
     * tap, while a larger x is a drag to the right. idle then runs the handling posted to the main
     * looper.
     */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void mainButtonsOpenTheirScreens() {
        // The launcher intent for the package resolves to MainActivity, and the screen is built
        // with it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.hhh.hahakh");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup page = (ViewGroup) main.getParentView();
        assertEquals("1", ((RoundView) main.findViewById(R.id.roundview)).getText().toString());
        // Entry i belongs to child i + 1 of the parent view; a null entry is a button that starts
        // nothing.
        Class<?>[] opens = {HomeActivity.class, DataActivity.class, AppListActivity.class, null,
                OneActivity.class, BannerActivity.class, GridViewActivity.class};
        for (int i = 0; i < opens.length; i++) {
            page.getChildAt(i + 1).performClick();
            if (opens[i] == null) {
                assertNull(nextStarted());
            } else {
                // Each started screen is destroyed at once; only its class is checked.
                startNext(opens[i].asSubclass(android.app.Activity.class)).destroy();
            }
        }
    }

    @Test
    public void kaijiangPagesPerTabAndTabClicks() {
        // Page count per tab 0 to 4. firstPages names, for tabs 0 to 3, an asset page that should
        // be loaded in that tab's pager.
        int[] pages = {3, 2, 2, 2, 0};
        String[] titles = {"走势分析", "新疆时时彩", "重庆时时彩", "内蒙时时彩", "开奖大厅"};
        String[] firstPages = {"beitou", "else", "shahao", "yilou"};
        for (int tab = 0; tab < pages.length; tab++) {
            KaijiangActivity.enterActivity(RuntimeEnvironment.getApplication(), tab);
            KaijiangActivity activity = startNext(KaijiangActivity.class).get();
            ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
            assertEquals(pages[tab], pager.getAdapter().getCount());
            assertEquals(titles[tab], title(activity));
            java.util.Set<String> loaded = new java.util.HashSet<>();
            // Collects the URL of every web view the pager has attached, then checks the set only
            // for one page.
            for (int i = 0; i < pager.getChildCount(); i++) loaded.add(loadedUrl((WebView) pager.getChildAt(i)));
            // E.g. tab 1 has 2 pages, so web2/else.html must be loaded; tab 4 has 0 pages, so
            // web2/.html must not be.
            assertEquals(pages[tab] > 0, loaded.contains("file:///android_asset/web2/" + (tab < 4 ? firstPages[tab] : "") + ".html"));
            if (tab == 0) {
                int[] tabIds = {R.id.zoushiView1, R.id.zoushiView2, R.id.zoushiView3};
                // Clicks the tab views in reverse, 2 to 0. Each click moves the pager to page i
                // and paints that view with the selected colour, while view (i + 1) % 3 is not.
                for (int i = 2; i >= 0; i--) {
                    activity.findViewById(tabIds[i]).performClick();
                    assertEquals(i, pager.getCurrentItem());
                    int selected = activity.getResources().getColor(R.color.rcharview_balloon_indicator_shadow_color);
                    assertEquals(selected, ((ColorDrawable) activity.findViewById(tabIds[i]).getBackground()).getColor());
                    assertTrue(selected != ((ColorDrawable) activity.findViewById(tabIds[(i + 1) % 3]).getBackground()).getColor());
                }
            }
        }
    }

    @Test
    public void guolvToolRowOpensItsLink() {
        GuolvToolsActivity activity = Robolectric.buildActivity(GuolvToolsActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Exactly one tool row; clicking it opens its link through ACTION_VIEW.
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://tools.m.cjcp.com.cn/#&pages/fc3dfilter.html", intent.getDataString());
    }

    @Test
    public void aboutRowsOpenTheirPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Parallel arrays: row id, page class and expected title. Each page hides the title bar's
        // third child, and its first child finishes the page.
        int[] rows = {R.id.rl_about_app, R.id.rl_mianze, R.id.rl_help, R.id.rl_contact_us};
        Class<?>[] pages = {AboutOneActivity.class, AboutTwoActivity.class, AboutThreeActivity.class, AboutFourActivity.class};
        String[] titles = {"关于应用", "免责声明", "玩法", "联系我们"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            ZeusActivity page = (ZeusActivity) startNext(pages[i].asSubclass(ZeusActivity.class)).get();
            assertEquals(titles[i], title(page));
            assertEquals(View.GONE, page.getTitleBar().getChildAt(2).getVisibility());
            page.getTitleBar().getChildAt(0).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void leftSlideMenuLoadsPagesAndOpensAndCloses() {
        LeftSlideActivity activity = Robolectric.buildActivity(LeftSlideActivity.class).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        // Opening loads the first menu entry's URL, and the menu lists three entries.
        assertEquals(MenuRepository.getInstance().getMenus().get(0).getUrl(), loadedUrl(web));
        ListView menu = (ListView) activity.findViewById(R.id.lv_menu);
        assertEquals(3, menu.getAdapter().getCount());

        assertFalse(activity.slidingMenu.isMenuOpen());
        // A drag from x 20 to 600 opens the menu. Clicking entry 2 closes it and loads that
        // entry's URL.
        tap(activity.slidingMenu, 600, 300);
        assertTrue(activity.slidingMenu.isMenuOpen());
        menu.performItemClick(null, 2, 2);
        assertFalse(activity.slidingMenu.isMenuOpen());
        assertEquals(MenuRepository.getInstance().getMenus().get(2).getUrl(), loadedUrl(web));

        // After reopening, a tap at x 20 on the back button's vertical centre, sent through the
        // decor view, closes the menu and loads no other page.
        activity.slidingMenu.toggle();
        View back = activity.getTitleBar().getChildAt(0);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        tap(activity.getWindow().getDecorView(), 20, at[1] + back.getHeight() / 2f);
        assertFalse(activity.slidingMenu.isMenuOpen());
        assertEquals(MenuRepository.getInstance().getMenus().get(2).getUrl(), loadedUrl(web));
        activity.getTitleBar().getChildAt(0).performClick();
        assertFalse(activity.slidingMenu.isMenuOpen());

        // Back goes back in web history while possible, and finishes the screen once it is not.
        com.zeus.app.Robo.web(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, com.zeus.app.Robo.web(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        com.zeus.app.Robo.web(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerGalleryShowsBannersAndOpensTheClickedOne() {
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        assertEquals("file:///android_asset/web2/changlong.html", loadedUrl((WebView) activity.findViewById(R.id.webview)));
        IndicatorScrollGallery gallery = (IndicatorScrollGallery) activity.findViewById(R.id.galleryHeader);
        ViewPager pager = (ViewPager) gallery.getChildAt(0);
        // Three real banners, with the pager starting at item 30. Item 31 maps to banner 1, as the
        // assertions below check, which agrees with 31 mod 3.
        assertEquals(3, activity.adapter.getRealCount());
        assertEquals(30, pager.getCurrentItem());
        pager.setCurrentItem(31);
        // A tap at x 20 on the gallery opens OneActivity with the current banner's name as pgTitle
        // and its URL loaded.
        tap(gallery, 20, 300);
        OneActivity one = startNext(OneActivity.class).get();
        assertEquals(activity.bannerList.get(1).getName(), OneActivity.pgTitle);
        assertEquals(activity.bannerList.get(1).getUrl(), loadedUrl(one.webViewTool.getWebView()));
    }

    @Test
    public void gridShowsItemsAndOpensTheClickedOne() {
        GridViewActivity activity = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        GridViewWithHeaderAndFooter grid = (GridViewWithHeaderAndFooter) activity.findViewById(R.id.gridview);
        // Four items; clicking position 2 opens OneActivity with item 2's name and URL.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        OneActivity one = startNext(OneActivity.class).get();
        assertEquals(activity.itemList.get(2).getName(), OneActivity.pgTitle);
        assertEquals(activity.itemList.get(2).getUrl(), loadedUrl(one.webViewTool.getWebView()));
    }
}
