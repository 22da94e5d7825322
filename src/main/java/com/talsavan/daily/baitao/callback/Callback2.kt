/*
 * Kotlin fun interface, so any one-argument lambda can serve as a Callback2.
 */
package com.talsavan.daily.baitao.callback

// 单参数回调（对话框按钮结果等）
fun interface Callback2<in T> {
    fun call(t: T)
}
