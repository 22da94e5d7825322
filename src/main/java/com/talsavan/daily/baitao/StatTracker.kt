/*
 * Passes each event name straight to AnalyticsTracker.onEvent and is static for Java callers.
 */
package com.talsavan.daily.baitao

import com.talsavan.daily.baitao.analytics.AnalyticsTracker

// 旧版运营事件上报，交给统一埋点通道
object StatTracker {
    @JvmStatic
    fun track(event: String) = AnalyticsTracker.onEvent(event)
}
