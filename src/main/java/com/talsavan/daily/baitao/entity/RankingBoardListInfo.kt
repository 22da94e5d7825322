/*
 * RankingBoardListInfo maps a ranking for one period string, holding a list of RankingBoardItem
 * entries.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class RankingBoardListInfo(
    @SerializedName("period") val period: String,
    @SerializedName("list") val list: List<RankingBoardItem>,
) {
    /**
     * Each item pairs a user's id, name and avatar with an integer times count and an integer
     * rank.
     */
    data class RankingBoardItem(
        @SerializedName("userId") val userId: Long,
        @SerializedName("userName") val userName: String,
        @SerializedName("avatar") val avatar: String,
        @SerializedName("times") val times: Int,
        @SerializedName("rank") val rank: Int,
    )
}
