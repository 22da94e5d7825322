/*
 * One abstract method, so Java callers can pass a lambda.
 */
package com.talsavan.daily.baitao.helper

// CountDownHelper 全局倒计时的每次回调（剩余毫秒）
interface TickListener {
    fun onTick(millSecond: Long)
}
