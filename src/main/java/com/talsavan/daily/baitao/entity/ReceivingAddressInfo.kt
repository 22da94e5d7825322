/*
 * Holds one delivery address, which Gson maps from JSON and Android passes between components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, and CREATOR reads them back
 * through ReceivingAddressCreator in that same order. Adding or reordering a field therefore means
 * changing both classes together.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 收货地址详细信息
data class ReceivingAddressInfo(
        @SerializedName("id")
        val id: Long,
        @SerializedName("receiverNumber")
        var receiverNumber: String,
        @SerializedName("receiverName")
        var receiverName: String,
        @SerializedName("receiverProvince")
        var receiverProvince: String,
        @SerializedName("receiverCity")
        var receiverCity: String,
        @SerializedName("receiverRegion")
        var receiverRegion: String,
        @SerializedName("receiverStreet")
        var receiverStreet: String,
        @SerializedName("receiverAddressDetail")
        var receiverAddressDetail: String,
        @SerializedName("isDefault")
        var isDefault: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivingAddressInfo> = ReceivingAddressCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(receiverNumber)
        out.writeString(receiverName)
        out.writeString(receiverProvince)
        out.writeString(receiverCity)
        out.writeString(receiverRegion)
        out.writeString(receiverStreet)
        out.writeString(receiverAddressDetail)
        // isDefault is written as 1 or 0, and the creator reads it back with a non-zero check.
        out.writeInt(if (isDefault) 1 else 0)
    }
}
