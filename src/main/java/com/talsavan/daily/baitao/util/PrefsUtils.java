/*
 * Each method only delegates to AppSettings, so a value written here and the same setting read
 * through AppSettings are one entry.
 */
package com.talsavan.daily.baitao.util;

import android.text.TextUtils;

/**
 * The other version's preference names, kept in the same store under AppSettings' keys.
 */
public class PrefsUtils {

    public static boolean getBoolean(String key) {
        return AppSettings.getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        AppSettings.putBoolean(key, value);
    }

    public static void saveAccessToken(String token) {
        AppSettings.setToken(token);
    }

    /**
     * Logged in means AppSettings holds a non-empty token; a null or empty token both count as
     * logged out.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppSettings.getToken());
    }

    /**
     * Marking the guide as shown clears AppSettings' first-start flag.
     */
    public static void markGuideShown() {
        AppSettings.clearFirstStartApp();
    }

    public static String pushTimePoints() {
        return AppSettings.getPushTimePoints();
    }

    public static String outerSkuTimePoints() {
        return AppSettings.getOuterSkuTimePoints();
    }

    /**
     * The reward time points are AppSettings' outer reward time.
     */
    public static String rewardTimePoints() {
        return AppSettings.getOuterRewardTime();
    }
}
