/*
 * Adds an accessToken header when a stored token exists and a user-agent header taken from the
 * WebView default, then forwards the rebuilt request down the OkHttp chain.
 */
package com.talsavan.daily.baitao.http.interceptor;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.util.AppSettings;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest
                .newBuilder();
        Headers.Builder headerBuilder = originalRequest.headers().newBuilder();
        String token = AppSettings.getToken();
        if (!TextUtils.isEmpty(token)) {
            // Headers.Builder.add appends rather than replaces, so a request that already carries
            // accessToken ends up with two values.
            headerBuilder.add("accessToken", token);
        }

        // add user-agent
        try {
            // Any exception from reading the default user agent is swallowed, so the request still
            // goes out, only without this header.
            String userAgent = WebSettings.getDefaultUserAgent(App.getInstance());
            headerBuilder.add("user-agent", userAgent);
        } catch (Exception ignore) {
        }

        // The header builder started as a copy of the original headers, so replacing them here
        // keeps every existing header.
        builder.headers(headerBuilder.build());
        return chain.proceed(builder.build());
    }
}
