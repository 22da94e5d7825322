package com.talsavan.daily.baitao.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.entity.QueryUsersInfo;
import com.talsavan.daily.baitao.entity.WechatUserInfo;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private BackendServer server;

    /** Records each callback in order, and whether it ran on the main thread. */
    static class Recorder<T> implements ResponseCallback<T> {
        final List<String> events = new ArrayList<>();
        ApiResponse<T> envelope;
        T data;
        Throwable failure;
        boolean networkError;
        boolean allOnMain = true;

        private void note(String e) {
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
            events.add(e);
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
            note("success");
        }

        @Override
        public void onError(ApiResponse<T> response) {
            envelope = response;
            note("error:" + response.status.code);
            ResponseCallback.super.onError(response);
        }

        @Override
        public void onFailure(Throwable t, boolean isNetworkError) {
            failure = t;
            networkError = isNetworkError;
            note("failure");
        }
    }

    @Before
    public void setUp() throws Exception {
        BackendTest.installApp();
        server = BackendServer.start(0);
        startClient(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("baitao.server");
    }

    private static void startClient(String url) {
        System.setProperty("baitao.server", url);
        NetworkInitializer.setUp();
        NetworkInitializer.start();
    }

    private static <T> Recorder<T> run(Call<ApiResponse<T>> call, int events) throws InterruptedException {
        Recorder<T> recorder = new Recorder<>();
        ApiClient.enqueue(call, recorder);
        for (int i = 0; i < 1000 && recorder.events.size() < events; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(recorder.events.toString(), events, recorder.events.size());
        return recorder;
    }

    @Test
    public void callsReachTheServerAndGiveTheEnvelopeThenTheData() throws InterruptedException {
        // An absolute account URL of ApiService reaches the local server too.
        Recorder<WechatUserInfo> login = run(ApiClient.service().login("wx-code-1", "weChat", 0), 2);
        assertEquals(List.of("error:200", "success"), login.events);
        String token = login.data.getAccessToken();
        assertNotNull(token);
        AppSettings.setToken(token);

        Recorder<QueryUsersInfo> user = run(ApiClient.service().getCurrentUser(), 2);
        assertEquals(List.of("error:200", "success"), user.events);
        assertTrue(user.allOnMain);
        assertTrue(user.envelope.getServerTime() > 0);
        assertEquals(server.userId(token), user.data.getUserId());
    }

    @Test
    public void code301LogsOutAndOpensTheHomeTab() throws InterruptedException {
        AppSettings.setToken("stale-token");
        LoginRepository.INSTANCE.getLoggedInLiveData().setValue(true);

        Recorder<QueryUsersInfo> user = run(ApiClient.service().getCurrentUser(), 2);
        assertEquals(List.of("error:301", "failure"), user.events);
        assertEquals("301", ((FunException) user.failure).code);
        assertFalse(user.networkError);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", AppSettings.getToken());
        assertEquals(Boolean.FALSE, LoginRepository.INSTANCE.getLoggedInLiveData().getValue());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("home", started.getStringExtra("switch_tab"));
    }

    @Test
    public void aClosedPortIsANetworkFailure() throws IOException, InterruptedException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        startClient("http://127.0.0.1:" + port + "/");

        Recorder<QueryUsersInfo> user = run(ApiClient.service().getCurrentUser(), 1);
        assertEquals(List.of("failure"), user.events);
        assertTrue(user.networkError);
        assertTrue(user.failure instanceof IOException);
        assertTrue(user.allOnMain);
    }
}
