/*
 * Built in steps. The constructor wires only the close icon. setListeners routes badge and title
 * taps to one DialogListener. setReward fills the views for the stock and starts the badge and
 * arrow animations. Until setReward is called, the views keep their layout defaults and stay
 * still. showWithEvent shows the dialog and then logs a caller-chosen event.
 */
package com.talsavan.daily.baitao.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.ItemStatsBinding;
import com.talsavan.daily.baitao.entity.RewardStock;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.util.CommonUtils;

/**
 * Full-screen dialog on a transparent window. It shows a reward as a gift (rewardType 2 or 4) or
 * as a lucky value, each with its formatted amount.
 */
public class RewardDialog extends BaseDialog {

    ItemStatsBinding binding;

    public RewardDialog(@NonNull Context context) {
        super(context);

        binding = ItemStatsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        binding.iconView.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * This handler and onSecondaryClick pass the same dialog to the same listener, so the listener
     * cannot tell which view was tapped. Neither handler dismisses.
     */
    private void onPrimaryClick(DialogListener l, View view) {
        if (l != null) {
            l.onConfirm(this);
        }
    }

    private void onSecondaryClick(DialogListener l, View view) {
        if (l != null) {
            l.onConfirm(this);
        }
    }

    /**
     * Passing null leaves both taps wired but inert, because of the null checks in the handlers.
     */
    public RewardDialog setListeners(final DialogListener l) {
        binding.badgeView.setOnClickListener(clicked -> onPrimaryClick(l, clicked));
        binding.titleView.setOnClickListener(clicked -> onSecondaryClick(l, clicked));

        return this;
    }

    public RewardDialog setReward(RewardStock stock) {


        // Only 2 and 4 take the gift branch. Every other value, including unknown ones, is shown
        // as a lucky value.
        if (stock.rewardType == 2 || stock.rewardType == 4) {

            // INVISIBLE keeps the subtitle's space in the layout, whereas the other branch uses
            // GONE on valueView and removes its space, so the two branches lay out differently.
            binding.subtitleView.setVisibility(View.INVISIBLE);
            binding.badgeView.setImageResource(R.drawable.ic_badge_gift);
            binding.titleView.setText(R.string.take);

            binding.valueView.setVisibility(View.VISIBLE);
            binding.valueView.setText(getContext().getString(R.string.bag_strategy_home_cash_val, CommonUtils.formatPrice(stock.amount)));

        } else {

            binding.titleView.setText(R.string.get_cash_withdrawal);
            binding.badgeView.setImageResource(R.drawable.icon_cash_icon);

            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.subtitleView.setText(getContext().getString(R.string.bag_strategy_cash_desc, CommonUtils.formatOneDecimal(stock.amount)));

            binding.valueView.setVisibility(View.GONE);
        }

        // The animations start here rather than in the constructor, so they run on every setReward
        // call.
        ViewHelper.animateButton(binding.badgeView);
        ViewHelper.animateHint(binding.arrowView);

        return this;
    }

    /**
     * Logs the event only after show() returns.
     */
    public void showWithEvent(String event) {
        super.show();
        AnalyticsTracker.onEvent(event);
    }
}
