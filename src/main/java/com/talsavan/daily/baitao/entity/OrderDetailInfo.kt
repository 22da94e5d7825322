/*
 * Holds an order's details as parsed by Gson, plus two locally set times used for a countdown. The
 * countdown ends at a start point three days before endTime. serverTime and updateLocalTime must
 * be set together, with updateLocalTime taken from SystemClock.elapsedRealtime() when serverTime
 * is known. Only then can remainingTime subtract the local time elapsed since the server time was
 * recorded.
 */
package com.talsavan.daily.baitao.entity

import android.os.SystemClock
import com.google.gson.annotations.SerializedName

data class OrderDetailInfo(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("mainPhoto")
    val mainPhoto: String? = null,

    @SerializedName("price")
    val price: Long? = null,

    @SerializedName("realPrice")
    val realPrice: Long? = null,

    @SerializedName("num")
    val num: Int? = null,

    @SerializedName("earnestPrice")
    val earnestPrice: Long? = null,

    @SerializedName("finalPrice")
    val finalPrice: Long? = null,

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("fundStatus")
    val fundStatus: Int? = null,

    @SerializedName("timeout")
    val timeout: Long? = null,

    @SerializedName("deductionProportion")
    val deductionProportion: Double? = null,

    @SerializedName("period")
    val period: String? = null,

    @SerializedName("shared")
    val shared: Boolean? = null,

    @SerializedName("lotteryTime")
    val lotteryTime: String? = null,

    @SerializedName("specifications")
    val specifications: List<String>? = null,

    @SerializedName("productId")
    val productId: Long? = null,

    @SerializedName("source")
    val source: Int? = null,

    @SerializedName("endTime")
    val endTime: Long? = null,

    @SerializedName("drainage")
    val drainage: String? = null,

    @SerializedName("buyCodes")
    val buyCodes: List<String>? = null,

    @SerializedName("virtualOrderId")
    val virtualOrderId: String? = null,

    var serverTime: Long = 0,

    var updateLocalTime: Long = 0
) {

    // three days before the end time, in milliseconds
    val startTime get() = endTime?.let { it - 3 * 24 * 60 * 60 * 1000L } ?: 0L

    // For example, take endTime 1,000,000,000, which gives startTime 740,800,000. With serverTime
    // 700,000,000 and 5,000 ms elapsed since updateLocalTime, the result is 40,795,000 ms. If
    // endTime is null, startTime is 0, so a positive serverTime makes the result negative. The
    // value shrinks on every read, because elapsedRealtime keeps advancing.
    val remainingTime: Long get() = startTime - serverTime - (SystemClock.elapsedRealtime() - updateLocalTime)

    override fun toString(): String {
        // Two labels differ from the property names: shared prints as isShared and productId
        // prints as skuId.
        return "OrderDetailInfo(id=$id, name=$name, mainPhoto=$mainPhoto, price=$price, realPrice=$realPrice, num=$num, earnestPrice=$earnestPrice, finalPrice=$finalPrice, status=$status, fundStatus=$fundStatus, timeout=$timeout, deductionProportion=$deductionProportion, period=$period, isShared=$shared, lotteryTime=$lotteryTime, specifications=$specifications, skuId=$productId, source=$source, endTime=$endTime, drainage=$drainage, buyCodes=$buyCodes, virtualOrderId=$virtualOrderId, serverTime=$serverTime, updateLocalTime=$updateLocalTime)"
    }

}
