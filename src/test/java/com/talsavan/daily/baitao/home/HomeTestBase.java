package com.talsavan.daily.baitao.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.ItemBroadcastBinding;
import com.talsavan.daily.baitao.helper.WXHelper;
import com.talsavan.daily.baitao.home.model.SkuRepository;
import com.talsavan.daily.baitao.http.NetworkInitializer;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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

/** The app over Robolectric, the backend stand-in on a free port and a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.tencent.mm.opensdk")
public abstract class HomeTestBase {
    protected BackendServer server;
    protected long me;
    private final List<ActivityController<?>> shown = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        App app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        set(App.class, null, "instance", app);
        set(WXHelper.class, WXHelper.INSTANCE, "api", null);
        MMKV.initialize(app);
        server = BackendServer.start(0);
        System.setProperty("baitao.server", server.baseUrl());
        NetworkInitializer.setUp();
        NetworkInitializer.start();
        String token = server.login("wx-" + getClass().getSimpleName());
        me = server.userId(token);
        AppSettings.setToken(token);
        AppSettings.setUserId(String.valueOf(me));
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
        SkuRepository.INSTANCE.prepareHotList();
    }

    @After
    public void stopBackend() {
        // screens left open would go on observing the app's shared state in later tests
        for (int i = shown.size() - 1; i >= 0; i--) shown.get(i).pause().stop().destroy();
        server.stop();
        System.clearProperty("baitao.server");
    }

    static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** A product of the catalog's shape, put into the backend. */
    protected long addProduct(long id, String name, String cat, String flag) {
        return server.addProduct("{\"id\":" + id + ",\"name\":\"" + name + "\",\"cat\":\"" + cat + "\",\"price\":9900,\"discount\":5900,"
                + "\"snapUp\":100,\"deposit\":990,\"stock\":5,\"sold\":3,\"flags\":[\"" + flag + "\"],\"photos\":[\"img/t" + id + ".png\"]}");
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected MainActivity main(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("switch_tab", tab);
        MainActivity main = show(MainActivity.class, intent);
        waitFor(() -> fragment(main, tab) != null && fragment(main, tab).getView() != null);
        return main;
    }

    /** The entry buttons of the home tab's header. */
    protected ItemBroadcastBinding entries(MainActivity main) {
        RecommendFragment[] recommend = new RecommendFragment[1];
        waitFor(() -> (recommend[0] = (RecommendFragment) fragment(main, "home").getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).findFirst().orElse(null)) != null && recommend[0].getView() != null);
        return ItemBroadcastBinding.bind(recommend[0].requireView().findViewById(R.id.head_frag));
    }

    protected static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The next started activity of the given class, created and shown. */
    protected <T extends Activity> T start(Class<T> screen) {
        return show(screen, started(screen));
    }

    protected <T extends Activity> T show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    protected static Intent started(Class<? extends Activity> screen) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(screen.getName() + " not started", next != null);
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    protected static View root(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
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

    /** What a pull up at the end of the list does: the page's own load-more listener runs. */
    protected static void loadMore(SmartRefreshLayout layout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }

    /** Puts WeChat (its package with the signature the SDK checks) on the device. */
    protected static void installWeChat() throws Exception {
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(App.getInstance().getPackageManager()).installPackage(wx);
    }

    /** WeChat's answer, sent through the SDK's own channel to one of the app's wxapi activities. */
    protected static void weChatAnswers(BaseResp resp, Class<? extends Activity> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.getInstance().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + AppSettings.getWxId();
        MMessageActV2.send(App.getInstance(), args);
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(entry, intent).create();
    }
}
