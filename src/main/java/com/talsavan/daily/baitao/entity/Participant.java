/*
 * One lottery participant with profile, purchase codes and product, plus a test for an object that
 * carries none of its descriptive data.
 */
package com.talsavan.daily.baitao.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Participant {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("shared")
    public int shared;

    @SerializedName("level")
    public int level;

    @SerializedName("amount")
    public long amount;

    @SerializedName("period")
    public String period;

    @SerializedName("buyCode")
    public ArrayList<String> buyCode;

    @SerializedName("product")
    public Sku product;

    @SerializedName("userId")
    public long userId;

    @SerializedName("userName")
    public String userName;

    /**
     * Returns a fresh instance with every field at its default, which isBlank reports as blank.
     */
    public static Participant create() {
        return new Participant();
    }

    // 是否是空白对象
    public boolean isBlank() {
        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(avatar) && product == null && TextUtils.isEmpty(period)) {
            if (buyCode == null || buyCode.size() == 0) {
                return true;
            }
        }
        return false;
    }
}
