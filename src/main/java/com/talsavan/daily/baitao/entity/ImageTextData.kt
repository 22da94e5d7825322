/*
 * Pairs an integer type tag with an optional, nullable string payload.
 */
package com.talsavan.daily.baitao.entity

data class ImageTextData (
    val type: Int = 0,
    val data: String? = null
)
