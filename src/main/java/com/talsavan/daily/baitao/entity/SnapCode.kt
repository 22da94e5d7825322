/*
 * Purchase-code reply with one buyCode, defaulting to "", and an optional list.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class SnapCode(
    @SerializedName("buyCode")
    val buyCode: String = "",
    @SerializedName("buyCodeList")
    val buyCodeList: List<String>? = null
)
