/*
 * Wraps the shared Retrofit service and OkHttp client and turns each ApiResponse envelope into
 * ResponseCallback calls. The names service, api and getApi return one getter; execute, request
 * and send forward to enqueue; and toBody, toJsonBody and toParams all do one map-to-body
 * conversion. The service and client are read from NetworkInitializer on every access, so its
 * setUp and start must have run first, or the lateinit reads throw.
 */
package com.talsavan.daily.baitao.http

import com.talsavan.daily.baitao.base.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Entry to the ApiService built by NetworkInitializer. Every parsed reply goes to onError first
 * (CallbackDefaults turns a non-200 envelope into onFailure), then a 200 reply to onSuccess; a
 * transport failure goes to onFailure(t, true). Callbacks run on the main thread.
 */
object ApiClient {

    @JvmStatic
    val service: ApiService
        get() = NetworkInitializer.apiService

    @JvmStatic
    fun service(): ApiService = service

    @JvmStatic
    fun api(): ApiService = service

    @JvmStatic
    fun getApi(): ApiService = service

    @JvmStatic
    fun httpClient(): OkHttpClient = NetworkInitializer.okHttpClient

    @JvmStatic
    fun <T> enqueue(call: Call<ApiResponse<T>>, callback: ResponseCallback<in T>) {
        // The cast only drops the `in` variance so that onError can be handed an ApiResponse<T>;
        // generics are erased, so nothing is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val cb = callback as ResponseCallback<T>
        call.enqueue(object : Callback<ApiResponse<T>> {
            override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                val body = response.body()
                // Retrofit converts no body for a non-2xx HTTP status, so such replies reach
                // onFailure as an HttpException with flag false.
                if (body == null) {
                    cb.onFailure(HttpException(response), false)
                    return
                }
                // onError runs for every parsed body, success included, so an implementation must
                // ignore 200 envelopes itself.
                cb.onError(body)
                if (body.isSuccess) {
                    cb.onSuccess(body.data)
                }
            }

            override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
                // The flag is true only for I/O (network) failures; conversion and other errors
                // pass false.
                cb.onFailure(t, t is IOException)
            }
        })
    }

    @JvmStatic
    fun <T> execute(call: Call<ApiResponse<T>>, callback: ResponseCallback<in T>) = enqueue(call, callback)

    @JvmStatic
    fun <T> request(call: Call<ApiResponse<T>>, callback: ResponseCallback<in T>) = enqueue(call, callback)

    @JvmStatic
    fun <T> send(call: Call<ApiResponse<T>>, callback: ResponseCallback<in T>) = enqueue(call, callback)

    @JvmStatic
    fun toBody(params: Map<String, Any?>): RequestBody = params.toRequestBody()

    @JvmStatic
    fun toJsonBody(params: Map<String, Any?>): RequestBody = params.toRequestBody()

    @JvmStatic
    fun toParams(params: Map<String, Any?>): RequestBody = params.toRequestBody()
}

/**
 * Top-level forwards let Kotlin callers skip the ApiClient prefix.
 */
val apiService: ApiService
    get() = ApiClient.service

fun getApi(): ApiService = ApiClient.service

fun <T> Call<ApiResponse<T>>.requestWithResponse(callback: ResponseCallback<in T>) = ApiClient.enqueue(this, callback)
