/*
 * PaymentRecordInfo maps a page of payment entries from JSON, together with a separate Long
 * totalAmount.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class PaymentRecordInfo(
    @SerializedName("list") val list: List<PaymentData>,
    @SerializedName("totalAmount") val totalAmount: Long,
) {
    /**
     * Each entry carries its own id, name, Long amount, createTime string, integer action code and
     * the orderId it belongs to.
     */
    data class PaymentData(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("amount") val amount: Long,
        @SerializedName("createTime") val createTime: String,
        @SerializedName("action") val action: Int,
        @SerializedName("orderId") val orderId: Long,
    )
}
