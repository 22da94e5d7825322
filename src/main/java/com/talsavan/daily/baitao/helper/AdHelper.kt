package com.talsavan.daily.baitao.helper

import android.app.Activity
import com.milavia.ad.sdk.h
import com.milavia.ad.sdk.k
import com.milavia.ad.sdk.l

// 广告 SDK 封装：按广告位请求，结果交给 AdReportListener
object AdHelper {
    @JvmField
    val instance = this

    fun loadNativeAd(activity: Activity, slotId: String, listener: AdReportListener) = load(activity, slotId, listener)

    fun showFullScreenAd(activity: Activity, slotId: String, muted: Boolean, listener: AdReportListener) =
        load(activity, slotId, listener)

    private fun load(activity: Activity, slotId: String, listener: AdReportListener) {
        k.b().b(activity, l.a().d(slotId).a(), object : h {
            override fun a(slotId: String) = listener.onAdLoaded(slotId, "", "")
            override fun onError(slotId: String) = listener.onAdError(slotId)
        })
    }
}
