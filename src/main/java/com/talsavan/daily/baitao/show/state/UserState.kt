/*
 * One TaskState is kept for the process. Its progress and completion are worked out again from the
 * task LiveData's current value on every call, while the red-dot flag is a plain field that reset
 * clears.
 */
package com.talsavan.daily.baitao.show.state

import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager

// 旧版用户/任务状态入口：登录状态与任务列表来自 TaskPopupManager，红点只在本次运行中记住
object UserState {
    private val taskState = TaskState()

    @JvmStatic
    fun isLoggedIn(): Boolean = TaskPopupManager.isLoggedIn()

    @JvmStatic
    fun getTaskState(): TaskState = taskState

    class TaskState {
        private var redDotShown = false

        /**
         * A null LiveData value counts as an empty list, giving progress -1 and not completed.
         * isCompleted also requires a non-empty list, because all is true on an empty one.
         */
        private fun tasks() = TaskPopupManager.getInstance().tasksLiveData.value.orEmpty()

        /** 最后一个已完成任务的下标；一个都没完成时为 -1。 */
        fun getProgress(): Int = tasks().indexOfLast { it.isComplete }

        fun isCompleted(): Boolean = tasks().let { it.isNotEmpty() && it.all { task -> task.isComplete } }

        fun isRedDotShown(): Boolean = redDotShown

        fun markRedDotShown() {
            redDotShown = true
        }

        fun reset() {
            redDotShown = false
        }
    }
}
