/*
 * Holds a user's id and avatar URL as parsed by Gson. Both are nullable, with defaults of 0 and an
 * empty string.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

/**
 *  头像信息
 *  { "userId": "", //用户id
 *    "avatar": ""  //头像
 *  }
 */
data class AvatarInfo(
        @SerializedName("userId") val userId: Long?=0,
        @SerializedName("avatar")val avatar: String?=""
) {


    override fun toString(): String {
        return "AvatarInfo(userId=$userId, avatar=$avatar)"
    }
}
