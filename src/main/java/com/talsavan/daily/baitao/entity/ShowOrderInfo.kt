package com.talsavan.daily.baitao.entity

import com.google.gson.annotations.SerializedName

// 晒单信息
data class ShowOrderInfo(
        @SerializedName("userId")
        val userId: Long = 0,
        @SerializedName("nickName")
        val nickName: String = "",
        @SerializedName("userPhoto")
        val userPhoto: String = "",
        @SerializedName("phaseNum")
        val phaseNum: String = "",
        @SerializedName("content")
        val content: String = "",
        @SerializedName("productPhotos")
        val productPhotos: Array<String> = arrayOf(),
        @SerializedName("productId")
        val productId: Long = 0L,
        @SerializedName("address")
        val address: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("snapUpPrice")
        val snapUpPrice: String = "",
        @SerializedName("price")
        val price: Long = 0,
        @SerializedName("discountPrice")
        val discountPrice: Long = 0,
        @SerializedName("photos")
        val photos: Array<String> = arrayOf(),
        @SerializedName("prizeNum")
        val prizeNum: String = "",
        @SerializedName("shareId")
        val shareId: Long = 0,
        @SerializedName("productStatus")
        val productStatus: Int = 0,
        @SerializedName("buyCodes")
        val buyCodes: Array<String> = emptyArray()
)
