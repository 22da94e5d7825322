/*
 * Converts between dp, sp and pixels, and reads the screen width and the status bar height.
 * Methods without a Context use the App singleton's resources and need it to exist; the others use
 * the given context's display metrics.
 */
package com.talsavan.daily.baitao.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.talsavan.daily.baitao.App;

public class DisplayUtils {

    public static int dipToPx(float dipValue) {
        // The applyDimension result is truncated, whereas dpToPx rounds. For example, 1.7dp at
        // density 2.75 gives 4.675, which becomes 4 here and 5 in dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                App.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density; // 设备像素密度
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度(Dp)
     */
    public static int getScreenWidthDp(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Rounds to whole dp. For example, 1080px at density 3.0 gives 360.
        return pxToDp(ctx, dm.widthPixels); // 屏幕宽度（dp）
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidthPx() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name. The result stays 0 when the resource is not
        // found.
        int resourceId = App.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = App.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * px转dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density; // 设备像素密度
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 110px at density 3.0 gives 36.67 and returns 37.
        return (int) (pxValue / scale + 0.5f);
    }
    public static int spToPx(float spValue) {
        // SP conversion follows the user's font scale and truncates in the same way as dipToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                App.getInstance().getResources().getDisplayMetrics());
    }
}
