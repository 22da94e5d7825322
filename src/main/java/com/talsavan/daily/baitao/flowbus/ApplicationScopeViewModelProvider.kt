/*
 * Keeps one ViewModelStore for the whole process and hands out ViewModels from it, so each class
 * yields the same instance to every caller; FlowBus depends on this to share one FlowBusCore.
 */
package com.talsavan.daily.baitao.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.talsavan.daily.baitao.App

/**
 * 应用级别的ViewModeProvider
 *
 * 用于创建全局的[ViewModel]。
 * 把这个类放在这里，是因为FlowBus的实现需要用这个类
 *
 * 使用方法：
 *
 * ```
 * ApplicationScopeViewModelProvider.getViewModel(ApplicationViewModel::class.java)
 * ```
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * Built on first use, so App.getInstance() must already return the application when
     * getViewModel is first called.
     */
    private val applicationProvider: ViewModelProvider by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance())
        )
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return applicationProvider[modelClass]
    }
}
