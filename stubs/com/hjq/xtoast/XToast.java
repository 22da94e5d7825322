// Stand-in for XToast (com.hjq.xtoast, JitPack only): a floating window holding a content view, shown for a
// duration at a gravity and y offset, its content clickable; with the Application it is a global overlay.
package com.hjq.xtoast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class XToast {
    public interface OnClickListener {
        void onClick(XToast toast, View view);
    }

    private final WindowManager windowManager;
    private final FrameLayout decorView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelRunnable = this::cancel;
    private int duration;
    private boolean showing;

    /**
     * Every context gets an overlay window type here, so even an activity context needs the
     * overlay permission; the library's activity constructor instead puts the window in that
     * activity and needs none.
     */
    public XToast(Context application) {
        windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        decorView = new FrameLayout(application);
        params.width = params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    public XToast setContentView(View view) {
        decorView.removeAllViews();
        decorView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public XToast setDuration(int millis) { duration = millis; return this; }

    public XToast setGravity(int gravity) { params.gravity = gravity; return this; }

    public XToast setYOffset(int px) { params.y = px; return this; }

    public XToast setOnClickListener(OnClickListener listener) {
        View content = decorView.getChildAt(0);
        content.setOnClickListener(v -> listener.onClick(this, v));
        return this;
    }

    public XToast show() {
        try {
            if (showing) windowManager.updateViewLayout(decorView, params);
            else windowManager.addView(decorView, params);
            showing = true;
        } catch (RuntimeException e) {
            // Without the overlay permission (BadTokenException) the toast is not shown.
            e.printStackTrace();
        }
        handler.removeCallbacks(cancelRunnable);
        if (showing && duration > 0) handler.postDelayed(cancelRunnable, duration);
        return this;
    }

    public void cancel() {
        if (!showing) return;
        showing = false;
        windowManager.removeViewImmediate(decorView);
    }
}
