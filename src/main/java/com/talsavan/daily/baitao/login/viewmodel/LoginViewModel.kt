/*
 * Holds the LiveData that login screens observe and forwards each request to LoginRepository,
 * which writes the result into the matching holder. The holders live as long as the view model, so
 * a result that arrives during a configuration change reaches the recreated screen.
 */
package com.talsavan.daily.baitao.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.MessageCode
import com.talsavan.daily.baitao.entity.WechatUserInfo

class LoginViewModel : ViewModel() {
    val bindPhoneLiveData = MutableLiveData<MessageCode.BindPhoneInfo?>()

    override fun onCleared() {
        super.onCleared()
    }

    private val logoutLiveData = MutableLiveData<Boolean?>()

    fun bindPhone(phone: String, code: String) {
        LoginRepository.bindPhone(bindPhoneLiveData, phone, code)
    }

    fun logout() {
        LoginRepository.logoutRequest(logoutLiveData)
    }

    val phoneCheckLiveData = MutableLiveData<MessageCode?>()

    private val wechatResult = MutableLiveData<WechatUserInfo?>()

    /**
     * Exposed as read-only LiveData, so only the repository callback writes the login result.
     */
    fun getWechatResult(): LiveData<WechatUserInfo?> = wechatResult

    fun loginWithCode(code: String) {
        LoginRepository.login(wechatResult, code)
    }

    /**
     * Results arrive in phoneCheckLiveData, which BindNumberActivity observes for its sent and
     * failed toasts.
     */
    fun checkPhone(phone: String) {
        LoginRepository.checkPhone(phoneCheckLiveData, phone)
    }
}
