/*
 * These are the public entry points of the bus: top-level and LifecycleOwner extension functions
 * that fetch the shared FlowBusCore from ApplicationScopeViewModelProvider and forward to it. By
 * default, observers run on Dispatchers.Main.immediate, start at STARTED and are not sticky; the
 * short forms only fix some of these defaults. The JvmName annotations give distinct JVM names to
 * overloads whose (Any) and (T) callbacks, or Any? and T? values, erase to the same signature.
 */
@file:JvmName("FlowBusKt")

package com.talsavan.daily.baitao.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 使用Flow + SharedFlow实现生命周期感知的事件订阅与分发框架
 * 1. 具有自动感知生命周期的自动释放特性( observe())
 * 2. 通过Dispatcher来确定运行的线程
 * 3. 有保留事件和与保留事件的两种方式
 *  - 无保留事件指在observe时，其他地方发的事件，无法接收到
 *  - 有保留事件指在observe时，其他地方发的事件也可以收到，相当于做了一层事件缓存
 */

/**
 * 事件订阅者
 *
 * 用法：
 *
 * ```
 *
 * class ActivityLifecycleDemo: LifecycleActivity {
 *  fun observeTest() {
 *   observeEvent(EVENT_TEST, Dispatchers.Main) {
 *     // todo..
 *    }
 *  }
 * }
 *
 * ```
 *
 * @param event             Event事件名
 * @param dispatcher        协程线程的调度器,默认在主线程
 * @param minActiveState    生命周期的最小状态，默认生命周期到STARTED，到DESTROYED就会释放observe
 * @param sticky            是否是一个有保留事件（粘性事件）
 * @param onReceived        事件接收处理代码块
 */
@JvmName("observeFlow")
fun LifecycleOwner.observeEvent(
    event: String,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    sticky: Boolean = false,
    onReceived: (Any) -> Unit
) {
    // Every call starts a new collector, so registering the same handler twice delivers each event
    // twice.
    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        .observeEvent(
            this, event, minActiveState,
            dispatcher, sticky, onReceived
        )
}

/**
 * 事件发布
 *
 * 用法：
 *
 * ```
 * postEvent("Event name", "I am value")
 * ```
 *
 * @param event         Event事件名
 * @param value         发布的内容
 * @param delayMillis   发布的延迟
 */
fun postEvent(
    event: String,
    value: Any? = null,
    delayMillis: Long = 0L
) {
    // The value reaches the bus untyped; its type is checked only when a typed observer receives
    // it.
    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        .postEvent(event, value, delayMillis)
}

// 以下为各调用处使用的简写形式，均交给同一个 FlowBusCore

@JvmName("observeEventOf")
fun <T> LifecycleOwner.observeEvent(
    event: String,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    sticky: Boolean = false,
    onReceived: (T) -> Unit
) {
    // T is not checked here. A mismatched event is logged by FlowBusCore and onReceived is not run
    // for it.
    ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
        .observeEvent(this, event, minActiveState, dispatcher, sticky, onReceived)
}

/**
 * The owner-first forms match the extension forms but accept only isSticky; dispatcher and minimum
 * state keep their defaults.
 */
@JvmName("observeOwnerEvent")
fun observeEvent(owner: LifecycleOwner, event: String, isSticky: Boolean = false, observer: (Any) -> Unit) =
    owner.observeEvent(event, sticky = isSticky, onReceived = observer)

@JvmName("observeOwnerEventOf")
fun <T> observeEvent(owner: LifecycleOwner, event: String, isSticky: Boolean = false, observer: (T) -> Unit) =
    owner.observeEvent<T>(event, sticky = isSticky, onReceived = observer)

fun LifecycleOwner.observe(event: String, isSticky: Boolean = false, onReceived: (Any) -> Unit) =
    observeEvent(event, sticky = isSticky, onReceived = onReceived)

/**
 * subscribe is never sticky, so it misses anything posted before the call.
 */
fun LifecycleOwner.subscribe(event: String, onReceived: (Any) -> Unit) = observeEvent(event, onReceived = onReceived)

@JvmName("subscribeOf")
fun <T> LifecycleOwner.subscribe(event: String, onReceived: (T) -> Unit) = observeEvent<T>(event, onReceived = onReceived)

/**
 * With the default null value, observers receive a plain Any() object, so the event acts as a
 * signal with no payload.
 */
fun post(event: String, value: Any? = null, delayMillis: Long = 0L) = postEvent(event, value, delayMillis)

@JvmName("postOf")
fun <T> post(event: String, value: T? = null, delayMillis: Long = 0L) = postEvent(event, value, delayMillis)

@JvmName("postEventOf")
fun <T> postEvent(event: String, value: T? = null, delayMillis: Long = 0L) = postEvent(event, value as Any?, delayMillis)
