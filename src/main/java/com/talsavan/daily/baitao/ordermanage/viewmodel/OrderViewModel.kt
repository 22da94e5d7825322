package com.talsavan.daily.baitao.ordermanage.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Each member forwards to one repository call, and the repository member often has a different
 * name; follow the call, not the name, when changing it.
 */
class OrderViewModel : ViewModel() {

    /**
     * Created once per ViewModel, so repository state survives configuration changes and is shared
     * by every observer of this ViewModel.
     */
    private val repository = OrderRepository()

    val skus = repository.getOrderList()

    val products = repository.logistics()

    val orders = repository.orderItems()

    val labels = repository.images()

    val isLoading = repository.saveResult()

    val summary = repository.orderDetail()

    val isSubmitting = repository.confirmResult()

    val canCancel = repository.deleteResult()

    val canRefund = repository.cancelResult()

    init {
        // Read only for its side effect; the value is not kept.
        repository.uploadResult()
    }

    val detail = repository.orderInfo()

    fun selectTab(tab: Int) {
        repository.loadOrderItems(tab)
    }

    fun dismissOrder(orderId: Long) {
        repository.loadOrderDetail(orderId)
    }

    fun refresh() {
        repository.loadLogistics()
    }

    fun markShipped(orderId: Long) {
        repository.confirmReceipt(orderId)
    }

    fun confirmReceipt(orderId: Long) {
        repository.deleteOrder(orderId)
    }

    fun submitReview(orderId: Long, remark: String, photos: List<String>) {
        repository.saveOrderRemark(orderId, remark, photos)
    }

    fun uploadImages(paths: List<String>) {
        repository.uploadImage(paths)
    }

    fun refundOrder(orderId: Long) {
        repository.loadOrderInfo(orderId)
    }

    fun delete(orderId: Long) {
        repository.cancelOrder(orderId)
    }

    fun filterByRange(page: Int, pageSize: Int) {
        repository.loadOrders(page, pageSize)
    }

    fun loadByPeriod(period: String, orderId: Long) {
        repository.loadOrderDetailForPeriod(period, orderId)
    }

    fun getTotalCount(): Int = repository.currentPage
}
