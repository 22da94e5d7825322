/*
 * Gson target pairing a reward value with an integer state code.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class RewardState {
    @SerializedName("reward")
    public long reward;

    @SerializedName("state")
    public int state;
}
