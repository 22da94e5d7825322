/*
 * Describes one prize entry with its item data, purchase codes, status codes and nested order
 * info, read from JSON by Gson and moved between components as a Parcelable. The constructor and
 * writeToParcel handle all eleven fields in the same order, and that order is the whole parcel
 * format.
 */
package com.talsavan.daily.baitao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrizeItem implements Parcelable {
    /**
     * The JSON id lands in itemId, kept apart from productId, which has its own key.
     */
    @SerializedName("id")
    public long itemId;
    @SerializedName("name")
    public String name;
    @SerializedName("photo")
    public String photo;
    @SerializedName("price")
    public long price;

    @SerializedName("buyCode")
    public List<String> buyCode;

    @SerializedName("status")
    public int status;

    @SerializedName("orderStatus")
    public int orderStatus;
    @SerializedName("prizeStatus")
    public int prizeStatus;
    @SerializedName("orderInfo")
    public OrderInfo orderInfo;

    @SerializedName("drainage")
    public String drainage;

    @SerializedName("productId")
    public long productId;

    /**
     * The order is itemId, name, photo, price, buyCode, three status ints, orderInfo, drainage,
     * productId. Inserting a field anywhere shifts every later read.
     */
    protected PrizeItem(Parcel in) {
        itemId = in.readLong();
        name = in.readString();
        photo = in.readString();
        price = in.readLong();
        buyCode = in.createStringArrayList();
        status = in.readInt();
        orderStatus = in.readInt();
        prizeStatus = in.readInt();
        // Uses OrderInfo's class loader to rebuild the nested parcelable; writeParcelable stores
        // null as a marker, so a null orderInfo reads back as null.
        orderInfo = in.readParcelable(OrderInfo.class.getClassLoader());
        drainage = in.readString();
        productId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(itemId);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeLong(price);
        dest.writeStringList(buyCode);
        dest.writeInt(status);
        dest.writeInt(orderStatus);
        dest.writeInt(prizeStatus);
        dest.writeParcelable(orderInfo, flags);
        dest.writeString(drainage);
        dest.writeLong(productId);
    }

    public static final Creator<PrizeItem> CREATOR = new Creator<PrizeItem>() {
        @Override
        public PrizeItem createFromParcel(Parcel in) {
            return new PrizeItem(in);
        }

        @Override
        public PrizeItem[] newArray(int size) {
            return new PrizeItem[size];
        }
    };
}
