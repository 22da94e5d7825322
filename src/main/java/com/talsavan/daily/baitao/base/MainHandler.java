/*
 * Static shortcuts that delegate to ThreadUtils for the main-thread handler and for delayed posts;
 * this class keeps no state of its own.
 */
package com.talsavan.daily.baitao.base;

import android.os.Handler;

/**
 * The main-thread handler, shared with ThreadUtils.
 */
public class MainHandler {

    public static Handler getHandler() {
        return ThreadUtils.getMainHandler();
    }

    public static void postDelayed(Runnable runnable, int delayMillis) {
        ThreadUtils.postDelayed(runnable, delayMillis);
    }
}
