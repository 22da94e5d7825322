/*
 * Slide-animated, full-screen offer to receive a task after watching a full-screen ad. Tapping the
 * label logs a click and starts the ad. When the ad helper reports a stop, the task is handed to
 * TaskPopupManager.receiveTask together with this dialog. The second icon forwards its tap to the
 * label, and the first icon logs an event and dismisses.
 */
package com.talsavan.daily.baitao.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.ImageTextBinding3;
import com.talsavan.daily.baitao.entity.TaskItem;
import com.talsavan.daily.baitao.helper.AdHelper;
import com.talsavan.daily.baitao.helper.DefaultTipHelper;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;

public class TaskReceivableDialog extends BaseDialog {

    ImageTextBinding3 binding;

    public TaskReceivableDialog(Activity activity, TaskItem task) {
        super(activity);


        binding = ImageTextBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        getWindow().setWindowAnimations(R.style.dialog_slide_anim);

        binding.label.setOnClickListener(v -> onWatchAdClick(activity, task, v));
        binding.secondIcon.setOnClickListener(v -> onProxyClick(v));
        binding.firstIcon.setOnClickListener(v -> onCloseClick(v));
    }

    private void onWatchAdClick(Activity activity, TaskItem task, View v) {
        AnalyticsTracker.onEvent("task_receivable_ad_click");
        // The receive call is made from the tip helper's onStop, after super.onStop, so the task
        // is received only once the ad reports stopping. The dialog is not dismissed here but
        // passed along to receiveTask.
        AdHelper.instance.showFullScreenAd(activity, "YOUR_AD_PLACEMENT_ID", true, new DefaultTipHelper() {
            @Override
            public void onStop(String name) {
                super.onStop(name);
                TaskPopupManager.getInstance().receiveTask(activity, task, false, TaskReceivableDialog.this, null);
            }
        });
    }

    private void onProxyClick(View v) {
        // performClick runs the label's listener, so both views share one path and log the same
        // ad-click event.
        binding.label.performClick();
    }

    private void onCloseClick(View v) {
        AnalyticsTracker.onEvent("task_receivable_close_click");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        AnalyticsTracker.onEvent("task_receivable_dialog_show");

    }
}
