/*
 * Drives HomeActivity: its layout and links on open, and how it reacts to lottery results saved in
 * LotteryStore. A newer issue updates the ball row, plays the draw sound and may post notification
 * 1000. Follow-up checks are scheduled five seconds ahead on the main looper's clock. setUp
 * replaces the default EventBus and records each MediaPlayer created; tearDown destroys every
 * screen built by home() and restores the default time zone that localHour changes.
 */
package com.zeus.app.activity;

import static com.zeus.app.Robo.idleFor;
import static com.zeus.app.Robo.loadedUrl;
import static com.zeus.app.Robo.nextStarted;
import static com.zeus.app.Robo.startNext;
import static com.zeus.app.Robo.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hhh.hahakh.R;
import com.tencent.smtt.sdk.WebView;
import com.zeus.app.data.LotteryStore;
import com.zeus.app.data.NotificationController;
import com.zeus.app.event.HomeConfigEvent;
import com.zeus.app.event.PreCloseEvent;
import com.zeus.app.event.TabSwitchEvent;
import com.zeus.app.model.LotteryResult;
import com.zeus.app.util.DisplayUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows of the MediaPlayers created during the test, in creation order; sounds() reads their
     * resource ids.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Every screen built by home(), so tearDown can destroy them and they stop reacting.
     */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();
    /**
     * Captured when the test instance is built, before any localHour call.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Without a fresh bus, screens from earlier tests still subscribed would also receive the
        // events posted here.
        com.zeus.app.Robo.resetBus();
        // Every data source gets an empty MediaInfo, so the shadow players accept the sound
        // resources the screen sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        for (ActivityController<HomeActivity> home : homes) home.destroy();
        TimeZone.setDefault(zone);
    }

    private HomeActivity home() {
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        return homes.get(homes.size() - 1).get();
    }

    /**
     * Saves a result with this issue and these numbers; the screen reads the stored result
     * whenever it checks.
     */
    private void store(long issue, int... numbers) {
        LotteryResult result = new LotteryResult();
        result.setIssue(issue);
        result.setNumbers(numbers);
        new LotteryStore(app).save(app, result);
    }

    /**
     * Ball texts joined by single spaces, e.g. "01 02 03 04 05".
     */
    private static String balls(HomeActivity home) {
        ViewGroup row = (ViewGroup) home.findViewById(R.id.ll_balls);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) text.append(((TextView) row.getChildAt(i)).getText()).append(' ');
        return text.toString().trim();
    }

    private List<Integer> sounds() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer player : players) ids.add(player.getSourceResId());
        return ids;
    }

    /** Local time of day is the given hour, whatever the machine's clock says. */
    private static void localHour(int hour) {
        // Current UTC hour from epoch millis. E.g. at 14:xx UTC with hour 12, the offset is (12 -
        // 14) h = -2 h, so local time reads 12:xx; with hour 3 it is -11 h, giving 03:xx.
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        TimeZone.setDefault(new SimpleTimeZone((int) (hour - utcHour) * 3600000, "test"));
    }

    @Test
    public void opensWithBannerBallsPageAndLinks() {
        HomeActivity home = home();
        ViewGroup.LayoutParams banner = home.findViewById(R.id.top_banner).getLayoutParams();
        // Banner is as wide as the screen and half as high.
        assertEquals(DisplayUtil.getScreenWidth(app), banner.width);
        assertEquals(banner.width / 2, banner.height);
        assertNotNull(((android.widget.ImageView) home.findViewById(R.id.top_banner)).getDrawable());
        // With no stored issue, the row shows the five place labels.
        assertEquals("万 千 百 十 个", balls(home));
        WebView web = (WebView) home.findViewById(R.id.webview);
        assertEquals("file:///android_asset/web3/changlong.html", loadedUrl(web));

        // startNext asserts the started class and builds it, so each click's target and its title
        // are checked in turn.
        home.findViewById(R.id.ll_tjssc).performClick();
        assertEquals("走势分析", title(startNext(KaijiangActivity.class).get()));
        home.findViewById(R.id.ll_xjssc).performClick();
        assertEquals("新疆时时彩", title(startNext(KaijiangActivity.class).get()));
        // These three entries open OneActivity, put their title in the static pgTitle and load a
        // page under one fixed https prefix.
        int[] ids = {R.id.cqssc, R.id.ll_nmssc, R.id.zjswxw};
        String[] titles = {"经典炒饭", "自制酱料", "餐饮知识"};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            OneActivity one = startNext(OneActivity.class).get();
            assertEquals(titles[i], OneActivity.pgTitle);
            assertTrue(loadedUrl(one.webViewTool.getWebView()).startsWith("https://mp.weixin.qq.com/mp/homepage"));
        }
        home.findViewById(R.id.jlks).performClick();
        // Only the started class matters here, so the list screen is destroyed at once.
        startNext(AppListActivity.class).destroy();

        // The SDK view wraps a platform WebView as child 0; the client set on it decides which
        // links leave the app.
        android.webkit.WebView inner = (android.webkit.WebView) web.getChildAt(0);
        // A local asset page stays in the view and starts nothing; an https link is taken over and
        // handed to an ACTION_VIEW activity.
        assertFalse(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, "file:///android_asset/web2/zjyc.html"));
        assertNull(nextStarted());
        assertTrue(shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, "https://www.links.example/1.html"));
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.links.example/1.html", outside.getDataString());
    }

    @Test
    public void newIssueShowsBallsPlaysDrawSoundAndNotifies() {
        // An issue already stored at open shows at once, zero-padded, but makes no sound and posts
        // no notification.
        store(100, 1, 2, 3, 4, 5);
        HomeActivity home = home();
        assertEquals("01 02 03 04 05", balls(home));
        assertTrue(players.isEmpty());
        assertEquals(0, notifications.size());

        store(101, 6, 7, 8, 9, 0);
        // Posting the event makes the screen find issue 101: balls update, the draw sound plays
        // once and notification 1000 appears.
        EventBus.getDefault().post(new HomeConfigEvent(0, true));
        assertEquals("06 07 08 09 00", balls(home));
        assertEquals(List.of(R.raw.sound_draw), sounds());
        assertNotNull(notifications.getNotification(1000));

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Clears the earlier notification first, so the count starts at zero. With "notify" off,
        // issue 102 still updates the row and plays a second player, but posts nothing.
        app.getSharedPreferences("sound_switch", Context.MODE_PRIVATE).edit().putBoolean("notify", false).commit();
        store(102, 1, 1, 1, 1, 1);
        EventBus.getDefault().post(new HomeConfigEvent(0, true));
        assertEquals("01 01 01 01 01", balls(home));
        assertEquals(2, players.size());
        assertEquals(0, notifications.size());

        // Closing creates a third player, with the close sound.
        EventBus.getDefault().post(new PreCloseEvent());
        assertEquals(R.raw.sound_close, (int) sounds().get(2));
    }

    @Test
    public void sameIssueRetriesAfterFiveSecondsOnlyInTheDrawWindow() {
        // Same issue on the event schedules a retry. At local hour 12 the retry five seconds later
        // finds issue 101, stored meanwhile; at hour 3 the row stays on 100.
        int[] hours = {12, 3};
        String[] after = {"09 09 09 09 09", "01 02 03 04 05"};
        for (int i = 0; i < hours.length; i++) {
            localHour(hours[i]);
            store(100, 1, 2, 3, 4, 5);
            HomeActivity home = home();
            EventBus.getDefault().post(new HomeConfigEvent(0, true));
            store(101, 9, 9, 9, 9, 9);
            assertEquals("01 02 03 04 05", balls(home));
            idleFor(5);
            assertEquals(after[i], balls(home));
            // Removing before destroying keeps tearDown from destroying this screen again, and
            // only one screen listens in the next round.
            homes.remove(0).destroy();
        }
    }

    @Test
    public void notOpenAndTabSwitchCheckAgainAfterFiveSeconds() {
        // Opened with nothing stored, the screen checks again after five seconds and picks up
        // issue 100 saved meanwhile.
        HomeActivity home = home();
        store(100, 1, 2, 3, 4, 5);
        idleFor(5);
        assertEquals("01 02 03 04 05", balls(home));

        store(101, 2, 2, 2, 2, 2);
        // A tab switch does not refresh at once; it schedules a check that runs five seconds
        // later.
        EventBus.getDefault().post(new TabSwitchEvent());
        assertEquals("01 02 03 04 05", balls(home));
        idleFor(5);
        assertEquals("02 02 02 02 02", balls(home));
    }

    @Test
    public void showNotificationPostsNotification1000OpeningHome() {
        // The notification carries the given title and text under id 1000, and its content intent
        // opens HomeActivity.
        NotificationController.getInstance().showNotification(app, "时时彩", "开奖啦");
        Notification notification = notifications.getNotification(1000);
        assertEquals("时时彩", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("开奖啦", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
