package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talsavan.daily.baitao.helper.WXHelper;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.MmkvStore;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in for the class; each test begins logged out, before the privacy consent. The WeChat
 * SDK's classes carry no stack map frames (the JVM rejects them): instrumenting them makes Robolectric write the frames.
 */
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public abstract class StartTestBase {
    static BackendServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("baitao.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshState() throws Exception {
        // the app's settings wrapper would keep the store of an earlier test
        Field store = MmkvStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        AppSettings.setPrivacyAccepted(false);
        AppSettings.setToken("");
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(false);
        Field api = WXHelper.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(WXHelper.INSTANCE, null);
    }

    /** Creates, starts and resumes an activity; it is destroyed after the test, so no observer of it outlives the test. */
    <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** Runs the main looper (and its clock) until the condition holds; HTTP replies arrive from OkHttp's threads. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) runFor(20);
        assertTrue("timed out", done.getAsBoolean());
    }

    static void runFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try { Thread.sleep(millis); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
}
