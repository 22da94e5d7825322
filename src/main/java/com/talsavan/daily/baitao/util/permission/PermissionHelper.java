package com.talsavan.daily.baitao.util.permission;

import android.app.Activity;

public class PermissionHelper {

    /**
     * Called when the permission request (code 102) returns. This version keeps no pending
     * permission action, so there is nothing to resume.
     */
    public static void onResultReceived(Activity activity) {
    }
}
