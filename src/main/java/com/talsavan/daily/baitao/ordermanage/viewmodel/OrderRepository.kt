/*
 * Holds the order screens' state as LiveData fields and fills them from network calls. Each load
 * or action method enqueues a call through ApiClient with a ResponseCallback, and the result is
 * written into the matching LiveData that observers reach through the getters. Order lists use
 * OrderItemsCallback, which writes back through the orderItems getter. Image upload runs in a
 * coroutine on Dispatchers.IO. For each file it requests an upload target and then PUTs the file,
 * one file after another, and finally posts the collected URLs with postValue. currentPage tracks
 * the next hot-product page index returned by the server.
 */
package com.talsavan.daily.baitao.ordermanage.viewmodel

import android.net.Uri
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.entity.ExpressInfo
import com.talsavan.daily.baitao.entity.OrderCount
import com.talsavan.daily.baitao.entity.OrderDetailInfo
import com.talsavan.daily.baitao.entity.OrderInfo
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.FileRequestBody
import com.talsavan.daily.baitao.http.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import kotlin.jvm.internal.Ref

class OrderRepository {

    private val skus = MutableLiveData<List<Sku>>()
    private val tabCounts = MutableLiveData<List<OrderCount>>()
    private val orderItems = MutableLiveData<List<OrderDetailInfo>>()
    private val images = MutableLiveData<List<String>>()
    private val saveResult = MutableLiveData<Boolean>()
    private val orderDetail = MutableLiveData<OrderInfo>()
    private val uploadResult = MutableLiveData<Any>()

    private val express = MutableLiveData<ExpressInfo>()
    private val refundResult = MutableLiveData<Boolean>()
    private val confirmResult = MutableLiveData<Boolean>()
    private val cancelResult = MutableLiveData<Boolean>()

    /**
     * Only loadSkus updates this, from nextPageIndex. It starts at 1 and nothing here resets it.
     */
    var currentPage = 1

    fun cancelResult(): MutableLiveData<Boolean> {
        return cancelResult
    }

    fun confirmResult(): MutableLiveData<Boolean> {
        return confirmResult
    }

    fun images(): MutableLiveData<List<String>> {
        return images
    }

    fun tabCounts(): MutableLiveData<List<OrderCount>> {
        return tabCounts
    }

    fun refundResult(): MutableLiveData<Boolean> {
        return refundResult
    }

    fun express(): MutableLiveData<ExpressInfo> {
        return express
    }

    fun orderItems(): MutableLiveData<List<OrderDetailInfo>> {
        return orderItems
    }

    fun orderDetail(): MutableLiveData<OrderInfo> {
        return orderDetail
    }

    fun saveResult(): MutableLiveData<Boolean> {
        return saveResult
    }

    fun uploadResult(): MutableLiveData<Any> {
        return uploadResult
    }

    /**
     * An error response leaves confirmResult unchanged, because only onSuccess (true) and onFailure
     * (false) write to it. The other action calls below follow the same pattern.
     */
    fun confirmReceipt(orderId: Long) {
        // The returned String body is ignored, so any success counts as confirmed.
        ApiClient.enqueue(ApiClient.service().confirmOrder(orderId), object : ResponseCallback<String> {

            override fun onSuccess(data: String?) {
                confirmResult.value = true
            }

            override fun onError(e: ApiResponse<String>?) {
                super.onError(e)
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                confirmResult.value = false
            }
        })
    }

    fun cancelOrder(orderId: Long) {
        ApiClient.enqueue(ApiClient.service().cancelOrder(orderId), object : ResponseCallback<String> {

            override fun onSuccess(data: String?) {
                cancelResult.value = true
            }

            override fun onError(e: ApiResponse<String>?) {
                super.onError(e)
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                cancelResult.value = false
            }
        })
    }

