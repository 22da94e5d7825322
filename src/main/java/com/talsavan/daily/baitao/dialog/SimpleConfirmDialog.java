/*
 * Non-cancelable yes/no dialog, 75% of the screen width and as tall as its content. Either button
 * dismisses it and reports the choice as a Boolean through the callback.
 */
package com.talsavan.daily.baitao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.callback.Callback2;

public class SimpleConfirmDialog extends Dialog {
    
    public SimpleConfirmDialog(@NonNull final Context context, @NonNull final Callback2<Boolean> callback) {
        super(context);
        setContentView(R.layout.simple_confirm_dialog);
        // For example, a 1080-pixel-wide display gives an 810-pixel dialog. The int cast drops any
        // fraction.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View denyView = findViewById(R.id.deny);
        View agreeView = findViewById(R.id.agree);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog closes before the caller reacts. Any tapped view other than agreeView
                // reports false.
                dismiss();
                if (v == agreeView) {
                    callback.call(Boolean.TRUE);
                } else {
                    callback.call(Boolean.FALSE);
                }
            }
        };
        denyView.setOnClickListener(clickListener);
        agreeView.setOnClickListener(clickListener);
    }
}
