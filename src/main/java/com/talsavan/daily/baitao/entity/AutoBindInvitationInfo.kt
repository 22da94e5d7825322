/*
 * Holds an invitation-code binding result parsed by Gson. The JSON key "message" is stored in the
 * property named massage.
 */
package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

/**
 *JsonBody	邀请码绑定结果
 *  { "success": "true"
 *    "message": ""
 *  }
 */


data class AutoBindInvitationInfo(
        @SerializedName("success") val success:Boolean = false,
        @SerializedName("message") val massage:String? =""
){
    override fun toString(): String {
        return "AutoBindInvitationInfo(success=$success, massage=$massage)"
    }
}
