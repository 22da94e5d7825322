/*
 * CheckInInfo maps one check-in entry from JSON: a date string, a Long amount and an integer
 * state.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class CheckInInfo(
    @SerializedName("date") val date: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("state") val state: Int,
)
