/*
 * Tests ApiClient.enqueue with Recorder, a ResponseCallback that logs each callback in order and
 * whether it ran on the main looper. A good call is expected to give error:200 and then success,
 * so the envelope callback fires even when the call succeeds. A closed port is expected to give a
 * single failure flagged as a network error. run() enqueues, waits for the expected number of
 * events and then asserts that number exactly.
 */
package com.talsavan.daily.baitao.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.entity.QueryUsersInfo;
import com.talsavan.daily.baitao.entity.WechatUserInfo;
import com.talsavan.daily.baitao.util.AppSettings;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ApiClientTest extends BackendTest {

    /** Records each callback in order, and whether it ran on the main thread. */
    static class Recorder<T> implements ResponseCallback<T> {
        final List<String> events = new ArrayList<>();
        ApiResponse<T> envelope;
        T data;
        Throwable failure;
        boolean networkError;
        boolean allOnMain = true;

        private void note(String e) {
            // The &= makes one off-main callback turn the flag false for good.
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
            // After recording, the interface's default onError still runs.
            ResponseCallback.super.onError(response);
        }

        @Override
        public void onFailure(Throwable t, boolean isNetworkError) {
            failure = t;
            networkError = isNetworkError;
            note("failure");
        }
    }

    private static <T> Recorder<T> run(Call<ApiResponse<T>> call, int events) {
        Recorder<T> recorder = new Recorder<>();
        ApiClient.enqueue(call, recorder);
        waitFor(() -> recorder.events.size() >= events);
        // Waiting for at least the count and then asserting it exactly catches extra callbacks
        // that arrived by then; the message lists them.
        assertEquals(recorder.events.toString(), events, recorder.events.size());
        return recorder;
    }

    @Test
    public void callsReachTheServerAndGiveTheEnvelopeThenTheData() {
        // An absolute account URL of ApiService reaches the local server too.
        Recorder<WechatUserInfo> login = run(ApiClient.service().login("wx-code-1", "weChat", 0), 2);
        assertEquals(List.of("error:200", "success"), login.events);
        String token = login.data.getAccessToken();
        assertNotNull(token);
        // Storing the token makes the next call run as the user just logged in.
        AppSettings.setToken(token);

        Recorder<QueryUsersInfo> user = run(ApiClient.service().getCurrentUser(), 2);
        assertEquals(List.of("error:200", "success"), user.events);
        assertTrue(user.allOnMain);
        assertTrue(user.envelope.getServerTime() > 0);
        // The id the client reads must match the id the server holds for that token.
        assertEquals(server.userId(token), user.data.getUserId());
    }

    @Test
    public void aClosedPortIsANetworkFailure() throws IOException {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The property and the re-initialisation point the client at that closed port.
        System.setProperty("baitao.server", "http://127.0.0.1:" + port + "/");
        NetworkInitializer.setUp();
        NetworkInitializer.start();

        Recorder<QueryUsersInfo> user = run(ApiClient.service().getCurrentUser(), 1);
        assertEquals(List.of("failure"), user.events);
        // The IOException is flagged as a network error.
        assertTrue(user.networkError);
        assertTrue(user.failure instanceof IOException);
        assertTrue(user.allOnMain);
    }
}
