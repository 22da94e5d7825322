/*
 * Flat push payload parsed by Gson and marked Serializable, so it can travel through standard Java
 * serialization.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushInfo implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("orderId")
    public long orderId;
    @SerializedName("probability")
    public int probability;
    @SerializedName("productId")
    public long productId;
    @SerializedName("productImg")
    public String productImg;
    @SerializedName("invitAvatar")
    public String invitAvatar;
    @SerializedName("invitedAvatar")
    public String invitedAvatar;
    @SerializedName("invitedName")
    public String invitedName;
    @SerializedName("period")
    public String period;
    /**
     * The JSON key starts with a capital S; the field name differs only in case.
     */
    @SerializedName("Specifications")
    public String specifications;
    /**
     * remainTime and times are kept as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("remainTime")
    public String remainTime;
    @SerializedName("productName")
    public String productName;
    @SerializedName("times")
    public String times;
}
