/*
 * Holds a WeChat user's access token, name, sex and avatar as parsed by Gson. Sex is a non-null
 * Int that defaults to 0.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

data class WechatUserInfo(
  @SerializedName("accessToken")
  val accessToken: String? = null,

  @SerializedName("name")
  val name: String? = null,

  @SerializedName("sex")
  val sex: Int = 0,

  @SerializedName("avatar")
  val avatar: String? = null
) {
  /**
   * The output lists all four fields, including the full access token.
   */
  override fun toString(): String {
    return "WechatUserInfo(accessToken=$accessToken, name=$name, sex=$sex, avatar=$avatar)"
  }
}
