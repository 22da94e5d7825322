package com.talsavan.daily.baitao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.helper.WXHelper;
import com.talsavan.daily.baitao.http.NetworkInitializer;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.MmkvStore;
import com.talsavan.daily.baitao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The app's own App over Robolectric's, the backend stand-in on a free port and a signed-in user. Screens shown
 * through show() are destroyed after the test. The WeChat SDK's classes are instrumented (they lack stack map frames).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.tencent.mm.opensdk")
public abstract class BackendTest {
    protected BackendServer server;
    protected long me;
    private final List<ActivityController<?>> shown = new ArrayList<>();

    /** The app's own App over Robolectric's Application (unless the test runs on App itself), with a fresh settings store. */
    public static void installApp() throws Exception {
        if (!(RuntimeEnvironment.getApplication() instanceof App)) {
            App app = new App();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, RuntimeEnvironment.getApplication());
            set(App.class, null, "instance", app);
            Method initFresco = App.class.getDeclaredMethod("initFresco");
            initFresco.setAccessible(true);
            initFresco.invoke(app);
        }
        restartStore();
    }

    /** Drops the settings store as a new process would and opens it again (an earlier test's would stay). */
    public static void restartStore() throws Exception {
        set(MMKV.class, null, "defaultInstance", null);
        set(MmkvStore.class, null, "instance", null);
        MMKV.initialize(App.getInstance());
    }

    @Before
    public void startBackend() throws Exception {
        installApp();
        set(WXHelper.class, WXHelper.INSTANCE, "api", null);
        set(WXHelper.class, WXHelper.INSTANCE, "payResult", null);
        // what an earlier test's user left in the app's shared state goes, as at a logout
        LoginRepository.INSTANCE.logout();
        server = BackendServer.start(0);
        System.setProperty("baitao.server", server.baseUrl());
        NetworkInitializer.setUp();
        NetworkInitializer.start();
        String token = server.login("wx-" + getClass().getSimpleName());
        me = server.userId(token);
        AppSettings.setToken(token);
        AppSettings.setUserId(String.valueOf(me));
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
    }

    @After
    public void stopBackend() {
        // screens left open would go on observing the app's shared state in later tests
        for (int i = shown.size() - 1; i >= 0; i--) shown.get(i).pause().stop().destroy();
        server.stop();
        System.clearProperty("baitao.server");
    }

    protected static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Runs the main looper (and its clock) until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) runFor(20);
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper and its clock for a while, in real time too, in steps of 20 ms so that replies arriving meanwhile run. */
    protected static void runFor(int millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        } while (System.currentTimeMillis() < end);
    }

    /** Creates, starts and resumes a screen. */
    protected <T extends Activity> T show(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shown.add(controller);
        return controller;
    }

    /** The screen the app starts next, once it is started, shown. */
    protected <T extends Activity> T start(Class<T> screen) {
        return show(screen, started(screen));
    }

    /** Clicks a view and shows the screen it starts. */
    protected <T extends Activity> T open(View view, Class<T> screen) {
        view.performClick();
        return start(screen);
    }

    /** Waits for the app to start the given screen, skipping others, and gives its intent. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent i; next[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** MainActivity asked for a tab as MainActivity.startWithTab reaches the running one, once the tab's view is there. */
    protected MainActivity main(String tab) {
        MainActivity main = launch(MainActivity.class, null).newIntent(new Intent(App.getInstance(), MainActivity.class).putExtra("switch_tab", tab)).get();
        waitFor(() -> fragment(main, tab) != null && fragment(main, tab).getView() != null);
        return main;
    }

    protected static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The permissions MainActivity's launch flow asks for, granted. */
    protected static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected static View root(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static View root(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Every text shown in a view tree. */
    protected static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** The first RecyclerView under root whose adapter is of the given class, or null. */
    protected static RecyclerView list(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    protected static int count(View root, Class<?> adapter) {
        RecyclerView rv = list(root, adapter);
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Puts WeChat (its package, with the signature the SDK checks) on the device. */
    public static void installWeChat() throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(App.getInstance().getPackageManager()).installPackage(wx);
    }

    /** Once the app has asked WeChat to pay, the test's own call pays the user's pending payment and WeChat answers. */
    protected void paysThroughWeChat() {
        waitFor(() -> WXHelper.INSTANCE.getPayResult() != null);
        assertTrue(server.markPaid(server.pendingPayment(me, 0)));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswers(paid, WXPayEntryActivity.class)).create();
    }

    /** WeChat's answer as WeChat sends it (through the SDK's own channel) to one of the app's wxapi activities. */
    public static Intent weChatAnswers(BaseResp resp, Class<?> entry) {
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
