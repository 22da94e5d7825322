/*
 * Gson maps JSON keys id, amount and cost here; only cost is reassignable.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class CoinExchangeItem(
    @SerializedName("id") val id: Long,
    @SerializedName("amount") val amount: Long,
    @SerializedName("cost") var cost: Int,
)
