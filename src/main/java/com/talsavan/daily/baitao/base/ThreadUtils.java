/*
 * Static access to a main-thread handler and a single background handler thread. Each is created
 * on first use.
 */
package com.talsavan.daily.baitao.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executors;

/**
 * Threading helper class.
 */
public class ThreadUtils {

    private static Handler mainHandler;
    private static Handler workHandler;

    static {
        Executors.newCachedThreadPool();
    }

    private static void initMainHandler() {
        if (mainHandler == null) {
            // Bound to the main looper, so posted runnables run on the UI thread.
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static void initWorkHandler() {
        if (workHandler == null) {
            // A HandlerThread is started before getLooper is called, because getLooper blocks
            // until the thread's looper exists. Priority 4 is just below Java's normal priority of
            // 5.
            HandlerThread thread = new HandlerThread("internal");
            thread.setPriority(4);
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
    }

    public static Handler getMainHandler() {
        initMainHandler();
        return mainHandler;
    }

    public static void postDelayed(Runnable runnable, int delayMillis) {
        initMainHandler();
        // Runs the runnable on the UI thread after the delay.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayedOnWorker(Runnable runnable, int delayMillis) {
        initWorkHandler();
        workHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Only removes runnables from the main handler, not from the worker handler.
     */
    public static void removeCallbacks(Runnable runnable) {
        initMainHandler();
        mainHandler.removeCallbacks(runnable);
    }
}
