package com.talsavan.daily.baitao.show;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;
import com.talsavan.daily.baitao.http.NetworkInitializer;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The app's own App over Robolectric's, the backend stand-in on a free port, and a signed-in user. */
@Config(application = Application.class)
public abstract class BackendScreenTest {
    protected BackendServer server;
    protected long me;

    @Before
    public void startBackend() throws Exception {
        App app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        Field instance = App.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);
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
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("baitao.server");
    }

    /** Runs the main looper until the condition holds (the client answers on the main thread). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A share order of a completed order of this user, as the app's edit-share screen sends it. */
    protected void shareOrder(long productId, String remark) throws Exception {
        long order = server.addOrder(me, productId, 1, 5);
        ApiResponse<String> r = ApiClient.service().addShare(ApiClient.toBody(Map.of("orderId", order, "remark", remark,
                "photos", List.of(server.baseUrl() + "img/p1.png", server.baseUrl() + "img/p2.png")))).execute().body();
        assertTrue(r.isSuccess());
    }

    /** The first RecyclerView under root whose adapter is of the given class, or null. */
    protected static RecyclerView list(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static int count(View root, Class<?> adapter) {
        RecyclerView rv = list(root, adapter);
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }
}
