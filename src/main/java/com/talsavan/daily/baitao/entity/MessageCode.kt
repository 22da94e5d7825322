/*
 * JSON reply saying whether a message was sent, with its text; the nested BindPhoneInfo reports
 * phone-binding success and, unlike the outer class, allows a null message.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class MessageCode(
    @SerializedName("isSend")
    val isSend: Boolean = false,
    @SerializedName("message")
    val message: String = ""
) {

    data class BindPhoneInfo(
        @SerializedName("success")
        val success: Boolean = false,
        @SerializedName("message")
        val message: String? = ""
    )
}
