/*
 * Forwards each event name unchanged to AnalyticsTracker.onEvent and can be called statically from
 * Java.
 */
package com.talsavan.daily.baitao

import com.talsavan.daily.baitao.analytics.AnalyticsTracker

// 归因/运营事件上报，交给统一埋点通道
object AnalyticsReporter {
    @JvmStatic
    fun reportEvent(event: String) = AnalyticsTracker.onEvent(event)
}
