/*
 * Base callback whose hooks do nothing by default. The three-argument onAdLoaded stores pid first
 * and then calls the one-argument form, so overrides can read storedValue.
 */
package com.talsavan.daily.baitao.helper

/**
 * 广告回调。加载成功时记下广告的 pid（storedValue），领奖请求带上它；
 * 没有广告时 onAdError 之后按关闭处理，流程继续。
 */
open class AdReportListener {
    var storedValue: String = ""

    open fun onAdLoaded(adPos: String) {}

    open fun onAdLoaded(sid: String, sspType: String, pid: String) {
        storedValue = pid
        onAdLoaded(sid)
    }

    open fun onAdRewarded(sid: String) {}

    open fun onAdClosed(sid: String) {}

    open fun onAdError(sid: String) = onAdClosed(sid)
}
