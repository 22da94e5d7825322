/*
 * Holds one product entry from a home search result, filled by Gson from JSON keys matching each
 * field; only discountPrice is nullable, so a missing discount stays null instead of zero.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class HomeSearchSku (
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("photo")
    val photo: String = "",
    @SerializedName("purchasedCount")
    val purchasedCount: Long = 0,
    @SerializedName("price")
    val price: Long = 0,
    @SerializedName("discountPrice")
    val discountPrice: Long? = null,
    @SerializedName("snapUpPrice")
    val snapUpPrice: Long = 0
)
