/*
 * Adds an optional buy code list to the payment fields; Gson fills the inherited fields too.
 */
package com.talsavan.daily.baitao.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WechatPayWithCodes extends WechatPayInfo {
    /**
     * May be null when the response has no buyCodeList key, so callers must check before
     * iterating.
     */
    @SerializedName("buyCodeList")
    @Nullable
    public List<String> buyCodeList;
}
