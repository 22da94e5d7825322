/*
 * Rebuilds a ReceivingAddressInfo from a Parcel by reading a long, seven strings and an int in the
 * same order ReceivingAddressInfo.writeToParcel writes them. The int becomes isDefault, true for
 * any non-zero value.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcel
import android.os.Parcelable

internal class ReceivingAddressCreator : Parcelable.Creator<ReceivingAddressInfo> {
    override fun createFromParcel(parcel: Parcel): ReceivingAddressInfo {
        // Each !! throws NullPointerException if the parcel holds a null string at that position.
        return ReceivingAddressInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<ReceivingAddressInfo?> {
        return arrayOfNulls(size)
    }
}
