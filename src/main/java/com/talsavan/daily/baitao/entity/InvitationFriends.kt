/*
 * Holds a Gson-parsed invitation record: a reward amount, name, code and download link, the number
 * of friends to invite against the number already invited, and the invited friends as nested
 * Friend entries. Both classes give value equality over every mapped field, with hashes that agree
 * with it, so instances can be compared or kept in hash-based collections.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

/**
 * 邀请好友
 */
class InvitationFriends {

    /** # 金额 */
    @SerializedName("amount") val amount: Int = 0

    /** # 名称 */
    @SerializedName(value = "name") val name: String? = null

    @SerializedName(value = "code") val code: String? = null

    @SerializedName(value = "downloadUrl") val downloadUrl: String? = null

    /** # 需要邀请的好友数 */
    @SerializedName(value = "needInvitCount") val needInvitCount: Int = 0

    /**
     * Stands on its own; nothing here checks it against needInvitCount or the size of invits.
     */
    @SerializedName(value = "alreadyInvitCount") val alreadyInvitCount: Int = 0

    /**
     * Null when the key is absent, which differs from an empty list; equality and hashing treat
     * null and empty as different.
     */
    @SerializedName(value = "invits") val invits: List<Friend>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvitationFriends) return false

        if (amount != other.amount) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (downloadUrl != other.downloadUrl) return false
        if (needInvitCount != other.needInvitCount) return false
        if (alreadyInvitCount != other.alreadyInvitCount) return false
        if (invits != other.invits) return false

        return true
    }

    /**
     * Folds fields in the same order as equals with multiplier 31, where null strings and a null
     * list add 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = amount
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        result = 31 * result + needInvitCount
        result = 31 * result + alreadyInvitCount
        result = 31 * result + (invits?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InvitationFriends(amount=$amount, name=$name, code=$code, downloadUrl=$downloadUrl, needInvitCount=$needInvitCount, alreadyInvitCount=$alreadyInvitCount, invits=$invits)"
    }


    class Friend {

        @SerializedName(value = "avatar") val avatar: String? = null

        @SerializedName(value = "name") val name: String? = null

        /**
         * Private and exposed read-only through isSuccess; Gson still fills it by reflection from
         * the success key, and it stays false when the key is missing.
         */
        @SerializedName(value = "success") private val success: Boolean = false

        val isSuccess: Boolean
            get() = success

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Friend) return false

            if (avatar != other.avatar) return false
            if (name != other.name) return false
            if (success != other.success) return false

            return true
        }

        override fun hashCode(): Int {
            var result = avatar?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (if (success) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Friends(avatar=$avatar, name=$name, success=$success)"
        }
    }
}
