/*
 * Gson target for stock counts, with left and total as ints and status as a string.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class StockStatus {

    @SerializedName("left")
    public int left;

    @SerializedName("total")
    public int total;

    @SerializedName("status")
    public String status;
}
