package com.talsavan.daily.baitao.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.MessageCode

/**
 * Holds one result LiveData per ViewModel instance. LoginRepository writes the request results
 * into these.
 */
class LoginViewModel : ViewModel() {
    val bindPhoneLiveData = MutableLiveData<MessageCode.BindPhoneInfo?>()

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Private, so no caller can observe the logout result.
     */
    private val logoutLiveData = MutableLiveData<Boolean?>()

    fun bindPhone(phone: String, code: String) {
        LoginRepository.bindPhone(bindPhoneLiveData, phone, code)
    }

    fun logout() {
        LoginRepository.logoutRequest(logoutLiveData)
    }

    val phoneCheckLiveData = MutableLiveData<MessageCode?>()

    fun checkPhone(phone: String) {
        LoginRepository.checkPhone(phoneCheckLiveData, phone)
    }
}
