/*
 * Each channel is created on first use in a map guarded by the instance lock, then cast to
 * whatever type the caller names. The Class arguments only select that type and are never checked
 * against the stored values.
 */
package com.talsavan.daily.baitao.util

import androidx.lifecycle.MutableLiveData

/**
 * 应用内事件总线：每个 key 一个 MutableLiveData（保留最后一个值）。
 * 各种取法（get/getInstance/instance/bus × with/withKey/get/getChannel/channel/observe）拿到的是同一个通道。
 */
class LiveEventBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    /**
     * Generics are erased, so a key keeps one channel whatever T is asked for. Senders and
     * observers of a key must agree on its value type.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> withKey(key: String): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any?> = withKey(key)

    /**
     * JvmName gives this generic overload its own JVM name. Otherwise its signature would clash
     * with with(String) returning MutableLiveData<Any?>.
     */
    @JvmName("withTyped")
    fun <T> with(key: String): MutableLiveData<T> = withKey(key)

    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = withKey(key)

    fun get(key: String): MutableLiveData<Any?> = withKey(key)

    fun <T> getChannel(key: String): MutableLiveData<T> = withKey(key)

    fun <T> getChannel(key: String, type: Class<T>): MutableLiveData<T> = withKey(key)

    fun <T> channel(key: String): MutableLiveData<T> = withKey(key)

    fun <T> channel(key: String, type: Class<T>): MutableLiveData<T> = withKey(key)

    fun <T> observe(key: String, type: Class<T>): MutableLiveData<T> = withKey(key)

    companion object {
        // The single bus for the process. Each of the four companion getters returns it.
        private val shared = LiveEventBus()

        @JvmStatic
        fun get() = shared

        @JvmStatic
        fun getInstance() = shared

        @JvmStatic
        fun instance() = shared

        @JvmStatic
        fun bus() = shared
    }
}
