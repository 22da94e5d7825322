/*
 * One reward task with progress counters; it maps its status and type codes to a drawable and a
 * localized description.
 */
package com.talsavan.daily.baitao.entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.talsavan.daily.baitao.R;

public class TaskItem {
    @SerializedName("currentTimes")
    public int currentTimes;
    @SerializedName("level")
    public int level;
    @SerializedName("rewardNum")
    public int rewardNum;
    @SerializedName("status")
    public int status;
    @SerializedName("targetTimes")
    public int targetTimes;
    @SerializedName("taskType")
    public int taskType;

    /**
     * Exact equality: currentTimes above targetTimes, e.g. 4 of 3, is not complete.
     */
    public boolean isComplete() {
        return targetTimes == currentTimes;
    }

    /**
     * Needs both finished progress and status 1.
     */
    public boolean isClaimable() {
        return isComplete() && status == 1;
    }


    /**
     * Status 0 and 2 get mipmap icons; 1 returns 0, which names no resource; any other code falls
     * back to a drawable.
     */
    public int getStatusIcon() {
        if (status == 0) {
            return R.mipmap.icon_finish_status_not_completed;
        } else if (status == 1) {
            return 0;
        } else if (status == 2) {
            return R.mipmap.icon_finish_status_completed;
        }

        // icon for any other status
        return R.drawable.ic_task_status_other;
    }

    /**
     * Types 0 and 1 format targetTimes into the string, e.g. 3 for three invites; any other type
     * gets a fixed string with no count.
     */
    public String getTaskText(Context ctx) {
        if (taskType == 0) {
            return ctx.getString(R.string.invite_to_register_with_count_holder, targetTimes);
        } else if (taskType == 1) {
            return ctx.getString(R.string.invite_to_pay_vip_with_count_holder, targetTimes);
        } else {
            return ctx.getString(R.string.share_to_earn_points);
        }
    }

}
