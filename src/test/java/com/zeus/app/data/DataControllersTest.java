/*
 * Robolectric tests that drive the app's singleton data controllers and check both the stores they
 * fill and the events they post on the default EventBus. The test registers itself on the bus and
 * keeps every posted event in a list. Network fetches go through a local StandInServer that is set
 * as the JVM HTTP proxy, so example hosts are answered from files under a root folder. await
 * drives Robo.idle() and polls that list until an event of the wanted type turns up. The
 * controllers are singletons, so tearDown puts back their config stores, app list, free-data items
 * and info result map for the next test.
 */
package com.zeus.app.data;

import static org.junit.Assert.*;

import com.hhh.hahakh.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zeus.app.Robo;
import com.zeus.app.event.*;
import com.zeus.app.model.*;
import com.zeus.app.util.JsonUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DataControllersTest {
    /**
     * A copy-on-write list, so await can iterate and remove while onEvent adds, possibly from
     * another thread, without a ConcurrentModificationException.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /**
     * greenrobot EventBus 2 dispatches to methods named onEvent by parameter type, and an Object
     * parameter matches every posted event.
     */
    public void onEvent(Object e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        // Registered per test and unregistered in tearDown, so instances from earlier tests stop
        // collecting events from the shared default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (server != null) server.stop(0);
        // Clearing the proxy properties makes later HTTP requests connect directly instead of to a
        // stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        ApplicationController c = ApplicationController.getInstance();
        // Re-applying the template's own config restores every store overwritten by applyConfig
        // tests, which gives the starting state that applyConfigNullEmptyAndNoData checks (3
        // menus, 3 banners).
        c.applyConfig(c.getTemplate().getConfig());
        AppDataManager.getInstance().getAppList().clear();
        // parseXml rebuilds FreeController's balls, so an empty document clears them; items are
        // cleared separately because buildFillData appends to them.
        FreeController.getInstance().parseXml("<r/>");
        FreeController.getInstance().getItems().clear();
        // InfoController's resultMap is reached only through reflection here.
        resultMap().clear();
    }

    private void serve(String root) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server address
        // for the proxy setting.
        server = StandInServer.start(0, new File(root));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    /**
     * Gives up after 200 rounds with a 50 ms sleep each, about 10 seconds. Only the first matching
     * event is removed, and events of other types stay in the list for later awaits.
     */
    private <T> T await(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            Robo.idle();
            for (Object e : events) {
                if (type.isInstance(e)) {
                    events.remove(e);
                    return type.cast(e);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // would throw NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Map<?, ?> resultMap() throws Exception {
        return (Map<?, ?>) field(InfoController.getInstance(), "resultMap");
    }

    /**
     * Builds a result with only its issue set, which is all that buildFillData is fed in these
     * tests.
     */
    private static LotteryResult draw(long issue) {
        return JsonUtils.parseObject("{issue:" + issue + "}", LotteryResult.class);
    }

    /**
     * Gson leaves out null fields and writes fields in declaration order. Swapping double quotes
     * for single quotes lets the expected strings be written without escapes, e.g. {"issue":0}
     * becomes {'issue':0}.
     */
    private static String json(Object o) {
        return new Gson().toJson(o).replace('"', '\'');
    }

    /** init reads template.json. */
    @Test
    public void initReadsTemplate() {
        ApplicationController.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(7, ApplicationController.getInstance().getTemplate().getConfig().size());
    }

    /** applyConfig rebuilds each store by type 1..7; a later entry of a type wins. */
    @Test
    public void applyConfigRebuildsEachStore() throws Exception {
        ConfigManager cm = ConfigManager.getInstance();
        // An extra and an intercept are seeded first to show that the type-1 entry empties the
        // extras (asserted []) while intercept 'k' survives next to url 'c'.
        cm.getExtras().add(new ConfigModel.ConfigSubModel());
        cm.setIntercept("k");
        // Type 2 appears twice and only 'm' is expected, so the later entry replaces 'old'. Type 9
        // feeds none of the stores checked below.
        ApplicationController.getInstance().applyConfig(JsonUtils.parseList("["
                + "{type:1,url:'c',extra:[{name:'r',icon:'ri',url:'ru'}],data:[{url:'d'}]},"
                + "{type:2,data:[{name:'old'}]},{type:2,data:[{name:'m',icon:'mi',url:'mu'}]},"
                + "{type:3,data:[{name:'b',icon:'bi',url:'bu'}]},{type:4,data:[{name:'q',icon:'qi',url:'qu'}]},"
                + "{type:5,data:[{name:'l',icon:'li',url:'lu'}]},{type:6,data:[{name:'g',icon:'gi',url:'gu'}]},"
                + "{type:7,url:'w',data:[{name:'n',icon:'ni',url:'nu'}]},{type:9,data:[{name:'x'}]}]",
                ConfigModel.class));
        assertEquals("c k", cm.getUrl() + " " + field(cm, "intercept"));
        // The type-1 data entry gains jumptype 0, which the JSON never sets.
        assertEquals("[][{'url':'d','jumptype':0}]", json(cm.getExtras()) + json(cm.getData()));
        assertEquals("[{'name':'r','icon':'ri','url':'ru'}]", json(cm.getRates()));
        assertEquals("[{'name':'m','url':'mu','icon':'mi'}][{'name':'b','url':'bu','icon':'bi'}]",
                json(MenuRepository.getInstance().getMenus()) + json(MenuRepository.getInstance().getBottomMenus()));
        assertEquals("[{'name':'q','icon':'qi','url':'qu'}]", json(RateDataManager.getInstance().getItems()));
        assertEquals("[{'url':'lu','icon':'li','name':'l'}]", json(LinkDataManager.getInstance().getItems()));
        // The grid item keeps name and url but not icon 'gi'; it carries resource ids for its
        // colour and drawable instead.
        assertEquals("[{'name':'g','url':'gu','colorRes':" + R.color.colour_b + ",'drawableRes':"
                + R.drawable.composer_camera + "}]", json(GridDataManager.getInstance().getItems()));
        BannerDataManager banners = BannerDataManager.getInstance();
        // The type-7 entry's url becomes the banner web url.
        assertEquals("[{'name':'n','url':'nu','icon':'ni'}] w", json(banners.getItems()) + " " + banners.getWebUrl());
    }

    /** A null or empty list changes nothing; an entry without data empties its store. */
    @Test
    public void applyConfigNullEmptyAndNoData() {
        ApplicationController c = ApplicationController.getInstance();
        BannerDataManager banners = BannerDataManager.getInstance();
        c.applyConfig(null);
        c.applyConfig(new ArrayList<ConfigModel>());
        // Neither the null list nor the empty list touched the stores, so the template's 3 menus
        // and 3 banners and its asset url remain.
        assertEquals(3, MenuRepository.getInstance().getMenus().size());
        assertEquals("3 file:///android_asset/web2/changlong.html", banners.getItems().size() + " " + banners.getWebUrl());
        // With no data, both stores end up empty, and because the type-7 entry has no url the web
        // url becomes null, which prints as "null" in the concatenation.
        c.applyConfig(JsonUtils.parseList("[{type:2},{type:7}]", ConfigModel.class));
        assertEquals("[] [] null", json(MenuRepository.getInstance().getMenus()) + " " + json(banners.getItems())
                + " " + banners.getWebUrl());
    }

    /** only balls, keyed by the nearest issue before them, then InfoUpdatedEvent. */
    @Test
    public void fetchInfoKeysBallsByIssue() throws Exception {
        serve("src/test/resources/www");
        InfoController.getInstance().fetchInfo("http://www.data.example/balls.xml");
        await(InfoUpdatedEvent.class);
        // A TreeMap fixes the key order. A ball that comes before any issue goes under -1, and
        // each later ball goes under the last issue read, so issue 88 holds two balls and only the
        // first of them carries the extra attributes.
        assertEquals("{'-1':[{'issue':-1,'value':'0'}],'88':[{'issue':88,'forecast':'大','odd':'单','small':'小',"
                + "'value':'1'},{'issue':88,'value':'5'}],'89':[{'issue':89,'value':'2'}],'90':[{'issue':90,'value':'3'}]}",
                json(new TreeMap<>(resultMap())));
    }

    /** parseXml replaces the map, keys a bad issue as 0; a broken document posts no event. */
    @Test
    public void infoParseXmlReplacesAndSkipsBroken() throws Exception {
        InfoController info = InfoController.getInstance();
        info.parseXml("<r><issue value='5'/><ball value='1'/></r>");
        // The second parse replaces the map rather than merging, so key 5 is gone. Issue 'x' is
        // not a number and comes out as 0.
        info.parseXml("<r><issue value='x'/><ball value='4'/></r>");
        assertEquals("{'0':[{'issue':0,'value':'4'}]}", json(resultMap()));
        // No await is needed here: each successful parse has already posted its event by the time
        // parseXml returns, one event per parse.
        assertEquals(2, events.size());
        // The truncated document fails to parse and posts nothing, so the count stays at 2.
        info.parseXml("<r><issue value='6'/><ball value='7'/><");
        assertEquals(2, events.size());
    }

    /** A 404 or a refused connection posts RequestResultEvent(false). */
    @Test
    public void fetchFailuresPostFalse() throws Exception {
        serve("src/test/resources/www");
        // The socket is closed at once so that its port, just free, has nothing listening on it.
        ServerSocket s = new ServerSocket(0);
        s.close();
        String dead = "http://127.0.0.1:" + s.getLocalPort() + "/balls.xml";
        // The server has no none.xml under that host's folder, so it answers 404.
        InfoController.getInstance().fetchInfo("http://www.data.example/none.xml");
        assertFalse(await(RequestResultEvent.class).isSuccess());
        InfoController.getInstance().fetchInfo(dead);
        assertFalse(await(RequestResultEvent.class).isSuccess());
        FreeController.getInstance().fetchFreeData(dead);
        assertFalse(await(RequestResultEvent.class).isSuccess());
        // Every event was consumed by an await, so the failures posted nothing else besides the
        // three results.
        assertTrue(events.isEmpty());
    }

    /** a header row per result, a detail row per ball of issue % 100. */
    @Test
    public void fetchFreeDataThenBuildFillData() throws Exception {
        serve("src/test/resources/www");
        FreeController free = FreeController.getInstance();
        free.fetchFreeData("http://www.data.example/balls.xml");
        assertTrue(await(RequestResultEvent.class).isSuccess());
        // Balls are looked up by issue % 100: 2017088 gives 88, 2017089 gives 89 and 2017190 gives
        // 90. That is how the 2017190 header picks up ball 3, while 2017089 gets no detail rows.
        List<FillItem> rows = free.buildFillData(Arrays.asList(draw(2017088), draw(2017089), draw(2017190)));
        List<String> got = new ArrayList<>();
        // Type 0 rows are headers and contribute their title; any other row contributes the first
        // four characters of its detail, such as 号码:1.
        for (FillItem f : rows) got.add(f.type + (f.type == 0 ? f.title : f.detail.substring(0, 4)));
        assertEquals(Arrays.asList("0第2017088期 ", "1号码:1", "1号码:5", "1号码:2", "0第2017089期 ", "0第2017190期 ",
                "1号码:3"), got);
    }

    /** parseXml rebuilds the balls, keeping those read before an error; rows append. */
    @Test
    public void freeParseXmlRebuildsAndKeepsPartial() {
        FreeController free = FreeController.getInstance();
        free.parseXml("<r><issue value='5'/><ball value='1'/><ball value='2'/></r>");
        // This parse breaks after ball 7, yet the balls are still rebuilt, so issue 5 now holds
        // only ball 7 instead of balls 1 and 2.
        free.parseXml("<r><issue value='5'/><ball value='7'/><");
        free.buildFillData(Arrays.asList(draw(2017005)));
        // Each call appends one header and one detail row to the same list, so after the second
        // call there are 4 rows and row 3 is the second detail, ball 7.
        List<FillItem> rows = free.buildFillData(Arrays.asList(draw(2017005)));
        assertEquals(4, rows.size());
        assertEquals("号码:7", rows.get(3).detail.substring(0, 4));
    }

    /** loadApps replaces the list, then LoadResultEvent(true). */
    @Test
    public void loadAppsReplacesList() throws Exception {
        serve("stubs/www");
        AppDataManager apps = AppDataManager.getInstance();
        // A blank app is added first, so a size of 3 rather than 4 shows that the list was
        // replaced.
        apps.getAppList().add(new AppModel());
        apps.loadApps("http://www.apps.example/pk10/cptuijianapp.json");
        assertTrue(await(LoadResultEvent.class).isSuccess());
        assertEquals(3, apps.getAppList().size());
        assertEquals("http://www.apps.example/download/guolv.html", apps.getAppList().get(2).getLinkurl());
    }
}
