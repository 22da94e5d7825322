package com.talsavan.daily.baitao

// 旧版运营事件上报，与 AnalyticsReporter 同一通道
object StatTracker {
    @JvmStatic
    fun track(event: String) = AnalyticsReporter.reportEvent(event)
}
