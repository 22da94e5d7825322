/*
 * ExpressInfo maps a shipment record from JSON, and its data list holds ExpressDetail entries with
 * per-entry text and times.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers must handle a missing order, tracking
 * number, state or detail list.
 */
data class ExpressInfo(
    @SerializedName("orderId") val orderId: Long? = null,
    @SerializedName("trackingNumber") val trackingNumber: String? = null,
    @SerializedName("shippingAddress") val shippingAddress: String? = null,
    @SerializedName("state") val state: Int? = null,
    @SerializedName("logisticsCompany") val logisticsCompany: String? = null,
    @SerializedName("data") val data: MutableList<ExpressDetail>? = null,
) {
    /**
     * The three strings default to empty but stay nullable and mutable, so a JSON null can still
     * replace the empty default.
     */
    data class ExpressDetail(
        @SerializedName("context") var context: String? = "",
        @SerializedName("time") var time: String? = "",
        @SerializedName("ftime") var ftime: String? = "",
    )
}
