/*
 * Checks visibility once, after the post; if hidden then, onExposed is not called.
 */
package com.talsavan.daily.baitao.helper

import android.graphics.Rect
import android.view.View

// 曝光检测：视图完成布局后若确实显示在屏幕上，回调一次
class ViewExposureTracker {
    fun trackExposure(view: View, onExposed: () -> Unit) {
        view.post {
            if (view.isShown && view.getGlobalVisibleRect(Rect())) onExposed()
        }
    }
}
