/*
 * DetailBannerData holds an optional video URL and an optional image URL; both default to null.
 */
package com.talsavan.daily.baitao.entity

data class DetailBannerData(
    val videoUrl: String? = null,
    val imageUrl: String? = null
)
