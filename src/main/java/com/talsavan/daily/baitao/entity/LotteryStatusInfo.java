/*
 * Interprets the numeric lottery and prize status codes of one period through small boolean
 * checks.
 */
package com.talsavan.daily.baitao.entity;

import com.google.gson.annotations.SerializedName;

public class LotteryStatusInfo {
    @SerializedName("lotteryStatus")
    public int lotteryStatus;
    @SerializedName("period")
    public String period;
    @SerializedName("prizeStatus")
    public int prizeStatus;

    /**
     * -1 is the only prizeStatus value treated as absent; 0 and 1 map to unclaimed and won below.
     */
    public boolean hasPrizeStatus() {
        return prizeStatus != -1;
    }

    /**
     * Only status 1 counts as opened.
     */
    public boolean isLotteryOpened() {
        return 1 == lotteryStatus;
    }

    public boolean isPrizeUnclaimed() {
        return prizeStatus == 0;
    }

    public boolean isPrizeWon() {
        return prizeStatus == 1;
    }
}
