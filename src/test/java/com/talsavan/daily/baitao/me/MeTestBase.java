package com.talsavan.daily.baitao.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.binding.FragmentMeBinding2;
import com.talsavan.daily.baitao.binding.MessageDialogBinding;
import com.talsavan.daily.baitao.http.NetworkInitializer;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The mine tab over the backend stand-in, logged in as a fresh user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class MeTestBase {
    protected BackendServer server;
    protected long userId;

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
        String token = server.login("wx-me");
        userId = server.userId(token);
        AppSettings.setToken(token);
        AppSettings.setUserId(String.valueOf(userId));
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("baitao.server");
    }

    /** Lets the main looper run until the condition holds (replies arrive on OkHttp's thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** MainActivity switched to its mine tab (startWithTab reaching the running MainActivity), and that tab's views. */
    protected FragmentMeBinding2 mine() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup()
                .newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("switch_tab", "mine")).get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
        return FragmentMeBinding2.bind(main.getSupportFragmentManager().findFragmentByTag("mine").requireView());
    }

    /** Clicks a view and starts the screen it opens. */
    protected static <T extends Activity> T open(View view, Class<T> screen) throws InterruptedException {
        view.performClick();
        return start(screen);
    }

    /** Waits for the screen to be started, then creates and shows it. */
    protected static <T extends Activity> T start(Class<T> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    protected static View root(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Every text shown in a view tree, one string. */
    protected static String text(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    protected static int count(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Confirms the MessageDialog on screen. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        MessageDialogBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).confirmButton.performClick();
    }
}
