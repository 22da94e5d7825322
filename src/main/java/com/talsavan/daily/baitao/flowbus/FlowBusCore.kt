/*
 * Each event name maps to two SharedFlows: a plain one with no replay and a sticky one that
 * replays the last value. postEvent emits into both flows. observeEvent collects from whichever
 * flow matches its sticky flag, bound to the observer's lifecycle. So a post made before observing
 * reaches only sticky observers; for example, after postEvent("login", user), a sticky observer
 * added later gets user at once, while a plain one waits for the next post.
 */
package com.talsavan.daily.baitao.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import com.talsavan.daily.baitao.util.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FlowBusCore : ViewModel() {
    // 两种Event需要分开处理： 无保留事件和有保留事件（粘性事件）
    private val eventFlows = hashMapOf<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = hashMapOf<String, MutableSharedFlow<Any>>()

    private fun getOrCreateFlow(
        eventName: String,
        sticky: Boolean
    ): MutableSharedFlow<Any> {
        // Flows are created by whichever side first touches a name, so observing before any post
        // works.
        var eventFlow =
            (if (sticky) stickyEventFlows[eventName] else eventFlows[eventName])
        if (eventFlow == null) {
            // The unbounded extra buffer keeps emit from suspending, so slow collectors never hold
            // up posters.
            eventFlow =
                MutableSharedFlow(
                    replay = if (sticky) 1 else 0,
                    extraBufferCapacity = Int.MAX_VALUE
                )
            if (sticky) {
                stickyEventFlows[eventName] = eventFlow
            } else {
                eventFlows[eventName] = eventFlow
            }
        }
        return eventFlow
    }

    private fun <T> deliver(value: Any?, onReceived: (T) -> Unit) {
        try {
            // A value whose type does not match the callback fails when passed in. That exception,
            // like any thrown by the handler, is only logged.
            @Suppress("UNCHECKED_CAST")
            onReceived(value as T)
        } catch (e: Exception) {
            Logger.error("FlowBusCore", e)
        }
    }

    fun <T> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onReceived: (T) -> Unit
    ) {
        Logger.logDebug("FlowBusCore", "observe Event:$eventName")
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least minState and is cancelled on
            // destroy. Each event is handed to its own coroutine on dispatcher.
            lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                getOrCreateFlow(eventName, sticky).collect { data ->
                    launch(dispatcher) { deliver(data, onReceived) }
                }
            }
        }
    }

    fun postEvent(eventName: String, value: Any?, delayMillis: Long) {
        Logger.logDebug("FlowBusCore", "post Event:$eventName , value = $value")
        // 同时在两个Flow中发送这个事件
        listOf(
            getOrCreateFlow(eventName, false),
            getOrCreateFlow(eventName, true)
        ).forEach {
            // The delay runs in the bus's own scope, not the caller's, so a delayed post still
            // fires after the poster's lifecycle ends.
            viewModelScope.launch {
                delay(delayMillis)
                // Null is replaced by a fresh Any(), so observers never receive null.
                it.emit(value ?: Any())
            }
        }
    }
}
