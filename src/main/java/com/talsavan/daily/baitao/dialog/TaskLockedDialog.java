/*
 * Slide-animated, full-screen notice whose texts and analytics events are chosen by an int type.
 * Types 0 and 1 share the main text with different questions, and type 2 uses the catalog-locked
 * texts. Close and know both log a type-specific event and then dismiss. For type 2 during late
 * night, know also asks TaskPopupManager to refresh tasks first. The type is kept in a field for
 * show, while the click lambdas capture the constructor argument.
 */
package com.talsavan.daily.baitao.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.InfoRowBinding;
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager;
import com.talsavan.daily.baitao.util.CommonUtils;

public class TaskLockedDialog extends BaseDialog {

    InfoRowBinding binding;

    /**
     * Set once in the constructor and read by show to choose its display event.
     */
    private int type;

    public TaskLockedDialog(Context context, int type) {
        super(context);

        this.type = type;

        binding = InfoRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        getWindow().setWindowAnimations(R.style.dialog_slide_anim);

        // A type other than 0, 1 or 2 matches no case. The layout's default texts then stay, the
        // handlers log nothing but still dismiss, and show logs nothing.
        switch (type) {
            case 0:
                binding.secondText.setText(R.string.get_more_proxies);
                binding.thirdText.setText(R.string.get_more_proxies_question_2);
                break;
            case 1:
                binding.secondText.setText(R.string.get_more_proxies);
                binding.thirdText.setText(R.string.get_more_proxies_question_1);
                break;
            case 2:
                binding.secondText.setText(R.string.task_catalog_locked_dialog_content);
                binding.thirdText.setText(R.string.task_catalog_locked_dialog_question);
                break;
        }

        binding.firstImage.setOnClickListener(v -> onCloseClick(type, v));
        binding.firstText.setOnClickListener(v -> onKnowClick(type, v));
    }

    private void onCloseClick(int type, View v) {
        switch (type) {
            case 0:
                AnalyticsTracker.onEvent("task_locked_dialog_close_click");
                break;
            case 1:
                AnalyticsTracker.onEvent("task_locked_buy_dialog_close_click");
                break;
            case 2:
                AnalyticsTracker.onEvent("task_locked_gift_dialog_close_click");
                break;
        }
        dismiss();
    }

    private void onKnowClick(int type, View v) {

        switch (type) {
            case 0:
                AnalyticsTracker.onEvent("task_locked_dialog_know_click");
                break;
            case 1:
                AnalyticsTracker.onEvent("task_locked_buy_dialog_know_click");
                break;
            case 2:
                AnalyticsTracker.onEvent("task_locked_gift_dialog_know_click");
                break;
        }

        // The refresh runs only for type 2, only when CommonUtils.isLateNight returns true, and
        // always before the dismiss.
        if (type == 2 && CommonUtils.isLateNight()) {
            TaskPopupManager.getInstance().refreshTasks();
        }

        dismiss();
    }

    @Override
    public void show() {
        super.show();

        // Logged after super.show(), using the same type mapping as the constructor.
        switch (type) {
            case 0:
                AnalyticsTracker.onEvent("task_locked_dialog_show");
                break;
            case 1:
                AnalyticsTracker.onEvent("task_locked_buy_dialog_show");
                break;
            case 2:
                AnalyticsTracker.onEvent("task_locked_gift_dialog_show");
                break;
        }
    }
}
