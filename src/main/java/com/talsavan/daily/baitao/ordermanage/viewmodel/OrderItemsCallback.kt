/*
 * Receives the order list response, publishes it into the repository's orderItems LiveData, and
 * for navType 0 and 1 stamps each order with timing data. The server time comes through a
 * Ref.LongRef shared with the caller: onError writes it and onSuccess reads it. A null list
 * publishes nothing, and a failure publishes null.
 */
package com.talsavan.daily.baitao.ordermanage.viewmodel

import android.os.SystemClock
import com.talsavan.daily.baitao.entity.OrderDetailInfo
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.ResponseCallback
import kotlin.jvm.internal.Ref

class OrderItemsCallback(
    private val serverTimeContainer: Ref.LongRef,
    private val orderRepository: OrderRepository,
    private val navType: Int
) : ResponseCallback<List<OrderDetailInfo>> {

    override fun onSuccess(bean: List<OrderDetailInfo>?) {
        if (bean != null) {
            orderRepository.orderItems().value = bean
            if (navType == 1 || navType == 0) {
                for (or in bean) {
                    or.serverTime = serverTimeContainer.element
                    // elapsedRealtime is a monotonic clock, so later wall-clock changes don't
                    // shift the stored local time.
                    or.updateLocalTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    override fun onFailure(e: Throwable?, retry: Boolean) {
        orderRepository.orderItems().value = null
    }

    // Keeps the server time from the response wrapper for onSuccess
    override fun onError(e: ApiResponse<List<OrderDetailInfo>>?) {
        super.onError(e)
        serverTimeContainer.element = e?.serverTime ?: 0L
    }

}
