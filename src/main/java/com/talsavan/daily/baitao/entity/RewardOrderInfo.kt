/*
 * Describes one reward order as Gson parses it: a nested MyInfo with id, name and avatar, a
 * prizeList of Sku items, the amount, a status code, the period and a lottery code. Every field
 * has an empty or zero default, which applies when the JSON leaves it out.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

// 奖励订单详细信息
data class RewardOrderInfo(
        @SerializedName("myInfo")
        val myInfo: MyInfo = MyInfo(),
        @SerializedName("prizeList")
        val prizeList: List<Sku> = listOf(),
        @SerializedName("amount")
        val amount: Long = 0,
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("period")
        val period: String = "",
        @SerializedName("lotteryCode")
        val lotteryCode: String = ""
) {
    data class MyInfo(
            @SerializedName("id")
            val id: Long = 0,
            @SerializedName("name")
            val name: String = "",
            @SerializedName("avatar")
            val avatar: String = ""
    )

}
