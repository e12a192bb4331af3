package com.zeus.app;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

/**
 * Test helpers: the activity started last, the page an X5 stand-in view was asked to load, the main looper.
 */
public final class Robo {
    private Robo() {
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the activity started last is cls, and starts it. */
    public static <T extends Activity> ActivityController<T> startNext(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The words of a screen's title bar. */
    public static String title(com.zeus.app.base.ZeusActivity activity) {
        return ((android.widget.TextView) activity.getTitleBar().getChildAt(1)).getText().toString();
    }

    public static ShadowWebView web(com.tencent.smtt.sdk.WebView view) {
        return shadowOf((android.webkit.WebView) view.getChildAt(0));
    }

    public static String loadedUrl(com.tencent.smtt.sdk.WebView view) {
        return web(view).getLastLoadedUrl();
    }

    /** A new default EventBus, without the screens that earlier tests left subscribed. */
    public static void resetBus() throws ReflectiveOperationException {
        java.lang.reflect.Field field = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }
}
