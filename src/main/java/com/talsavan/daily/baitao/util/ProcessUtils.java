/*
 * Finds the current process name and decides whether it is the app's main process or a named
 * sub-process. On Android P and later, getProcessName uses the platform call. On older versions it
 * matches its pid against the running processes and caches a found name in cachedProcessName.
 */
package com.talsavan.daily.baitao.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.List;

public class ProcessUtils {
    private static String cachedProcessName;

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The platform call answers directly, so no cache is used on these versions.
            return Application.getProcessName();
        }

        if (TextUtils.isEmpty(cachedProcessName)) {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
            if (processList != null && !processList.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo item : processList) {
                    if (item.pid == pid) {
                        // Only a found name is cached. The "unknown" and package-name fallbacks
                        // are recomputed on every call.
                        return cachedProcessName = item.processName;
                    }
                }

                return "unknown";
            }
            // With no process list, the package name is returned. isMainProcess then treats that
            // as main when no sub-process name is expected.
            return context.getPackageName();
        }

        return cachedProcessName;
    }

    public static boolean isMainProcess(Context context, @Nullable String expectProcessName) {
        String processName = getProcessName(context);
        Log.e("TAG","============= processName = "+processName);
        final String packageName = context.getPackageName();
        // An empty name, or one that does not start with the package name, makes the method return
        // true.
        if (TextUtils.isEmpty(processName) || !processName.startsWith(packageName)) {
            return true;
        }

        if (expectProcessName == null) {
            return packageName.equals(processName);
        }

        // Sub-process names take the "package:suffix" form. For example, with package p and
        // expectProcessName "push", only "p:push" matches.
        return (packageName + ":" + expectProcessName).equals(processName);
    }
}
