/*
 * Gson-mapped result of a withdrawal request: success flag, message, record id, amount and status
 * code, all declared non-null.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class WithdrawalInfo (
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("status")
    val status: Int
)
