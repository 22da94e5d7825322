/*
 * Invitation details for one product read from JSON: the product's name and photo, the invitation
 * code and URL, and the list of friends invited. Each FriendsInfo holds an invited user's ids,
 * photo and name, plus an integer baiTaoPriceStatus.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class SkuInviteFriendsInfo(
    @SerializedName("productId")
    val productId: Long,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("invitationCode")
    val invitationCode: String,
    @SerializedName("invitationUrl")
    val invitationUrl: String,
    @SerializedName("invitationFriend")
    val invitationFriend: List<FriendsInfo>
) {
    /**
     * One entry of invitationFriend.
     */
    data class FriendsInfo(
        @SerializedName("id")
        val id: Long,
        @SerializedName("invitationUserId")
        val invitationUserId: Long,
        @SerializedName("invitationUserPhoto")
        val invitationUserPhoto: String,
        @SerializedName("invitationUserName")
        val invitationUserName: String,
        @SerializedName("baiTaoPriceStatus")
        val baiTaoPriceStatus: Int
    )
}
