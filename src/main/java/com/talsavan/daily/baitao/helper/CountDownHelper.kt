/*
 * Runs countdowns as coroutines in a LifecycleOwner's lifecycleScope, emitting values from `from`
 * downward by `step` and waiting `step` milliseconds after each value, only while the owner is
 * resumed. start keeps at most one job per owner in the shared map by cancelling the earlier one,
 * and passes ticks to its own callback. startGlobal fans ticks out to the shared listeners list
 * and reports a natural end through onFinish.
 */
package com.talsavan.daily.baitao.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

object CountDownHelper {
    private val jobsByOwner = mutableMapOf<LifecycleOwner, Job?>()

    val listeners = mutableListOf<TickListener>()

    fun cancel(lifecycleOwner: LifecycleOwner) {
        jobsByOwner[lifecycleOwner]?.cancel()
    }


    fun start(lifecycleOwner: LifecycleOwner, from: Long, step: Long, onTick: (Long) -> Unit) {
        cancel(lifecycleOwner)
        val job = lifecycleOwner.lifecycleScope.launchWhenResumed {
            flow {
                require(step > 0) { "Step must be positive, was: $step." }
                // The last value is the smallest one reached, e.g. from=2500, step=1000 gives
                // 2500, 1500, 500, so last=500; a negative from gives an empty range and no ticks.
                val last =
                    (from downTo 0 step step).lastOrNull() ?: return@flow // Count-down can be empty.
                var value = from
                while (true) {
                    val next = value - step
                    emit(value)
                    // The delay comes after each emit, so the flow completes one step after the
                    // final tick.
                    delay(step)
                    (value - last)
                        .takeIf { it == 0L }
                        ?.let { return@flow }
                    value = next
                }
            }.onEach {
                onTick.invoke(it)
            }.collect()
        }
        job.invokeOnCompletion {
            jobsByOwner[lifecycleOwner] = null
            jobsByOwner.remove(lifecycleOwner)
        }
        jobsByOwner[lifecycleOwner] = job
    }

    /**
     * The step is fixed at 1000 ms, and the job is not stored in jobsByOwner, so cancel() does not
     * stop it.
     */
    fun startGlobal(lifecycleOwner: LifecycleOwner, from: Long, onFinish: (() -> Unit)?) {
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            flow {
                val step = 1000L
                val last =
                    (from downTo 0 step step).lastOrNull() ?: return@flow // Count-down can be empty.
                var value = from
                while (true) {
                    val next = value - step
                    emit(value)
                    delay(step)
                    (value - last)
                        .takeIf { it == 0L }
                        ?.let { return@flow }
                    value = next
                }
            }.onEach {
                listeners.forEach { listener -> listener.onTick(it) }
            }.onCompletion {
                // Only a count-down that was not cancelled reports its end.
                if (it !is CancellationException) {
                    onFinish?.invoke()
                }
            }.collect()
        }
    }
}
