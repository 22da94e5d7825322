/*
 * Models a product parsed by Gson and passed between Android components as a Parcelable. Raw
 * server fields stay private where the class wraps them: nullable strings come out as empty
 * strings, 0/1 integers as booleans, and derived getters pick the link to open, format prices
 * through CommonUtils and string resources, and substitute a default deposit. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with nullable Int and
 * list fields preceded by a 0/1 presence flag, and actionType comes last because it lives outside
 * the primary constructor.
 */
package com.talsavan.daily.baitao.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.util.CommonUtils
import kotlinx.parcelize.parcelableCreator

/**
 * # 商品sku
 */
class Sku(
    /** [ ] # 商品id */
    @SerializedName(value = "id", alternate = ["productId"])
    private var productId: String? = null,

    /** [ ] # 商品名称 */
    @SerializedName(value = "name", alternate = ["productName"])
    val productName: String? = null,

    /**
     * [ ] # 商品主图
     */
    @SerializedName(value = "photo", alternate = ["productPhotoUrl"])
    val productPhotoUrl: String? = null,

    /** [ ] # 闪购抢购价 */
    @SerializedName("snapUpPrice")
    val snapUpPrice: Long = 0,

    /** [ ] # 商品正常售价 */
    @SerializedName("price")
    val price: Long = 0,

    @SerializedName("discountPrice")
    val discountPrice: Long = 0,

    /** [ ] # 闪购状态 */
    @SerializedName("snapUpStatus")
    var snapUpStatus: Int = 0,

    /** [ ] # 闪购进行中的 跟团人数 */
    @SerializedName("userNum")
    val userNum: Long = 0,

    /** [ ] # 商品多图 */
    @SerializedName("photos")
    val photos: List<String>? = null,

    /** [ ] # 闪购活动 时间段 */
    @SerializedName("period")
    private var period: String? = null,

    /** [ ] # 是否收藏 （1代表收藏，0代表未收藏） */
    @SerializedName("hasFavories")
    private var hasFavories: Int = 0,

    /** [ ] # 抢购后返回的优惠码 */
    @SerializedName("buyCode")
    var buyCode: List<String>? = null,

    /** [ ] # 抢购后跳转 商品购买页面的url */
    @SerializedName("orderUrl")
    private var orderUrl: String? = null,

    /** [ ] # 闪购活动的抢购状态 */
    @SerializedName("orderStatus")
    private var orderStatus: Int = 0,

    /** [ ] # 商品跳转返利地址 */
    @SerializedName("couponUrl")
    private var couponUrl: String? = null,

    @SerializedName("status")
    val skuStatus: Int = 0,

    /** [ ] # 商品来源 */
    @SerializedName("source")
    val source: Int? = null,

    /** [ ] # 优惠券 */
    @SerializedName("coupon")
    val coupon: Long = 0,

    /** [ ] # 订单id */
    @SerializedName("orderId")
    private val orderId: Long = 0,

    /** [ ] # 商品描述图片列表 */
    @SerializedName("detailPhotos")
    val detailPhotos: List<String>? = null,

    /** [ ] # 规格列表 */
    @SerializedName("specifications")
    val specifications: List<SkuAttrsGroup>? = null,


    /** [ ] 是否是微信粉丝 */
    @SerializedName("wechatFansTag")
    private var wechatFansTag: Int? = null,

    /** 定金 */
    @SerializedName("bargainMoney")
    private var deposit: Long = 0,

    @SerializedName("detailVideos")
    val detailVideos: String? = null,

    @SerializedName("detailVideosPhoto")
    val detailVideosPhoto: String? = null,

    /** 销量*/
    @SerializedName("sellCount")
    val sellCount: Long = 0

    ) : Parcelable {

    // Returns "" rather than null when neither the id key nor its alternate productId was present.
    fun getProductId(): String {
        return productId.orEmpty()
    }



    fun getPeriod(): String {
        return period.orEmpty()
    }

    // The argument order must mirror writeToParcel field for field; a Parcel has no keys, so
    // reordering either side shifts every later value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().let {
            // Presence flag for source: 0 means writeToParcel stored null, otherwise the Int
            // follows, so the pair 1, 7 reads back as 7.
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            // Specifications arrive as a flag, a count, then that many SkuAttrsGroup records, each
            // read by its parcelize creator; a flag of 0 restores null rather than an empty list.
            if (it == 0) {
                null
            } else {
                val length = parcel.readInt()
                val result = ArrayList<SkuAttrsGroup>(length)
                for (i in 0 until length) {
                    result.add(parcelableCreator<SkuAttrsGroup>().createFromParcel(parcel))
                }
                result
            }
        },
        parcel.readInt().let {
            // Same flag-then-value scheme as source, here for wechatFansTag.
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    ) {
        // actionType is a body property, not a constructor parameter, so it is set after the
        // primary constructor runs, from the final int that writeToParcel writes.
        actionType = parcel.readInt()
    }

    // Formats the snap-up price through CommonUtils and the unit_with_int string resource; reading
    // it needs App.instance to be available.
    val snapUpPriceText: String
        get() = App.instance.getString(
            R.string.unit_with_int,
            CommonUtils.formatPrice(snapUpPrice)
        )


    // True only for the exact value 4; a null source gives false.
    val source4: Boolean
        get() = source == 4

    fun getOrderUrl(): String {
        return orderUrl.orEmpty()
    }

    fun getCouponUrl(): String {
        return couponUrl.orEmpty()
    }

    // Null or any value other than 1 reads as false.
    val hasWechatFansTag:Boolean get() = wechatFansTag == 1

    // Prefers couponUrl and falls back to orderUrl when couponUrl is null, empty or whitespace,
    // since the getters turn null into "" before isBlank runs. Example: couponUrl " " with
    // orderUrl "a" gives "a".
    val actionUrl: String
        get() = if (getCouponUrl().isBlank()) getOrderUrl() else getCouponUrl()

    /** 1 opens actionUrl as an app link, 2 as a mini program, anything else in the browser. */
    @SerializedName("actionType")
    var actionType: Int = 0

    // Only a stored 1 reads as true, so any other server value such as 2 reads false; the setter
    // writes back strictly 1 or 0.
    var isFavorite: Boolean
        get() = hasFavories == 1
        set(value) {
            hasFavories = if (value) 1 else 0
        }

    // Zero or negative deposits count as none, the same cases in which depositText shows its
    // default.
    val hasDeposit: Boolean
        get() = deposit > 0L

    /** 定金未设置时按 990 分显示 */
    val depositText: String
        get() = CommonUtils.formatPrice(if (deposit <= 0L) 990L else deposit)

    // Only snapUpStatus 2 counts; snapUpStatus is a var, so the result can change after parsing.
    val isSnapUpActive: Boolean get() = snapUpStatus == 2

    // Compares every constructor field, private ones included, but not actionType, so two
    // instances that differ only there are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sku) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productPhotoUrl != other.productPhotoUrl) return false
        if (snapUpPrice != other.snapUpPrice) return false
        if (price != other.price) return false
        if (discountPrice != other.discountPrice) return false
        if (snapUpStatus != other.snapUpStatus) return false
        if (userNum != other.userNum) return false
        if (photos != other.photos) return false
        if (period != other.period) return false
        if (hasFavories != other.hasFavories) return false
        if (buyCode != other.buyCode) return false
        if (orderUrl != other.orderUrl) return false
        if (orderStatus != other.orderStatus) return false
        if (couponUrl != other.couponUrl) return false
        if (skuStatus != other.skuStatus) return false
        if (source != other.source) return false
        if (coupon != other.coupon) return false
        if (orderId != other.orderId) return false
        if (detailPhotos != other.detailPhotos) return false
        if (specifications != other.specifications) return false
        if (wechatFansTag != other.wechatFansTag) return false
        if (deposit != other.deposit) return false
        if (detailVideos != other.detailVideos) return false
        if (detailVideosPhoto != other.detailVideosPhoto) return false
        if (sellCount != other.sellCount) return false
        return true
    }

    // Covers the same fields as equals; hashCode on nullable strings and on wechatFansTag resolves
    // to Kotlin's Any?.hashCode extension, which gives 0 for null, so no null check is written
    // there.
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productPhotoUrl.hashCode()
        result = 31 * result + snapUpPrice.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + discountPrice.hashCode()
        result = 31 * result + snapUpStatus
        result = 31 * result + userNum.hashCode()
        result = 31 * result + (photos?.hashCode() ?: 0)
        result = 31 * result + period.hashCode()
        result = 31 * result + hasFavories
        result = 31 * result + (buyCode?.hashCode() ?: 0)
        result = 31 * result + orderUrl.hashCode()
        result = 31 * result + orderStatus
        result = 31 * result + couponUrl.hashCode()
        result = 31 * result + skuStatus
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + coupon.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (detailPhotos?.hashCode() ?: 0)
        result = 31 * result + (specifications?.hashCode() ?: 0)
        result = 31 * result + wechatFansTag.hashCode()
        result = 31 * result + deposit.hashCode()
        result = 31 * result + detailVideos.hashCode()
        result = 31 * result + detailVideosPhoto.hashCode()
        result = 31 * result + sellCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Sku(_id=$productId, name=$productName, photo=$productPhotoUrl, snapUpPrice=$snapUpPrice, price=$price, discountPrice=$discountPrice, snapUpStatus=$snapUpStatus, userNum=$userNum, photos=$photos, _period=$period, _collect=$hasFavories, buyCode=$buyCode, _orderUrl=$orderUrl, orderStatus=$orderStatus, _couponUrl=$couponUrl, skuStatus=$skuStatus, source=$source, coupon=$coupon, orderId=$orderId, detailPhotos=$detailPhotos, specifications=$specifications, wechatFansTag=$wechatFansTag, _deposit=$deposit, detailVideos=$detailVideos, detailVideosPhoto=$detailVideosPhoto, sellCount=$sellCount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes in the order the Parcel constructor reads; nullable strings and string lists go in
    // directly because Parcel marks null for them itself, while nullable Ints and the
    // SkuAttrsGroup list get an explicit 0/1 flag first.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productPhotoUrl)
        parcel.writeLong(snapUpPrice)
        parcel.writeLong(price)
        parcel.writeLong(discountPrice)
        parcel.writeInt(snapUpStatus)
        parcel.writeLong(userNum)
        parcel.writeStringList(photos)
        parcel.writeString(period)
        parcel.writeInt(hasFavories)
        parcel.writeStringList(buyCode)
        parcel.writeString(orderUrl)
        parcel.writeInt(orderStatus)
        parcel.writeString(couponUrl)
        parcel.writeInt(skuStatus)
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(source)
        }
        parcel.writeLong(coupon)
        parcel.writeLong(orderId)
        parcel.writeStringList(detailPhotos)
        // Writes the flag, the size, then each item inline through its own writeToParcel, matching
        // the loop in the Parcel constructor.
        if (specifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specifications.size)
            specifications.forEach {item ->
                item.writeToParcel(parcel, flags)
            }
        }
        if (wechatFansTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // wechatFansTag is a var, so the compiler cannot smart-cast it after the null check
            // and !! is required; source, a val, needs none.
            parcel.writeInt(wechatFansTag!!)
        }
        parcel.writeLong(deposit)
        parcel.writeString(detailVideos)
        parcel.writeString(detailVideosPhoto)
        parcel.writeLong(sellCount)
        parcel.writeInt(actionType)
    }

    // Named CREATOR so the Android framework finds it when unparceling; it hands the Parcel to the
    // Parcel constructor.
    companion object CREATOR : Parcelable.Creator<Sku> {
        override fun createFromParcel(parcel: Parcel): Sku {
            return Sku(parcel)
        }

        override fun newArray(size: Int): Array<Sku?> {
            return arrayOfNulls(size)
        }
    }


}
