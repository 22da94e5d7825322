/*
 * Queues pairs of event name and SKU in memory; nothing is logged until flush, which sends them in
 * the order they arrived.
 */
package com.talsavan.daily.baitao.analytics

// 商品行为事件先缓存，flush 时统一上报
object EventReporter {
    private val pending = mutableListOf<Pair<String, String>>()

    @JvmStatic
    fun trackSnapUp(skuId: String) = add("snap_up", skuId)

    @JvmStatic
    fun trackSkuClick(skuId: String) = add("sku_click", skuId)

    @Synchronized
    private fun add(event: String, skuId: String) {
        pending.add(event to skuId)
    }

    @JvmStatic
    @Synchronized
    fun flush() {
        pending.forEach { AnalyticsTracker.logEvent(it.first, mapOf("skuId" to it.second)) }
        // add waits on the same lock, so no event can be queued between the loop and the clear and
        // then be dropped.
        pending.clear()
    }
}
