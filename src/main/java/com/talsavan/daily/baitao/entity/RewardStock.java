/*
 * Gson target for a reward pool's total, remaining count, per-item amount and type code, all ints.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class RewardStock {
    @SerializedName("amount")
    public int amount;
    @SerializedName("left")
    public int left;
    @SerializedName("rewardType")
    public int rewardType;
    @SerializedName("total")
    public int total;
}
