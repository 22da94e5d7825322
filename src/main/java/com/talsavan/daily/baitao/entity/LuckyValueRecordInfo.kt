/*
 * One lucky-value record read from JSON: task code, creation time text and an integer amount.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class LuckyValueRecordInfo(
    @SerializedName("taskCode")
    val taskCode: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("amount")
    val amount: Int
)
