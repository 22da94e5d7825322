/*
 * Gson-mapped banner entry linking a product to its image, status and sort value.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class BannerData (
    @SerializedName("id")
    val _id: String? = "",
    @SerializedName("productId")
    private val _productId: String? = "",
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("bannerPhoto")
    val bannerPhoto: String? = null,
    @SerializedName("bannerStatus")
    val bannerStatus: Int = 0,
    @SerializedName("sort")
    val sort: Int = 0
) {
    /**
     * Falls back to an empty string when the JSON product id is null.
     */
    val productId: String
        get() = _productId.orEmpty()
}
