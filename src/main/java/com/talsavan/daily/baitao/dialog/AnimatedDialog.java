/*
 * Shows one image in a full-screen dialog with a transparent window and keeps the image pulsing. A
 * tap on the image can be routed to a caller's listener. The constructor inflates the layout,
 * sizes the window and starts the animation before returning, so setOnPulseClick only attaches the
 * tap handler and can be chained right after construction.
 */
package com.talsavan.daily.baitao.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.SingleImageBinding;

public class AnimatedDialog extends BaseDialog {

    SingleImageBinding binding;

    public AnimatedDialog(Context context) {
        super(context);

        binding = SingleImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Scales from 100% to 110% about the view centre, using a 0.5 relative pivot on both axes.
        // With REVERSE and INFINITE repeat, it grows for 500 ms, shrinks for 500 ms and loops with
        // no end.
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.1f,
                1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);        //设置动画持续时间
        scale.setRepeatMode(Animation.REVERSE);
        scale.setInterpolator(new LinearInterpolator());
        scale.setRepeatCount(ValueAnimator.INFINITE);
        binding.imageView.startAnimation(scale);
    }

    /**
     * A null listener makes the tap a no-op. The dialog is not dismissed here, so closing it is
     * left to the listener's onConfirm.
     */
    private void onAnimatedClick(DialogListener l, View view) {
        if (l != null) {
            l.onConfirm(this);
        }
    }

    public AnimatedDialog setOnPulseClick(final DialogListener l) {

        binding.imageView.setOnClickListener(clicked -> onAnimatedClick(l, clicked));

        return this;
    }
}
