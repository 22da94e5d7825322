/*
 * Holds a tracking target made of a category, des and source type, each with a fixed default, plus
 * a settable url. Only url can change after construction, and equality and hashing cover all four
 * values.
 */
package com.talsavan.daily.baitao.entity

class TrackingInfo(

    private val category: String = "jump",

    private val des: String = "m",

    var url: String = "",

    private val sourceType: String = "PCUBE_CHANNEL"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingInfo) return false
        if (category != other.category) return false
        if (des != other.des) return false
        if (url != other.url) return false
        if (sourceType != other.sourceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + des.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + sourceType.hashCode()
        return result
    }

    override fun toString(): String {
        return ""
    }

}
