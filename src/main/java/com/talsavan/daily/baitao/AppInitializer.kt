/*
 * Runs SDK setup at most once per process: init checks and sets a volatile flag while holding the
 * object's lock, and initialize only calls init.
 */
package com.talsavan.daily.baitao

import android.app.Application
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.util.LiveEventBus

// 用户同意隐私协议后才初始化的第三方 SDK（微信、广告）；整个进程只做一次
object AppInitializer {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun initialize(app: Application) = init(app)

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (initialized) return
        // The flag is set before the setup calls, so a later call returns early even if those
        // calls threw.
        initialized = true
        // 向微信注册 AppId
        WXHelper.getApi()
        // 广告 SDK 就绪：启动页收到后请求开屏广告
        LiveEventBus.get().with("event_ad_sdk_init").postValue(true)
    }
}
