package com.talsavan.daily.baitao.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class CachedContent {
    /**
     * Room assigns the id on insert while it is 0; the JSON key is "id".
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    public long recordId;

    @SerializedName("content")
    @ColumnInfo(name = "content")
    public String content;
}
