/*
 * Gson target holding a reward amount, a current value and a numeric reward type code.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @SerializedName("amount")
    public long amount;

    @SerializedName("current")
    public long current;

    @SerializedName("rewardType")
    public int rewardType;
}
