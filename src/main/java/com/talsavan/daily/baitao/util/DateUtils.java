package com.talsavan.daily.baitao.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in the device's time zone.
 */
public class DateUtils {

    /**
     * The day of the time, e.g. "2024-05-01"; used as the key of per-day counters.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A recorded time expires when its day is over.
     */
    public static boolean isExpired(long millis) {
        return !TextUtils.equals(formatDate(millis), formatDate(System.currentTimeMillis()));
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A time sent as a millisecond string is formatted; any other text is kept as it is.
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(time));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
