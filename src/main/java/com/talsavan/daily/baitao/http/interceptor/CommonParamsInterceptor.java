/*
 * Appends a fixed set of device, app and locale query parameters to every outgoing request URL,
 * plus a timestamp and an MD5 signature over selected values. Screen size and network operator are
 * read once when the interceptor is constructed. Density, locale, network type, timestamp and the
 * tk value are read again on each request. Placeholder parameters with empty values are still
 * sent.
 */
package com.talsavan.daily.baitao.http.interceptor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.BooleanConstants;
import com.talsavan.daily.baitao.util.NetworkUtils;
import com.talsavan.daily.baitao.util.PhoneUtils;
import com.umeng.commonsdk.statistics.common.HelperUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加公共请求参数的拦截器
 */
public class CommonParamsInterceptor implements Interceptor {

    /**
     * Pixel dimensions are captured only in the constructor, so a later change such as rotation is
     * not reflected in the w and h parameters.
     */
    private int screenWidth;
    private int screenHeight;
    private String opChannel;

    public CommonParamsInterceptor() {
        Resources resources = App.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // May be empty; intercept then sends default_op in its place.
        opChannel = PhoneUtils.getNetworkOperator(App.getInstance());
    }

    /**
     * Falls back to "cn" when the default locale has no language, so neither the lang parameter
     * nor the signature input is ever empty.
     */
    private String getLanguage2() {
        String s = Locale.getDefault().getLanguage();
        return TextUtils.isEmpty(s) ? "cn" : s;
    }

    private String getCountry2() {
        String s = Locale.getDefault().getCountry();
        return TextUtils.isEmpty(s) ? "CN" : s;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Context context = App.getInstance().getApplicationContext();
        HttpUrl.Builder urlBuilder = originalRequest
            .url()
            .newBuilder();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // This single value is both sent as the tk parameter and fed into the signature, so both
        // use the same string.
        String tk = dgb.f.a.a(context);
        String language = getLanguage2();
        // Captured once, so the ts parameter and the signature input hold the identical
        // millisecond string.
        String ts = System.currentTimeMillis() + "";
        urlBuilder.addQueryParameter("w", screenWidth + "");
        urlBuilder.addQueryParameter("h", screenHeight + "");
        urlBuilder.addQueryParameter("model", Build.MODEL);
        urlBuilder.addQueryParameter("vendor", Build.MANUFACTURER);
        urlBuilder.addQueryParameter("dpi", dm.densityDpi + "");
        urlBuilder.addQueryParameter("pkg", "com.talsavan.daily.baitao");
        urlBuilder.addQueryParameter("v", "20005");
        urlBuilder.addQueryParameter("vn", "2.0.5");
        // addQueryParameter with an empty value still emits the key, so the URL carries vs= with
        // nothing after it.
        urlBuilder.addQueryParameter("vs", "");
        urlBuilder.addQueryParameter("lc", "default");
        urlBuilder.addQueryParameter("lang", language);
        urlBuilder.addQueryParameter("os", "android");
        urlBuilder.addQueryParameter("op", TextUtils.isEmpty(opChannel) ? "default_op" : opChannel);
        urlBuilder.addQueryParameter("locale", getCountry2());
        urlBuilder.addQueryParameter("ntt", NetworkUtils.getNetworkType(context));
        urlBuilder.addQueryParameter("ts", ts);
        urlBuilder.addQueryParameter("telecom", "");
        urlBuilder.addQueryParameter("adid", "");
        urlBuilder.addQueryParameter("brand", Build.BRAND);
        urlBuilder.addQueryParameter("imei", "");
        urlBuilder.addQueryParameter("imeimd5", "");
        urlBuilder.addQueryParameter("mac", "");
        urlBuilder.addQueryParameter("tk", tk);
        // invt=1 is added only in debug builds and is not part of the signature input.
        if (BooleanConstants.isDebug) {
            urlBuilder.addQueryParameter("invt", "1");
        }
        // request signature
        String vc = HelperUtils.getMD5(tk + "com.talsavan.daily.baitao" + "2.0.5" + language + ts + "YOUR_SIGN_SALT");
        // vc is the MD5 of tk, package name, version name, language, ts and the salt concatenated
        // with no separators; for example, tk "ab", lang "en" and ts "123" give the input
        // "abcom.talsavan.daily.baitao2.0.5en123" followed by the salt.
        urlBuilder.addQueryParameter("vc", vc);
        urlBuilder.addQueryParameter("serviceVersion", "v2");

        Request.Builder builder = originalRequest
            .newBuilder()
            .url(urlBuilder.build());
        return chain.proceed(builder.build());
    }
}
