/*
 * Provides two device queries, the network operator code and whether a package is installed. Each
 * returns a fallback value rather than throwing.
 */
package com.talsavan.daily.baitao.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class PhoneUtils {
    public static String getNetworkOperator(Context context) {
        String mcc = null;
        // Any exception, or a missing TelephonyManager, leaves the result null.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                mcc = telephonyManager.getNetworkOperator();
            }
            Logger.debug("mcc:" + mcc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mcc;
    }

    public static boolean isPackageInstalled(Context context,String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException, which leaves packageInfo null and
            // makes the method return false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }



}
