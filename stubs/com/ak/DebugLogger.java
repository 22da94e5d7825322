// Stand-in for the vendor debug logger com.ak.DebugLogger: writes to logcat.
package com.ak;

import android.util.Log;

public class DebugLogger {
    public static void d(String msg) { Log.d("DebugLogger", String.valueOf(msg)); }
}
