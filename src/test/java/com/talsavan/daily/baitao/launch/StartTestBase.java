package com.talsavan.daily.baitao.launch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.helper.WXHelper;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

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

    /** Puts WeChat (its package, with the signature the SDK checks) on the device. */
    static void installWeChat() throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(App.getInstance().getPackageManager()).installPackage(wx);
    }

    /** WeChat's answer as WeChat sends it (through the SDK's own channel) to one of the app's wxapi activities. */
    static Intent weChatAnswers(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.getInstance().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + AppSettings.getWxId();
        MMessageActV2.send(App.getInstance(), args);
        return shadowOf(App.getInstance()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
