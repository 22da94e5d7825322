/*
 * Inspects every textual response body for the text "code":301. When it finds it, it posts a
 * delayed main-thread message that clears the stored login data, logs out and opens the home tab.
 * The body is fully buffered and read from a clone, so callers still receive it intact. Redirects
 * are throttled to one per five seconds, and the original response is returned unchanged in every
 * case.
 */
package com.talsavan.daily.baitao.http.interceptor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository;
import com.talsavan.daily.baitao.util.AppSettings;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 主要处理登陆态失效的问题(正常返回中code为301则退出到首页)
 */
public class LoginExpiredInterceptor implements Interceptor {

    /**
     * The handler runs on the main looper because it starts an activity; removing pending message
     * 0 first drops any duplicate that was queued before this one ran.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            handler.removeMessages(0);

            AppSettings.setToken("");
            AppSettings.setAvatar("");
            AppSettings.setUserName("");
            AppSettings.setUserId("");
            LoginRepository.INSTANCE.logout();
            MainActivity.startWithTab(App.getInstance(), "home");
        }
    };

    /**
     * 5秒内只处理一次
     */
    private long lastRedirectTime = 0;

    /**
     * Examines at most 64 bytes and 16 code points of the body's prefix. A non-whitespace control
     * character marks the body as binary. So does a multi-byte sequence cut off at the copied
     * prefix, which raises EOFException.
     */
    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0L, buffer
                    .size() < 64L ? buffer.size() : 64L);

            for (int i = 0; i < 16 && !prefix
                    .exhausted(); ++i) {
                int codePoint = prefix
                        .readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }

            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request r = chain.request();
        Response respOrigin = chain.proceed(r);

        ResponseBody responseBody = respOrigin
                .body();
        if (responseBody == null) {
            return respOrigin;
        }

        try {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.getBuffer();

            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }

            if (!isPlainText(buffer)) {
                // binary content, nothing to check
                return respOrigin;
            }

            // Reads from a clone, so the underlying buffer stays full and the caller can still
            // consume the body.
            String body = buffer.clone().readString(charset);
            // The match is on raw text, so only the exact form "code":301 with no space triggers
            // it, at any nesting depth in the JSON.
            if (!TextUtils.isEmpty(body) && body.contains("\"code\":301")) {
                // A second match within 5000 ms of the last scheduled redirect is ignored; for
                // example, hits at 0 ms and 3000 ms schedule one redirect, and a third hit at 6000
                // ms schedules another.
                if (System.currentTimeMillis() - lastRedirectTime > 5000) {
                    // 5秒内只处理一次
                    handler.sendEmptyMessageDelayed(0, 100);
                    lastRedirectTime = System.currentTimeMillis();
                }
            }

        } catch (Throwable e) {
            // Any failure while inspecting the body is printed and ignored, and the response is
            // still returned.
            e.printStackTrace();
        }
        return respOrigin;
    }
}
