/*
 * Builds the HTTP stack in two steps: setUp creates okHttpClient, then start builds apiService on
 * top of it. Because of this, setUp must run before start.
 */
package com.talsavan.daily.baitao.http

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.talsavan.daily.baitao.http.interceptor.AuthHeaderInterceptor
import com.talsavan.daily.baitao.http.interceptor.CommonParamsInterceptor
import com.talsavan.daily.baitao.http.interceptor.LoginExpiredInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the OkHttp client and the Retrofit ApiService. The server is the system property
 * baitao.server (e.g. http://127.0.0.1:8080/); when it is set, the absolute account/config URLs
 * of ApiService are sent to it as well.
 */
object NetworkInitializer {

    private const val BASE_URL = "https://shop.example/"

    lateinit var okHttpClient: OkHttpClient
    lateinit var apiService: ApiService

    @JvmStatic
    fun setUp() {
        // toHttpUrl throws IllegalArgumentException on a malformed value.
        val server = System.getProperty("baitao.server")?.toHttpUrl()
        val builder = OkHttpClient.Builder()
        if (server != null) {
            builder.addInterceptor(Interceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            })
        }
        // Application interceptors run in the order they are added.
        okHttpClient = builder
            .addInterceptor(CommonParamsInterceptor())
            .addInterceptor(AuthHeaderInterceptor())
            .addInterceptor(LoginExpiredInterceptor())
            .build()
    }

    @JvmStatic
    fun start() {
        // Posting every callback to the main looper is what makes callbacks run on the main
        // thread.
        val mainHandler = Handler(Looper.getMainLooper())
        apiService = Retrofit.Builder()
            .baseUrl(System.getProperty("baitao.server") ?: BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(ApiService::class.java)
    }
}
