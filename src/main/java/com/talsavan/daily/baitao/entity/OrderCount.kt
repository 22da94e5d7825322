/*
 * Order count per tag, where the JSON key "tag" fills the property tab.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class OrderCount(
    @SerializedName("tag")
    val tab: Int? = 0,
    @SerializedName("count")
    val count: Int? = 0
)
