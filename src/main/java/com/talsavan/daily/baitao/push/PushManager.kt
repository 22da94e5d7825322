package com.talsavan.daily.baitao.push

import android.app.Activity
import android.content.Intent
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.flowbus.postEvent

// 通知点击进入首页（冷启动或 onNewIntent）：把通知带的 PushInfo 交给首页的推送处理，每条只处理一次
object PushManager {
    @JvmStatic
    fun handleNotificationIntent(activity: Activity, intent: Intent) {
        if (intent.action?.startsWith(activity.packageName) != true) return
        val info = intent.getSerializableExtra("info") as? PushInfo ?: return
        intent.removeExtra("info")
        // posted after the current start: in onCreate the page's push observer isn't collecting yet
        ThreadUtils.getMainHandler().post { postEvent("event_push_info_send", info) }
    }
}
