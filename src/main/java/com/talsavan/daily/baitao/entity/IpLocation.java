/*
 * Gson target for an IP lookup result: the address, its ISP and its place from country down to
 * county, all as strings.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class IpLocation {

    /**
     * Boxed, so an absent or null isChina key stays null instead of defaulting to false.
     */
    @SerializedName("isChina")
    public Boolean isChina;

    @SerializedName("area")
    public String area;

    @SerializedName("ip")
    public String ip;

    @SerializedName("city")
    public String city;

    @SerializedName("county")
    public String county;

    @SerializedName("isp")
    public String isp;

    @SerializedName("province")
    public String province;

    @SerializedName("country")
    public String country;
}
