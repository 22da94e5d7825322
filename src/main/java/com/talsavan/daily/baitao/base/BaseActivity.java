/*
 * Base activity that sets up the status bar on creation and pairs page start and end analytics
 * with resume and pause. On each pause it reports how long the page stayed visible, as an event
 * named after the page. It also owns at most one loading dialog, which is replaced on each show
 * and dismissed on destroy. Subclasses adjust behaviour by overriding isFullScreen,
 * isLightStatusBarEnabled, getPageName and getExtraParams.
 */
package com.talsavan.daily.baitao.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.dialog.LoadingDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    private long startTime = 0;
    private final NumberFormat durationFormat = new DecimalFormat("#.##");
    LoadingDialog loadingDialog;

    /**
     * Builds the stay event from the time since the last onResume, then merges in the subclass's
     * extra params.
     */
    private void reportStay() {
        Map<String, Object> params = new HashMap<>();
        // Seconds with up to two decimals and no trailing zeros: 2000 ms gives "2", 1234 ms gives
        // "1.23".
        params.put("duration", durationFormat.format((System.currentTimeMillis() - startTime) / 1000f));
        Map<String, Object> extraParams = getExtraParams();
        if (extraParams != null) {
            // Extra params are added after duration, so an extra key named "duration" replaces the
            // measured value.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // A subclass called MainActivity, for example, reports the event "MainActivity_stay".
        AnalyticsTracker.logEvent(getPageName() + "_stay", params);
    }

    /**
     * Dismisses any dialog already shown before creating a new one, so the single loadingDialog
     * field always points at the latest dialog; it passes true where showDialog passes false.
     */
    public void showCancelableDialog() {
        dismissDialog();
        loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * 是否全屏显示
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 白色亮色的状态栏
     */
    protected boolean isLightStatusBarEnabled() {
        return true;
    }

    /**
     * 设置系统导航栏颜色
     *
     * @param color 颜色
     */
    protected void setNavigationBarColor2(@ColorInt int color) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        getWindow().setNavigationBarColor(color);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen pages get a transparent status bar drawn over the layout; other pages get
        // the themed status bar colour.
        if (isFullScreen()) {
            setFullScreen();
        } else {
            setStatusBarColor2(ContextCompat.getColor(this, R.color.window_status_bar));
        }
        // The light-status-bar flag only exists from API 23, which is why this call is gated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(isLightStatusBarEnabled());
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard and closes the dialog before the window goes away.
        KeyboardHelper.hideKeyboard(this);
        dismissDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.trackPageEnd(getApplicationContext(), getPageName());

        // startTime is set in onResume, so the duration covers only the latest resumed period.
        reportStay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackPageStart(getApplicationContext(), getPageName());

        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops the entry saved under this key, so that state is not handed to the activity when
        // it is recreated.
        if (outState != null) outState.remove("android:support:fragments");
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void setLightStatusBar(boolean dark) {
        View view = getWindow().getDecorView();
        if (dark) {
            view.setSystemUiVisibility(view.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            view.setSystemUiVisibility(view.getSystemUiVisibility()
                    & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }

    }

    protected void setFullScreen() {
        // Replaces all existing visibility flags with these two; onCreate may OR the
        // light-status-bar flag on afterwards.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        setStatusBarColor2(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色
     */
    protected void setStatusBarColor2(@ColorInt int color) {
        // setStatusBarColor needs API 21, so older devices keep their default colour.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        getWindow().setStatusBarColor(color);
    }

    public void showDialog() {
        dismissDialog();
        loadingDialog = new LoadingDialog(this, false);
        loadingDialog.show();
    }

    public void showToastRes(int resId) {
        ToastUtils.showToastRes(resId);
    }

    public void showToast(String tip) {
        ToastUtils.showShortToast(tip);
    }

    @Nullable
    public Map<String, Object> getExtraParams() {
        return null;
    }
}
