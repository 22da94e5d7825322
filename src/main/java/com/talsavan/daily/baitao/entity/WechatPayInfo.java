/*
 * Gson target for payment parameters, all kept as strings including timestamp, with the JSON key
 * noncestr mapped to nonceStr.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class WechatPayInfo {
    @SerializedName("payOrderId")
    public String payOrderId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("partnerId")
    public String partnerId;
    @SerializedName("prepayId")
    public String prepayId;
    @SerializedName("extPackage")
    public String extPackage;
    @SerializedName("noncestr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("sign")
    public String sign;
}
