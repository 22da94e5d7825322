/*
 * QueryUsersInfo maps a user profile from JSON, including invitation details and several Long
 * balance fields.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class QueryUsersInfo(
    @SerializedName("userId") val userId: Long,
    @SerializedName("name") val name: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("invitationUserId") val invitationUserId: String,
    @SerializedName("invited") val invited: Boolean,
    @SerializedName("amount") var amount: Long,
    @SerializedName("quickAmount") val quickAmount: Long,
    @SerializedName("address") val address: String?,
    @SerializedName("pushId") val pushId: String?,
    @SerializedName("cashAmount") val cashAmount: Long,
    @SerializedName("baitaoCoinAmount") val baitaoCoinAmount: Long,
)
