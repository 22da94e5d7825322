/*
 * Parcelable named group of SkuAttrs read from JSON, with the raw id kept private behind a
 * non-null accessor.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkuAttrsGroup(
    @SerializedName("typeName")
    val name: String? = null,
    @SerializedName("id")
    private val _id: String? = null,
    @SerializedName("typeValue")
    val attrs: List<SkuAttrs>? = null
) : Parcelable {
    /**
     * A null id reads as "".
     */
    val id: String
        get() = _id ?: ""
}
