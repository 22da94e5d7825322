package com.talsavan.daily.baitao.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 持有当前 Activity 的弱引用
 *
 * - WeakReference 防止 Activity 泄漏
 */
object CurrentActivityHolder {

    private var activityRef: WeakReference<Activity>? = null

    /**
     * Replaces any earlier reference; only the most recent activity is kept.
     */
    fun set(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * 取当前 Activity。未设置或弱引用被 GC 时返回 null
     */
    fun get(): Activity? = activityRef?.get()
}
