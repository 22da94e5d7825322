/*
 * Builds a full-screen hint dialog on a transparent window, and its layout depends on the
 * rewardType of the given RewardStock. Types 2 and 4 get the container layout. Every other type
 * gets the buy layout, with two animated views. Only one of the two binding fields is set per
 * instance, and the other stays null. Each click handler only dismisses. showWithEvent shows the
 * dialog and then logs the caller-chosen analytics event.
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
import com.talsavan.daily.baitao.binding.BuyBinding;
import com.talsavan.daily.baitao.binding.ContainerItemBinding;
import com.talsavan.daily.baitao.entity.RewardStock;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.util.CommonUtils;

public class BuyHintDialog extends BaseDialog {

    /**
     * Set only in the else branch, so it is null when rewardType is 2 or 4.
     */
    BuyBinding buyBinding;

    /**
     * Null unless rewardType is 2 or 4.
     */
    ContainerItemBinding resultBinding;

    public BuyHintDialog(@NonNull Context context, RewardStock stock) {
        super(context);

        // Uses the same 2/4 gift rule as RewardDialog. The gift branch formats the amount with
        // formatPrice, and the lucky-value branch uses formatOneDecimal.
        if (stock.rewardType == 2 || stock.rewardType == 4) {
            resultBinding = ContainerItemBinding.inflate(getLayoutInflater());
            setContentView(resultBinding.getRoot());

            resultBinding.icon.setOnClickListener(this::onDismissClick);
            resultBinding.title.setOnClickListener(this::onKnowClick);

            resultBinding.textAction.setText(context.getString(R.string.bag_strategy_home_cash_val, CommonUtils.formatPrice(stock.amount)));

        } else {

            buyBinding = BuyBinding.inflate(getLayoutInflater());
            setContentView(buyBinding.getRoot());

            buyBinding.closeView.setOnClickListener(this::onCloseClick);
            buyBinding.laterView.setOnClickListener(this::onLaterClick);

            buyBinding.hintText.setText(context.getString(R.string.bag_strategy_cash_desc, CommonUtils.formatOneDecimal(stock.amount)));

            ViewHelper.animateHint(buyBinding.primaryView);
            ViewHelper.animateButton(buyBinding.secondaryView);
        }

        // Window sizing runs after setContentView in both branches, so it applies to whichever
        // layout was chosen. The transparent background lets the layout draw its own frame.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onLaterClick(View view) {
        dismiss();
    }

    /**
     * The event is logged only after show() returns, so a show that throws records nothing.
     */
    public void showWithEvent(String event) {
        super.show();
        AnalyticsTracker.onEvent(event);
    }
}
