/*
 * Stateless static helpers for number and price formatting, random strings, foreground and
 * time-of-day checks, and the current-activity check. selectAndSort reorders jackpot users so that
 * those whose first buy code matches come first. isBaseActivityShowing reads whatever
 * CurrentActivityHolder holds at the moment of the call.
 */
package com.talsavan.daily.baitao.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.talsavan.daily.baitao.base.BaseActivity;
import com.talsavan.daily.baitao.base.CurrentActivityHolder;
import com.talsavan.daily.baitao.entity.LotteryOverview;
import com.talsavan.daily.baitao.launch.SplashActivity;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CommonUtils {


    public static String formatOneDecimal(int v) {
        // Treats the int as tenths, so 123 becomes "12.3". String.format uses the default locale,
        // so the decimal separator can be a comma.
        return String.format("%.1f", v / 10.f);
    }

    public static String randomString(int length){
        String str="ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz_";
        StringBuilder strBuilder = new StringBuilder();
        Random random = new Random();

        for (int i = 0; i < length; i++) {
            // Each position is drawn independently, so repeated characters are possible. A length
            // of 0 returns an empty string.
            strBuilder.append(str.charAt(random.nextInt(63)));
        }
        return strBuilder.toString();
    }

    public static boolean isAppInBackground(Context context) {
        String mPackageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // Only the entry whose process name equals the package name is checked. Any importance
        // other than foreground counts as background, and if no entry matches the method returns
        // false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(mPackageName)) {
                Logger.debug("此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.debug("处于后台" + appProcess.processName);
                    return true;
                } else {
                    Logger.debug("处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    public static boolean isLateNight() {
        long currentTimeMillis = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        // True from 20:00 until midnight in the default time zone. Early-morning hours return
        // false.
        return calendar.get(Calendar.HOUR_OF_DAY) >= 20;
    }

    public static boolean isBaseActivityShowing() {
        Activity currentActivity = CurrentActivityHolder.INSTANCE.get();
        // False when nothing is held, when the current screen is not a BaseActivity, and when it
        // is SplashActivity.
        return currentActivity instanceof BaseActivity && !(currentActivity instanceof SplashActivity);
    }

    public static String formatPrice(long coin) {
        // The input is in hundredths, and "#.##" drops trailing zeros. For example, 150 gives
        // "1.5" and 100 gives "1".
        return new DecimalFormat("#.##").format(coin / 100f);
    }

    public static String ellipsizeText(String text) {
        // Keeps the first five characters and appends "...". The text must be non-null.
        if (text.length() > 5) {
            return text.substring(0, 5) + "...";
        }

        return text;
    }

    public static void selectAndSort(List<LotteryOverview.JackpotUser> list, String code){
        if(list == null || TextUtils.isEmpty(code)){
            return;
        }
        for(int i = 0; i < list.size(); i++){
            // Only the first buyCode entry is compared, so every user needs a non-empty buyCode
            // list.
            if(TextUtils.equals(list.get(i).buyCode.get(0), code)){
                list.get(i).extra = 1;
            }else{
                list.get(i).extra = 0;
            }
        }
        // 根据extra重新排序，匹配的在前，不匹配的在后
        Collections.sort(list, (b1, b2) -> {
            return Integer.compare(b2.extra, b1.extra);// respond to descending order
        });
    }
}
