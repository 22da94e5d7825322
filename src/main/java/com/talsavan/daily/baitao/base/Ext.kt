/*
 * Holds coroutine and Retrofit helpers: a per-second countdown Job, product id and name maps for
 * several entity types, blocking Call execution moved to the IO dispatcher, and a map-to-JSON
 * request body. The request helpers wrap execution in runCatching and return either null or a
 * failed Result.
 */
package com.talsavan.daily.baitao.base

import com.google.gson.Gson
import com.talsavan.daily.baitao.entity.OrderDetailInfo
import com.talsavan.daily.baitao.entity.OrderInfo
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.entity.Sku
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

// 每秒发出一次剩余毫秒数，结束时回调 onFinish
fun countDownCoroutines(
    scope: CoroutineScope,
    total: Long,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit
): Job {
    // onEach and onCompletion sit before the second flowOn, so onTick and onFinish run on Main.
    // onCompletion also fires when the Job is cancelled.
    return flow {
        // For a total of 2500 this emits 2500, 1500 and 500, so the last tick need not be zero.
        for (i in total downTo 0 step 1000) {
            emit(i)
            // The delay also follows the last emit, so onFinish comes one second after the final
            // tick.
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Default)
        .onCompletion { onFinish() }
        .onEach { onTick(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}

// Sku → 商品 id/名称参数
fun Sku.toProductMap(): Map<String, Any?> = mapOf(
    "productId" to getProductId(),
    "productName" to productName
)

/**
 * This function and the Sku extension would both compile to a static toProductMap(Sku), so this
 * one gets a different JVM name.
 */
@JvmName("productMapOf")
fun toProductMap(sku: Sku): Map<String, Any?> = sku.toProductMap()

// OrderInfo → 商品 id/名称参数
fun OrderInfo.toProductMap(): Map<String, Any?> = mapOf(
    "productId" to productId,
    "productName" to productName
)

// OrderDetailInfo → 商品 id/名称参数
fun OrderDetailInfo.toProductMap(): Map<String, Any?> = mapOf(
    "productId" to productId,
    "productName" to name
)

// PushInfo → 商品 id/名称参数
fun PushInfo.toProductMap(): Map<String, Any?> = mapOf(
    "productId" to productId,
    "productName" to productName
)

// 简单请求：在 IO 线程执行，网络异常返回 null
suspend fun <T> requestSimple(block: () -> Call<T>): Response<T>? =
        runCatching { withContext(Dispatchers.IO){ block().execute() } }
            .getOrNull()

/**
 * Keeps the exception inside the Result instead of turning it into null.
 */
suspend fun <T> Call<T>.requestSimple(): Result<Response<T>> =
        runCatching { withContext(Dispatchers.IO){ execute() } }

// 需要完整 Response 的请求，网络异常返回 null
suspend fun <T> requestWithResponse(call: Call<T>): Response<T>? =
        runCatching { withContext(Dispatchers.IO){ call.execute() } }
            .getOrNull()

/**
 * Renamed for the same reason: its JVM signature matches requestWithResponse(call).
 */
@JvmName("requestWithResponseOf")
suspend fun <T> Call<T>.requestWithResponse(): Response<T>? = requestWithResponse(this)

// Map → JSON RequestBody
fun Map<String, Any?>.toRequestBody(): RequestBody =
    Gson().toJson(this)
        .toRequestBody("application/json; charset=utf-8".toMediaType())

fun Map<String, Any?>.toJsonBody(): RequestBody = toRequestBody()
