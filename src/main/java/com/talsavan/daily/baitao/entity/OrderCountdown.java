/*
 * Gson target pairing an order id and product URL with a countdown value, all read as-is.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class OrderCountdown {
    @SerializedName("countDown")
    public long countDown;
    @SerializedName("productUrl")
    public String productUrl;
    @SerializedName("orderId")
    public long orderId;
}
