/*
 * Pairs a page of participants with a lottery deadline and works out the time left from the server
 * clock plus local elapsed time.
 */
package com.talsavan.daily.baitao.entity;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

public class CountdownInfo {
    /**
     * 信息列表
     */
    @SerializedName("infoList")
    public PagedList<Participant> infoList;
    /**
     * 开奖倒计时(时间戳)
     */
    @SerializedName("lotteryTimeStamp")
    public long lotteryTimeStamp;
    /**
     * 本地开始计时时的系统时间: {@link SystemClock#elapsedRealtime()}
     */
    public long localElapsedTime;
    public long serverTime;

    /**
     * 获取剩余时间
     */
    public long getRemainingTime() {
        // The server-side gap (lotteryTimeStamp minus serverTime) minus the local milliseconds
        // since localElapsedTime. For example, 1,000,000 − 940,000 − 20,000 = 40,000.
        // elapsedRealtime ignores wall-clock changes, and the result goes negative once the
        // deadline passes.
        return lotteryTimeStamp - serverTime - (SystemClock.elapsedRealtime() - localElapsedTime);
    }
}
