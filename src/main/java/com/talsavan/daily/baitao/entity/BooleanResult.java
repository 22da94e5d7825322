/*
 * Gson target holding one success flag; an absent key leaves it false.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class BooleanResult {
    @SerializedName("success")
    public boolean success;
}
