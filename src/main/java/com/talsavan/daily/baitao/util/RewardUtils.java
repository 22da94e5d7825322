package com.talsavan.daily.baitao.util;

import android.text.TextUtils;

import com.talsavan.daily.baitao.entity.HeadInfoResponse;

import java.util.Collections;
import java.util.List;

public class RewardUtils {

    /**
     * Puts the draws whose first code is the winning code first; the others keep their order.
     */
    public static void sortHistories(List<HeadInfoResponse.History> histories, String winCode) {
        if (histories == null || TextUtils.isEmpty(winCode)) {
            return;
        }
        Collections.sort(histories, (h1, h2) -> Boolean.compare(isWin(h2, winCode), isWin(h1, winCode)));
    }

    private static boolean isWin(HeadInfoResponse.History history, String winCode) {
        return history.codes != null && !history.codes.isEmpty() && TextUtils.equals(history.codes.get(0), winCode);
    }

    public static String formatTime(long time) {
        return DateUtils.formatTime(time);
    }

    public static String formatTime(String time) {
        return DateUtils.formatTime(time);
    }
}
