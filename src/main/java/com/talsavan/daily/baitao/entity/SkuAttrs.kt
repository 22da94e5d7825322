/*
 * Describes one product attribute option parsed by Gson and carried between Android components as
 * a Parcelable. Its six fields are written and read in one fixed order, all as nullable strings
 * except the trailing validCode int, and equality and hashing cover all six.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * # 商品sku属性
 */
class SkuAttrs(
    /** [ ] # ID */
    @SerializedName("id")
    private var attrId: String? = null,

    /** [ ] ## 属性名称 */
    @SerializedName("elementDescribe")
    val attrName: String? = null,

    /**
     * [ ] ## 属性类型id
     */
    @SerializedName("typeId")
    private var typeId: String? = null,

    /** [ ] ## 商品id */
    @SerializedName("productId")
    private var productId: String? = null,

    /** [ ] ## 商品图片 */
    @SerializedName("photoUrl")
    val photoUrl: String? = null,

    @SerializedName("validCode")
    private var validCode: Int = 0

) : Parcelable {


    /**
     * Returns "" instead of null when the id key was absent.
     */
    fun getAttrId(): String {
        return attrId.orEmpty()
    }


    /**
     * Reads in exactly writeToParcel's order; readString yields null where a null was written, so
     * nullable fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attrId)
        parcel.writeString(attrName)
        parcel.writeString(typeId)
        parcel.writeString(productId)
        parcel.writeString(photoUrl)
        parcel.writeInt(validCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the raw private fields, so a null attrId differs from an empty one even though
     * getAttrId returns "" for both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkuAttrs) return false
        if (attrId != other.attrId) return false
        if (attrName != other.attrName) return false
        if (typeId != other.typeId) return false
        if (productId != other.productId) return false
        if (photoUrl != other.photoUrl) return false
        if (validCode != other.validCode) return false
        return true
    }

    /**
     * Nullable fields use Kotlin's Any?.hashCode extension, which gives 0 for null, and validCode
     * is added as it is.
     */
    override fun hashCode(): Int {
        var result = attrId.hashCode()
        result = 31 * result + attrName.hashCode()
        result = 31 * result + typeId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + photoUrl.hashCode()
        result = 31 * result + validCode
        return result
    }

    override fun toString(): String {
        return "SkuAttrs(_id=$attrId, attrName=$attrName, _typeId=$typeId, _productId=$productId, photoUrl=$photoUrl, validCode=$validCode)"
    }

    /**
     * Named CREATOR so the framework locates it when unparceling; newArray returns an array of
     * nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<SkuAttrs> {
        override fun createFromParcel(parcel: Parcel): SkuAttrs {
            return SkuAttrs(parcel)
        }

        override fun newArray(size: Int): Array<SkuAttrs?> {
            return arrayOfNulls(size)
        }
    }


}
