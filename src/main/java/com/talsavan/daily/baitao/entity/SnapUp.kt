/*
 * Parcelable snap-up entry from JSON with a user's id, name, avatar, buy codes and snap-up time;
 * only userId is non-null.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnapUp(
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("buyCodes")
    val buyCodes: List<String>?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("snapUpTime")
    val snapUpTime: String?
) : Parcelable
