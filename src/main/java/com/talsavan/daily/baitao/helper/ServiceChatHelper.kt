/*
 * Writes one info log line and opens no screen; a null id or name prints as null.
 */
package com.talsavan.daily.baitao.helper

import android.app.Activity
import com.talsavan.daily.baitao.util.Logger

// 在线客服入口。客服 SDK 不在此构建中，没有可打开的会话，只记录请求
object ServiceChatHelper {
    @JvmStatic
    fun startServiceChat(activity: Activity?, userName: String?, userId: String?) {
        Logger.info("service chat requested by $userId ($userName)")
    }
}
