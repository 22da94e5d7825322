/*
 * Forwards onEvent unchanged to AnalyticsTracker, so both entry points produce the same log line.
 */
package com.talsavan.daily.baitao.analytics

// 旧版埋点入口，与 AnalyticsTracker 同一通道
object Analytics {
    @JvmStatic
    fun onEvent(event: String) = AnalyticsTracker.onEvent(event)
}
