/*
 * Gson target carrying a task record id and its reward number.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class TaskRecord {
    @SerializedName("rewardNum")
    public int rewardNum;
    @SerializedName("taskRecordId")
    public long taskRecordId;
}
