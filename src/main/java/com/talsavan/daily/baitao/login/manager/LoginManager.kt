/*
 * Singleton that exposes LoginRepository's login-state LiveData.
 */
package com.talsavan.daily.baitao.login.manager

import androidx.lifecycle.LiveData
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository

// 旧版登录状态入口，与 LoginRepository 同一份状态
object LoginManager {
    /**
     * JvmField lets Java read LoginManager.instance as a field.
     */
    @JvmField
    val instance = this

    fun getLoginState(): LiveData<Boolean> = LoginRepository.loggedInLiveData
}
