/*
 * Parcelable SKU read from JSON, holding prices, stock and product id, with nullable private ids
 * exposed as non-null strings. skuAttrNameConcat and skuPhoto lack SerializedName, so Gson matches
 * them by their own names.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkuInfo(
    @SerializedName("id")
    private var _id: String? = null,
    @SerializedName("skuId")
    private var _skuId: String? = null,
    @SerializedName("price")
    var price: Long = 0,
    @SerializedName("snapUpPrice")
    var snapUpPrice: Long = 0,
    @SerializedName("costPrice")
    var costPrice: Long = 0,
    @SerializedName("discountPrice")
    var discountPrice: Long = 0,
    @SerializedName("inventory")
    var inventory: Long = 0,
    @SerializedName("productId")
    var productId: Long = 0,
    var skuAttrNameConcat: String? = null,
    var skuPhoto: String? = null
) : Parcelable {
    /**
     * A null id reads as ""; setting writes straight to _id.
     */
    var id: String
        get() = _id ?: ""
        set(value) {
            _id = value
        }

    /**
     * A null skuId reads as "", and there is no setter.
     */
    val skuId: String
        get() = _skuId ?: ""
}