    fun loadExpress(orderId: Long) {
        val call = ApiClient.service().getOrderExpress(orderId)
        ApiClient.enqueue(call, object : ResponseCallback<ExpressInfo> {

            public override fun onSuccess(bean: ExpressInfo?) {
                express.value = bean
            }

            override fun onError(e: ApiResponse<ExpressInfo>?) {
                super.onError(e)
            }

            // A failed request publishes null, so observers must handle a null ExpressInfo.
            override fun onFailure(e: Throwable?, retry: Boolean) {
                express.value = null
            }
        })
    }

    fun skus(): MutableLiveData<List<Sku>> {
        return skus
    }

    fun loadTabCounts() {
        ApiClient.enqueue(ApiClient.service().getOrderTabCount(), object : ResponseCallback<List<OrderCount>> {

            // A null success body leaves the previous tab counts in place.
            override fun onSuccess(bean: List<OrderCount>?) {
                if (bean != null) {
                    tabCounts.value = bean
                }
            }

            override fun onError(e: ApiResponse<List<OrderCount>>?) {
                super.onError(e)
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                // A failure clears the counts to null, unlike a null success body.
                tabCounts.value = null
            }
        })
    }

    fun loadOrderDetail(orderId: Long) {
        val call = ApiClient.service().getOrderDetail(orderId)
        ApiClient.enqueue(call, object : ResponseCallback<OrderInfo> {

            // Nothing is published here. The detail is taken from the ApiResponse wrapper in
            // onError, which also carries serverTime.
            public override fun onSuccess(bean: OrderInfo?) {

            }

            override fun onError(e: ApiResponse<OrderInfo>?) {
                super.onError(e)
                // Both the wrapper and its data must be non-null. The server time is copied onto
                // the OrderInfo before publishing, so observers see it already set.
                val orderInfo = e?.data
                if (e != null && orderInfo != null) {
                    orderInfo.serverTime = e.serverTime
                    orderDetail.value = orderInfo
                }
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                orderDetail.value = null
            }
        })
    }

    fun loadOrderDetailForPeriod(period: String, orderId: Long) {
        val call = ApiClient.service().getOrderInfo(period, orderId)
        ApiClient.enqueue(call, object : ResponseCallback<OrderInfo> {

            public override fun onSuccess(bean: OrderInfo?) {

            }

            // Same handling as loadOrderDetail; only the request differs, scoped by period.
            override fun onError(e: ApiResponse<OrderInfo>?) {
                super.onError(e)
                val orderInfo = e?.data
                if (e != null && orderInfo != null) {
                    orderInfo.serverTime = e.serverTime
                    orderDetail.value = orderInfo
                }
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                orderDetail.value = null
            }
        })
    }

    fun loadOrders(type: Int, page: Int) {
        // A fresh LongRef for each call keeps each request's server time apart, so overlapping
        // loads don't overwrite each other's value.
        val serverTimeContainer = Ref.LongRef()
        // Page size is fixed at 10. type is passed both as the request filter and as the
        // callback's navType.
        val call = ApiClient.service().getAllOrders(type, page, 10)
        ApiClient.enqueue(call, OrderItemsCallback(serverTimeContainer, this, type))
    }

