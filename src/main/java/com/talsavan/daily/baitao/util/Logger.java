/*
 * Static logging front end whose default tag is "Hunter". debug, info and debugAll route to
 * logDebug and logInfo, whose bodies are empty, so only error writes to the system log.
 */
package com.talsavan.daily.baitao.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Hunter";

    public static void debug(String message) {
        logDebug(TAG, message);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, Log.getStackTraceString(t));
    }

    public static void info(String message) {
        logInfo(TAG, message);
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void debugAll(final Object... args) {
        // Joins each argument's string form, each followed by a space. Null arguments append
        // "null".
        StringBuilder sb = new StringBuilder();
        for (Object one : args) {
            sb.append(one).append(" ");
        }
        logDebug(TAG, sb.toString());
    }
}
