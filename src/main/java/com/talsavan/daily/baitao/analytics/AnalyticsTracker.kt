/*
 * Turns events and page start and end marks into debug log lines under the Analytics tag; the
 * forwarding reporters all end up here.
 */
package com.talsavan.daily.baitao.analytics

import android.content.Context
import com.talsavan.daily.baitao.util.Logger

// 埋点入口：统计 SDK 不在此构建中，事件写入日志
object AnalyticsTracker {
    private const val TAG = "Analytics"

    @JvmStatic
    fun onEvent(event: String) = logEvent(event, null)

    @JvmStatic
    fun logEvent(event: String, params: Map<String, Any?>?) {
        // Null or empty params log just the event name; otherwise the map's toString is appended,
        // for example snap_up {skuId=42}.
        Logger.logDebug(TAG, if (params.isNullOrEmpty()) event else "$event $params")
    }

    @JvmStatic
    fun trackPageStart(context: Context, page: String) = Logger.logDebug(TAG, "page_start $page")

    @JvmStatic
    fun trackPageEnd(context: Context, page: String) = Logger.logDebug(TAG, "page_end $page")
}
