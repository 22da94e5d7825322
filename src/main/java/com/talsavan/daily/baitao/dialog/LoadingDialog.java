/*
 * Shows a non-cancelable, wrap-content loading dialog with an animated GIF, and the dialog
 * dismisses itself ten seconds after each start. onStart schedules that timeout on the main thread
 * and onStop clears it, so a dialog hidden early leaves no pending dismiss behind.
 */
package com.talsavan.daily.baitao.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.LoadingBinding;

public class LoadingDialog extends BaseDialog {

    LoadingBinding binding;

    /**
     * Bound to the main looper, so the delayed dismiss always runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable dismissTask = this::dismiss;

    public LoadingDialog(Activity activity, boolean darkMode) {
        super(activity);

        binding = LoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Glide refuses to load into a destroyed activity, so the GIF is loaded only while the
        // activity is alive. Otherwise the image is left empty.
        if (activity != null && !activity.isDestroyed()) {
            Glide.with(activity).asGif().load(R.drawable.loading_me).into(binding.loadingImage);
        }

        setCancelable(false);


        // In dark mode the window dim is removed and the text is black. Otherwise the default dim
        // stays and the text is white.
        if (darkMode) {

            getWindow().setDimAmount(0);
            binding.loadingText.setTextColor(0xFF000000);

        } else {
            binding.loadingText.setTextColor(0xFFFFFFFF);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.postDelayed(dismissTask, 10000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A null token removes every callback and message posted to this handler, including
        // dismissTask.
        handler.removeCallbacksAndMessages(null);
    }
}
