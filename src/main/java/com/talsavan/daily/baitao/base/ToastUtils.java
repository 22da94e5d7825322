/*
 * Shows toasts from any caller through the application context, using a custom layout with a
 * single text view. One variant centres the toast on screen and one keeps the default position.
 */
package com.talsavan.daily.baitao.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.R;

public class ToastUtils {
    public static void showToastRes(int resId) {
        String text = App.getInstance().getString(resId);
        // The resource is resolved through the App singleton, so the text follows the
        // application's locale.
        showShortToast(text);
    }

    public static void showShortToast(String text) {
        // Despite the method name, this passes Toast.LENGTH_LONG.
        showCustomToast(text, Toast.LENGTH_LONG);
    }

    public static void showCustomToast(final String text, int length) {
        Context appContext = App.getInstance().getApplicationContext();
        Toast mToast = Toast.makeText(appContext, text, length);
        // The text is set on the custom layout's view, because that view replaces the toast's
        // default one.
        View layout = LayoutInflater.from(appContext).inflate(R.layout.custom_toast, null);
        TextView tv = layout.findViewById(R.id.text);
        tv.setText(text);
        mToast.setView(layout);
        // Centres the toast with no offset.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Same custom layout and long duration as showCustomToast, but it keeps the default gravity.
     */
    public static void showCompactToast(String text) {
        Context appContext = App.getInstance().getApplicationContext();
        Toast mToast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
        View layout = LayoutInflater.from(appContext).inflate(R.layout.custom_toast, null);
        TextView tv = layout.findViewById(R.id.text);
        tv.setText(text);
        mToast.setView(layout);
        mToast.show();
    }
}
