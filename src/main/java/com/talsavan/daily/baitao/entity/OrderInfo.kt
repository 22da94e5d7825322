/*
 * Holds one order as parsed by Gson and lets it be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so both must change together or every later field shifts.
 * Nullable numbers and the Boolean travel as a presence flag (0 or 1) followed by the value.
 * Strings rely on Parcel's own null handling. Nested Specification entries are written inline
 * through their own writeToParcel and rebuilt through their CREATOR.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("userPhone")
    val userPhone: Long?,
    @SerializedName("orderCode")
    val orderCode: String?,
    @SerializedName("deposit")
    val deposit: Long?,
    @SerializedName("finalPayment")
    val finalPayment: Long?,
    @SerializedName("trackingNumber")
    val trackingNumber: String?,
    @SerializedName("logisticsCompany")
    val logisticsCompany: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("payType")
    val payType: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("deliveryTime")
    val deliveryTime: String?,
    @SerializedName("productId")
    val productId: Long?,
    @SerializedName("productUrl")
    val productUrl: String?,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("price")
    val price: Long?,
    @SerializedName("discountPrice")
    val discountPrice: Long?,
    @SerializedName("productNum")
    val productNum: Int?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("specifications")
    val specifications: List<Specification>?,
    @SerializedName("payTime")
    val payTime: String?,
    @SerializedName("shippingAddress")
    val shippingAddress: String?,
    @SerializedName("endTime")
    val endTime: Long?,
    @SerializedName("source")
    val source: Int?,
    @SerializedName("shared")
    val isShared: Boolean?,
    @SerializedName("deductionProportion")
    val deductionProportion: Double?,
    @SerializedName("depositPayable")
    val depositPayable: Long?,
    @SerializedName("fundStatus")
    val fundStatus: Int?,
    @SerializedName("drainage")
    val drainage: String?,
    @SerializedName("buyCodes")
    val buyCodes: List<String>,
    var serverTime: Long
) : Parcelable {

    // Key/value pair of an order's specification; key is private, so only value is readable from
    // outside, yet both are parceled, key first.
    data class Specification(
        @SerializedName("key")
        private val key: String,
        @SerializedName("value")
        val value: String
    ) : Parcelable {

        /**
         * Reads key then value, matching writeToParcel; the non-null assertions throw if either
         * string was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(key)
            out.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Specification> {
                override fun createFromParcel(parcel: Parcel): Specification {
                    return Specification(parcel)
                }

                override fun newArray(size: Int): Array<Specification?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Every nullable value is preceded by an int flag; 0 means the value is null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Reached only when the presence flag is non-zero, so a list written as null comes
            // back null while an empty list comes back empty.
            val mSpecifications = mutableListOf<Specification>()
            // The count int is read once, when the range is built, and exactly that many key/value
            // pairs are then consumed; for example, two entries were written as 1, 2, key, value,
            // key, value.
            for (i in 0 until parcel.readInt()) {
                mSpecifications.add(Specification.CREATOR.createFromParcel(parcel))
            }
            mSpecifications
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readLong()
    )

    // Maps the numeric status 1 to 8 to a lowercase label, so 3 gives "post"; a null status or any
    // other code gives an empty string.
    fun getStatusLabel() = when (status) {
        1 -> "drawn"
        2 -> "award"
        3 -> "post"
        4 -> "received"
        5 -> "share"
        6 -> "not_award"
        7 -> "cancel"
        8 -> "expired"
        else -> ""
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in the exact order the Parcel constructor reads them; flags is passed down
    // only to the nested specifications.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable property is copied to a local first so Kotlin can smart-cast it to
        // non-null for the primitive write; a null writes only the 0 flag, so no value slot
        // follows it.
        val idHolder = id
        if (idHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(idHolder)
        }
        // Strings go straight through without a flag, since Parcel records a null string itself
        // and readString returns it as null.
        out.writeString(userName)
        val userPhoneHolder = userPhone
        if (userPhoneHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(userPhoneHolder)
        }
        out.writeString(orderCode)
        val depositHolder = deposit
        if (depositHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(depositHolder)
        }
        val finalPaymentHolder = finalPayment
        if (finalPaymentHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(finalPaymentHolder)
        }
        out.writeString(trackingNumber)
        out.writeString(logisticsCompany)
        val statusHolder = status
        if (statusHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(statusHolder)
        }
        val payTypeHolder = payType
        if (payTypeHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(payTypeHolder)
        }
        out.writeString(createTime)
        out.writeString(deliveryTime)
        val productIdHolder = productId
        if (productIdHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(productIdHolder)
        }
        out.writeString(productUrl)
        out.writeString(productName)
        val priceHolder = price
        if (priceHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(priceHolder)
        }
        val discountPriceHolder = discountPrice
        if (discountPriceHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(discountPriceHolder)
        }
        val productNumHolder = productNum
        if (productNumHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productNumHolder)
        }
        out.writeString(period)
        // The list layout is flag, size, then each entry's key and value, which the constructor's
        // let block reads back in that order.
        val specHolder = specifications
        if (specHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(specHolder.size)
            specHolder.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(payTime)
        out.writeString(shippingAddress)
        val endTimeHolder = endTime
        if (endTimeHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endTimeHolder)
        }
        val sourceHolder = source
        if (sourceHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sourceHolder)
        }
        // The Boolean is stored as a flag followed by 1 or 0, so true becomes 1, 1 and false
        // becomes 1, 0; the reader turns any non-zero second int back into true.
        val sharedHolder = isShared
        if (sharedHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (sharedHolder) 1 else 0)
        }
        val deductionProportionHolder = deductionProportion
        if (deductionProportionHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(deductionProportionHolder)
        }
        val depositPayableHolder = depositPayable
        if (depositPayableHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(depositPayableHolder)
        }
        val fundStatusHolder = fundStatus
        if (fundStatusHolder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fundStatusHolder)
        }
        out.writeString(drainage)
        // Written without a presence flag because the property is non-null; the reader rebuilds it
        // with createStringArrayList and asserts non-null.
        out.writeStringList(buyCodes)
        // serverTime is a plain long and the final value, so the constructor reads it last.
        out.writeLong(serverTime)
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on OrderInfo, which
    // the Parcelable contract requires; it delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel)
        }

        /**
         * Supplies the typed array Android needs when unparceling arrays of orders; every slot
         * starts null.
         */
        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }

}
