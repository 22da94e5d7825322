// Stand-in for the JPush SDK's JPushInterface. The push service isn't rebuilt, so this device never registers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The id the push server gave this device: none, so empty as before registration. */
    public static String getRegistrationID(Context context) { return ""; }
}
