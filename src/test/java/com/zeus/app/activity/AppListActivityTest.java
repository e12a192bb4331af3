/*
 * Checks that AppListActivity shows a loading dialog, fetches its app list over HTTP and fills its
 * ListView. Each test points the JVM's HTTP proxy at a free local port; a server for a given
 * directory may or may not be listening there. open() does that setup and waits for the list, and
 * tearDown undoes the process-wide state (proxy properties, the dialog, the shared AppDataManager
 * list) so the next test starts clean.
 */
package com.zeus.app.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.sun.net.httpserver.HttpServer;
import com.zeus.app.Robo;
import com.zeus.app.adapter.AppListAdapter;
import com.zeus.app.data.AppDataManager;
import com.zeus.app.model.AppModel;
import com.zeus.app.view.dialog.LoadingDialog;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
    /**
     * Stays null when open is called with a null root, so tearDown has nothing to stop.
     */
    private HttpServer server;
    private ActivityController<AppListActivity> controller;
    private ListView list;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        if (server != null) server.stop(0);
        // Proxy properties are JVM-wide, so leaving them set would send later tests' HTTP requests
        // to a port nobody listens on.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // The dialog is dismissed through a static call, so one left showing by a failed test does
        // not carry over.
        LoadingDialog.dismiss();
        // The singleton's list outlives the activity; failureKeepsLists seeds it, so it is emptied
        // after each test.
        AppDataManager.getInstance().getAppList().clear();
    }

    /**
     * root is the directory to serve, or null for no server; count is the number of rows to wait
     * for.
     */
    private AppListAdapter open(String root, int count) throws Exception {
        // Binding port 0 lets the system pick a free port; closing it frees that port for the
        // server, or leaves it unanswered when root is null.
        ServerSocket s = new ServerSocket(0);
        s.close();
        if (root != null) server = StandInServer.start(s.getLocalPort(), new File(root));
        // The app's requests go to this local port whatever host their URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + s.getLocalPort());
        controller = Robolectric.buildActivity(AppListActivity.class).setup();
        // Right after setup, the latest dialog is one that was shown, so the loading dialog
        // appears before the load ends.
        assertTrue(ShadowDialog.getShownDialogs().contains(ShadowDialog.getLatestDialog()));
        list = controller.get().findViewById(R.id.listview);
        // Polls up to 200 times, 50 ms apart (about 10 s): sleeping lets the background load
        // finish, and idle runs the callbacks it posted to the main thread. The loop stops once
        // the dialog is gone and the row count matches.
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog().isShowing() || list.getCount() != count); i++) {
            Thread.sleep(50);
            Robo.idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(count, list.getCount());
        return (AppListAdapter) list.getAdapter();
    }

    /** the served apps fill the list and a row click opens its link. */
    @Test
    public void appsFillListAndRowOpensLink() throws Exception {
        AppListAdapter adapter = open("stubs/www", 3);
        // A null convertView makes the adapter build a fresh row for position 1.
        View row = adapter.getView(1, null, list);
        assertEquals("走势分析", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        // The click starts an ACTION_VIEW intent for the row's link. Action and data are compared
        // as one string, so a failure shows both.
        row.performClick();
        Intent started = Robo.nextStarted();
        assertEquals(Intent.ACTION_VIEW + " http://www.apps.example/download/zoushi.html",
                started.getAction() + " " + started.getDataString());
    }

    /** A failed load closes the dialog and leaves both lists as they were. */
    @Test
    public void failureKeepsLists() throws Exception {
        AppModel kept = new AppModel();
        AppDataManager.getInstance().getAppList().add(kept);
        // Nothing listens on the proxy port, so the request fails. The dialog must still close
        // with zero rows.
        open(null, 0);
        assertEquals(Arrays.asList(kept), AppDataManager.getInstance().getAppList());
    }

    /** A non-success status shows the one placeholder entry; its empty link opens nothing. */
    @Test
    public void notFoundShowsPlaceholder() throws Exception {
        // This directory makes the list request come back with a non-success status, which yields
        // exactly one placeholder row.
        AppListAdapter adapter = open("src/test/resources/www", 1);
        assertEquals("膳食均衡搭配_开发中敬请期待", adapter.getItem(0).getName());
        assertEquals("", adapter.getItem(0).getLinkurl());
        // Clicking a row whose link is empty starts no activity.
        adapter.getView(0, null, list).performClick();
        assertNull(Robo.nextStarted());
    }
}
