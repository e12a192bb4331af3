/*
 * Robolectric tests that host each fragment on its own in a bare FragmentActivity and check what
 * its view does. They check that the title bar is hidden, what page each web view loads, how the
 * fragment reacts to RequestResultEvent posts on the default bus, and which activity or page each
 * click opens. host() builds the activity, commits the fragment and keeps the activity controller
 * in a field, which the caller destroys when done. Robo helpers read back loaded urls and titles
 * and pick up started activities. The bus is reset through Robo.resetBus before each test.
 */
package com.zeus.app.fragment;

import static com.zeus.app.Robo.loadedUrl;
import static com.zeus.app.Robo.startNext;
import static com.zeus.app.Robo.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hhh.hahakh.R;
import com.tencent.smtt.sdk.WebView;
import com.zeus.app.activity.KaijiangActivity;
import com.zeus.app.activity.OneActivity;
import com.zeus.app.base.ZeusFragment;
import com.zeus.app.event.RequestResultEvent;
import com.zeus.app.view.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Holds only the most recent hosting activity, because each host() call replaces it, so the
     * loop destroys each activity before hosting the next fragment.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws ReflectiveOperationException {
        com.zeus.app.Robo.resetBus();
    }

    private <T extends ZeusFragment> T host(T fragment) {
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // to a resumed host.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit right away, so getView() is not null when host() returns.
        host.get().getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void webFragmentsLoadTheirPagesAndAnswerRequestResults() {
        ZeusFragment[] fragments = {new RateFragment(), new ZouShiFragment(), new WanfaFragment()};
        // The null entry for WanfaFragment passes when its view has no R.id.webview.
        String[] pages = {"http://www.results-portal.example/list-kaijiangshipin.html",
                "file:///android_asset/web2/zoushi.html", null};
        for (int i = 0; i < fragments.length; i++) {
            ZeusFragment fragment = host(fragments[i]);
            assertEquals(View.GONE, fragment.getTitleBar().getVisibility());
            WebView web = (WebView) fragment.getView().findViewById(R.id.webview);
            assertEquals(pages[i], web == null ? null : loadedUrl(web));

            // A loading dialog is shown and the page switched to about:blank, so that dismissal
            // and a reload back to the fragment's page can be seen.
            LoadingDialog.show(host.get(), "请稍后", null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            if (web != null) web.loadUrl("about:blank");
            int toasts = ShadowToast.shownToastCount();
            EventBus.getDefault().post(new RequestResultEvent(false));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // A failed result dismisses the dialog in every case. Fragments with a web view also
            // show exactly one toast and load their page again, which the next assertion checks.
            assertEquals(web == null ? 0 : 1, ShadowToast.shownToastCount() - toasts);
            assertEquals(pages[i], web == null ? null : loadedUrl(web));
            host.destroy();
        }
        WebView web = (WebView) host(new RateFragment()).getView().findViewById(R.id.webview);
        web.loadUrl("about:blank");
        LoadingDialog.show(host.get(), "请稍后", null);
        // A successful result also dismisses the dialog, but it leaves the web view on
        // about:blank, so nothing is reloaded.
        EventBus.getDefault().post(new RequestResultEvent(true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("about:blank", loadedUrl(web));
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        host.destroy();
    }

    @Test
    public void freeFragmentViewsOpenKaijiangTabsAndPages() {
        FreeFragment free = host(new FreeFragment());
        assertEquals(View.GONE, free.getTitleBar().getVisibility());
        View view = free.getView();
        int[] kaijiang = {R.id.free_kaijiang0, R.id.free_kaijiang1, R.id.free_kaijiang2, R.id.free_kaijiang3};
        String[] titles = {"走势分析", "新疆时时彩", "重庆时时彩", "内蒙时时彩"};
        for (int i = 0; i < kaijiang.length; i++) {
            view.findViewById(kaijiang[i]).performClick();
            // Clicks are checked in order, and each one must start a KaijiangActivity with the
            // title at the same index.
            assertEquals(titles[i], title(startNext(KaijiangActivity.class).get()));
        }
        int[] pages = {R.id.free_zjyc, R.id.free_zoushi};
        String[] urls = {"file:///android_asset/web2/zjyc.html", "file:///android_asset/web2/zoushi.html"};
        for (int i = 0; i < pages.length; i++) {
            // Each of these buttons starts a OneActivity whose web view loads the matching asset
            // page.
            view.findViewById(pages[i]).performClick();
            OneActivity one = startNext(OneActivity.class).get();
            assertEquals(urls[i], loadedUrl((WebView) one.findViewById(R.id.webview)));
        }
    }

    @Test
    public void fenxiTabsSwitchAndAboutShowsItsRows() {
        FenxiFragment fenxi = host(new FenxiFragment());
        assertEquals(View.GONE, fenxi.getTitleBar().getVisibility());
        View view = fenxi.getView();
        int red = view.getResources().getColor(R.color.red_b);
        view.findViewById(R.id.fenxi_tab2).performClick();
        // Clicking a tab sets its background to red_b.
        assertEquals(red, ((ColorDrawable) view.findViewById(R.id.fenxi_tab2).getBackground()).getColor());
        view.findViewById(R.id.fenxi_tab3).performClick();
        assertEquals(red, ((ColorDrawable) view.findViewById(R.id.fenxi_tab3).getBackground()).getColor());
        // Selecting tab3 takes the red away from tab2, so only one tab is red at a time.
        assertTrue(red != ((ColorDrawable) view.findViewById(R.id.fenxi_tab2).getBackground()).getColor());

        // AboutFragment is hosted in a fresh activity, and its layout must contain rl_about_app.
        assertNotNull(host(new AboutFragment()).getView().findViewById(R.id.rl_about_app));
    }
}
