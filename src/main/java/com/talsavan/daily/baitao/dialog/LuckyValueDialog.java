/*
 * Full-screen prompt on a transparent window with a close view and an open button. The open button
 * finishes the hosting activity when the context is one, starts LuckyValueActivity with the same
 * context and then dismisses. The close view only dismisses.
 */
package com.talsavan.daily.baitao.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.LuckyValueBinding;
import com.talsavan.daily.baitao.home.luckyvalue.LuckyValueActivity;

public class LuckyValueDialog extends BaseDialog {

    LuckyValueBinding binding;

    public LuckyValueDialog(Context context) {
        super(context);

        binding = LuckyValueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        binding.closeView.setOnClickListener(this::onCloseClick);

        binding.openButton.setOnClickListener(v -> onOpenLuckyValueClick(context, v));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * finish only marks the activity to close, so the same context can still start
     * LuckyValueActivity afterwards. A non-Activity context skips the finish and only starts the
     * activity.
     */
    private void onOpenLuckyValueClick(Context context, View v) {

        if (context instanceof Activity) {
            ((Activity) context).finish();
        }

        LuckyValueActivity.start(context);

        dismiss();
    }
}
