/*
 * PayResult maps a payment response, and isSuccess reads its status code.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class PayResult(
    @SerializedName("id") val id: String = "",
    @SerializedName("amount") val amount: Long = 0,
    @SerializedName("status") val status: Int = 0, // 1=success
    @SerializedName("errMsg") val errMsg: String? = null,
){
    /**
     * The result is true only when status is 1; the default 0 and every other code count as
     * failure.
     */
    val isSuccess get() = status == 1
}
