/*
 * Holds one order repository for the screen's lifetime and re-exposes what it returns. The public
 * properties are fetched once, at construction, and the functions pass their arguments straight
 * through to that same repository, so callers read outcomes from these properties or from
 * getCurrentPage.
 */
package com.talsavan.daily.baitao.ordermanage.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Each member forwards to one repository call.
 */
class OrderViewModel : ViewModel() {

    /**
     * Each view model creates its own repository, so the properties and forwarded calls of one
     * instance all share that repository's state.
     */
    private val repository = OrderRepository()

    val skus = repository.skus()

    val tabCounts = repository.tabCounts()

    val orders = repository.orderItems()

    val images = repository.images()

    val saveResult = repository.saveResult()

    val orderDetail = repository.orderDetail()

    val refundResult = repository.refundResult()

    val confirmResult = repository.confirmResult()

    val cancelResult = repository.cancelResult()

    /**
     * Property initializers and init blocks run in declaration order, so this call happens after
     * cancelResult is read and before express is.
     */
    init {
        // Read only for its side effect; the value is not kept.
        repository.uploadResult()
    }

    val express = repository.express()

    fun loadSkus(page: Int) {
        repository.loadSkus(page)
    }

    fun loadOrderDetail(orderId: Long) {
        repository.loadOrderDetail(orderId)
    }

    fun loadTabCounts() {
        repository.loadTabCounts()
    }

    fun refundOrder(orderId: Long) {
        repository.refundOrder(orderId)
    }

    fun confirmReceipt(orderId: Long) {
        repository.confirmReceipt(orderId)
    }

    fun submitReview(orderId: Long, remark: String, photos: List<String>) {
        repository.saveOrderRemark(orderId, remark, photos)
    }

    fun uploadImages(paths: List<String>) {
        repository.uploadImage(paths)
    }

    fun loadExpress(orderId: Long) {
        repository.loadExpress(orderId)
    }

    fun cancelOrder(orderId: Long) {
        repository.cancelOrder(orderId)
    }

    fun loadOrders(type: Int, page: Int) {
        repository.loadOrders(type, page)
    }

    fun loadOrderDetailForPeriod(period: String, orderId: Long) {
        repository.loadOrderDetailForPeriod(period, orderId)
    }

    /**
     * Reads currentPage on every call rather than caching it, so the value reflects the latest
     * paging done inside the repository.
     */
    fun getCurrentPage(): Int = repository.currentPage
}
