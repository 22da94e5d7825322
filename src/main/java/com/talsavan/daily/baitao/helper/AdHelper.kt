/*
 * Wraps ad loading by slot id. Both public calls go through load, which passes the slot to
 * k.b().b. The h callback's a goes to the given lambda, and onError goes to listener.onAdError,
 * which by default ends in onAdClosed. loadNativeAd only reports onAdLoaded; showFullScreenAd then
 * hands the activity, its android.R.id.content view and the slot to k.b().a.
 */
package com.talsavan.daily.baitao.helper

import android.app.Activity
import android.view.ViewGroup
import com.milavia.ad.sdk.h
import com.milavia.ad.sdk.k
import com.milavia.ad.sdk.l
import com.milavia.ad.sdk.n

// 广告 SDK 封装：按广告位请求，结果交给 AdReportListener
object AdHelper {
    @JvmField
    val instance = this

    fun loadNativeAd(activity: Activity, slotId: String, listener: AdReportListener) =
        load(activity, slotId, listener) { listener.onAdLoaded(it, "", "") }

    // 全屏广告：加载后展示，展示即记下广告 id 并发奖，关闭时 onAdClosed
    fun showFullScreenAd(activity: Activity, slotId: String, muted: Boolean, listener: AdReportListener) =
        load(activity, slotId, listener) {
            k.b().a(activity, activity.findViewById<ViewGroup>(android.R.id.content), it, object : n() {
                // Loaded runs before rewarded, so storedValue already holds adId when onAdRewarded
                // reads it.
                override fun a(slotId: String, adId: String, renderType: String) {
                    listener.onAdLoaded(slotId, renderType, adId)
                    listener.onAdRewarded(slotId)
                }

                override fun d(slotId: String) = listener.onAdClosed(slotId)
            })
        }

    private fun load(activity: Activity, slotId: String, listener: AdReportListener, loaded: (String) -> Unit) {
        k.b().b(activity, l.a().d(slotId).a(), object : h {
            override fun a(slotId: String) = loaded(slotId)
            override fun onError(slotId: String) = listener.onAdError(slotId)
        })
    }
}
