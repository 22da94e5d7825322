/*
 * Gson target for a shipping order with its ids, buyer contact, address and status.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class ShippingOrder {

    @SerializedName("payOrderId")
    public String payOrderId;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("skuId")
    public String skuId;

    /**
     * Filled from the JSON key pkg.
     */
    @SerializedName("pkg")
    public String packageName;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userPhone")
    public String userPhone;

    @SerializedName("orderCode")
    public String orderCode;

    /**
     * Boxed Long, so an absent amount stays null rather than 0; unboxing it without a check would
     * throw.
     */
    @SerializedName("amount")
    public Long amount;

    @SerializedName("userName")
    public String userName;

    @SerializedName("status")
    public int status;

    @SerializedName("shippingAddress")
    public String shippingAddress;

}
