/*
 * Generic page of items plus the next page index; Gson resolves T from the declaring field's type,
 * e.g. PagedList<Participant>.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedList<T> {
    @SerializedName("nextPageIndex")
    public int nextPageIndex;

    @SerializedName("list")
    public List<T> items;
}
