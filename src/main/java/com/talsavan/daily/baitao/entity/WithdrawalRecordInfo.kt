/*
 * WithdrawalRecordInfo maps one withdrawal record with its id, status, creation time and amount.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class WithdrawalRecordInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: Int,
    @SerializedName("createTime") val createTime: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("failReason") val failReason: String,
)
