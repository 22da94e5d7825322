/*
 * WithdrawalItem maps one withdrawal option: an action code, a Long amount and an invitCount.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class WithdrawalItem(
    @SerializedName("action") val action: Int,
    @SerializedName("amount") val amount: Long,
    @SerializedName("invitCount") val invitCount: Int,
)