    fun loadSkus(page: Int) {
        val call = ApiClient.service().getHotProducts(page, 10)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<Sku>> {

            public override fun onSuccess(pagedList: PagedList<Sku>?) {
                // A null page leaves both currentPage and skus unchanged.
                if (pagedList == null) {
                    return
                }
                // currentPage takes the server's next index rather than page + 1, so the next call
                // can pass currentPage directly.
                currentPage = pagedList.nextPageIndex
                skus.value = pagedList.items
            }

            override fun onError(e: ApiResponse<PagedList<Sku>>?) {
                super.onError(e)
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                // On failure skus becomes null while currentPage keeps its last value.
                skus.value = null
            }
        })
    }

    fun refundOrder(orderId: Long) {
        val call = ApiClient.service().refundOrder(orderId)
        ApiClient.enqueue(call, object : ResponseCallback<String> {

            override fun onSuccess(bean: String?) {
                refundResult.value = true
            }

            override fun onError(e: ApiResponse<String>?) {
                super.onError(e)
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                refundResult.value = false
            }
        })
    }

    fun saveOrderRemark(orderId: Long, remark: String, photos: List<String>) {
        val params = mapOf("orderId" to orderId, "remark" to remark, "photos" to photos)
        val body = ApiClient.toJsonBody(params)
        ApiClient.enqueue(ApiClient.service().addShare(body), object : ResponseCallback<String> {

            override fun onSuccess(bean: String?) {
                saveResult.value = true
            }

            override fun onError(e: ApiResponse<String>?) {
                super.onError(e)
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                saveResult.value = false
            }
        })
    }

    fun uploadImage(paths: List<String>) {
        // GlobalScope ties these uploads to no lifecycle, so they continue after the caller goes
        // away. postValue is used because this block runs off the main thread.
        GlobalScope.launch(Dispatchers.IO) {

            val photos = ArrayList<String>()
            // Files upload one at a time. Any file whose upload returns null or empty is skipped,
            // so with three paths and one failure, images receives two URLs whose indexes no
            // longer match paths.
            for (path in paths) {
                val photoUrl = uploadFile(path, "image/*")
                if (photoUrl != null && photoUrl.isNotEmpty()) {
                    photos.add(photoUrl)
                }
            }

            // An empty paths list still posts an empty list.
            images.postValue(photos)
        }
    }

    // Asks the server for a signed upload target, then PUTs the file there
    @WorkerThread
    private fun uploadFile(localPath: String, contentType: String): String? {
        Log.e("upload", "upload file $localPath $contentType")
        try {

            var builder = StringBuilder()
            builder.append("https://shop.example")
            builder.append("/api/v1/upload")
            builder.append("?contentType=")
            builder.append(contentType)
            builder.append("&objectName=")
            // The object name is the current time in milliseconds plus .jpg, whatever the content
            // type, so two uploads in the same millisecond get the same name.
            builder.append(System.currentTimeMillis())
            builder.append(".jpg")

            val uploadCheck = Request.Builder().url(builder.toString()).get().build()
            // execute blocks until the reply arrives, which is why this function is marked
            // @WorkerThread and called from the IO dispatcher.
            val response = ApiClient.httpClient().newCall(uploadCheck).execute()

            if (response.isSuccessful && response.body != null) {
                val body = response.body!!
                val str = body.string()
                // The reply must be JSON with a result object that holds a header array of
                // key/value objects plus url and playUrl strings. Any missing key throws
                // JSONException, which is caught below and turned into null.
                val payload = JSONObject(str).getJSONObject("result")
                val headers = payload.getJSONArray("header")

                val headersMap = HashMap<String, String>()
                val length = headers.length()
                if (length > 0) {
                    for (index in 0 until length) {
                        val headerObj = headers.getJSONObject(index)
                        val key = headerObj.getString("key")
                        val value = headerObj.getString("value")
                        // If a key repeats, its last value wins.
                        headersMap[key] = value
                    }
                }

                val uploadUrl = payload.getString("url")
                // playUrl is what the function returns, not the url the file is PUT to.
                val videoURL = payload.getString("playUrl")
                val fileUri: Uri
                // content URIs are parsed as they are; anything else is treated as a file system
                // path.
                if (localPath.startsWith("content")) {
                    fileUri = Uri.parse(localPath)
                } else {
                    fileUri = Uri.fromFile(File(localPath))
                }

                val uploadReq = Request.Builder()
                    .url(uploadUrl).headers(headersMap.toHeaders()).put(FileRequestBody(App.instance, fileUri, contentType.toMediaType()))
                    .build()
                val uploadResponse = ApiClient.httpClient().newCall(uploadReq).execute()
                // use closes the upload response after its status is read. A non-2xx status falls
                // through to return null.
                if (uploadResponse.use { it.isSuccessful }) {
                    return videoURL
                }
            } else {
                // string() closes a read body; an unread one is closed here.
                response.close()
            }

        } catch (e: Exception) {

            // Any exception, including network errors and malformed JSON, ends in a null result
            // instead of propagating to uploadImage.
            e.printStackTrace()
        }
        return null
    }
}
