/*
 * Maps the base hooks onto onStart, onStop and onFailure. Because onAdError is overridden, a
 * failure reaches onFailure with the slot id, and onStop is not called.
 */
package com.talsavan.daily.baitao.helper

// 全屏广告回调的另一种写法：展示 onStart、关闭 onStop、失败 onFailure
open class DefaultTipHelper : AdReportListener() {
    open fun onStart(slotId: String, adType: String, errorMessage: String) {}

    open fun onStop(slotId: String) {}

    open fun onFailure(errorMessage: String) {}

    override fun onAdLoaded(sid: String, sspType: String, pid: String) {
        super.onAdLoaded(sid, sspType, pid)
        onStart(sid, sspType, "")
    }

    override fun onAdClosed(sid: String) = onStop(sid)

    override fun onAdError(sid: String) = onFailure(sid)
}
