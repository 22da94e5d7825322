/*
 * Slide-animated, full-screen notice that shows a task's result amount, formatted with formatPrice
 * into bag_strategy_home_cash_val. It reuses the container layout with the subtitle hidden and a
 * got-it title. Tapping the close icon or the title logs its own event and then dismisses, and
 * show logs a display event.
 */
package com.talsavan.daily.baitao.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.ContainerItemBinding;
import com.talsavan.daily.baitao.util.CommonUtils;

public class TaskResultDialog extends BaseDialog {

    ContainerItemBinding binding;

    public TaskResultDialog(Context context, int amount) {
        super(context);

        binding = ContainerItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        getWindow().setWindowAnimations(R.style.dialog_slide_anim);

        binding.textDetail.setText(R.string.get_more_proxies_result_notice);

        // GONE removes the subtitle's space entirely, because this notice has no subtitle text.
        binding.textSubtitle.setVisibility(View.GONE);
        binding.title.setText(R.string.got_it);
        binding.textAction.setText(context.getString(R.string.bag_strategy_home_cash_val, CommonUtils.formatPrice(amount)));

        binding.icon.setOnClickListener(v -> onCloseClick(v));
        binding.title.setOnClickListener(v -> onKnowClick(v));
    }

    private void onCloseClick(View v) {
        AnalyticsTracker.onEvent("task_result_dialog_close_click");
        dismiss();
    }

    private void onKnowClick(View v) {
        AnalyticsTracker.onEvent("task_result_dialog_know_click");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show(), so the event follows the dialog appearing.
        AnalyticsTracker.onEvent("task_result_dialog_show");

    }
}
