/*
 * Shows a full-screen odds card whose percentage text and arrow position come from today's
 * buy-code count, read from AppSettings. The constructor computes the chance and applies it
 * through setChance. A caller can call setChance again to override it, and can attach dismiss and
 * exit listeners through the chained setters. Showing the dialog and tapping either listener view
 * each log a distinct analytics event.
 */
package com.talsavan.daily.baitao.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.ItemCardBinding2;
import com.talsavan.daily.baitao.helper.ViewHelper;
import com.talsavan.daily.baitao.util.AppSettings;
import com.talsavan.daily.baitao.util.Logger;

import java.util.Random;

public class ChanceDialog extends BaseDialog {

    ItemCardBinding2 binding;

    public ChanceDialog(Context context) {
        super(context);

        binding = ItemCardBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        ViewHelper.animateButton(binding.descText);

        int bc = AppSettings.getTodayBc();
        float chance = calculateChance(bc);

        Logger.info("Today buycodes:" + bc);

        setChance(chance);

        binding.iconImage.setOnClickListener(this::onCloseClick);
    }

    /**
     * Piecewise rule. 0 gives 0. For 1 to 4 it is 47.5 + 2.5·n, plus up to 2.5 random. For 5 to 10
     * it is 37 + 4·n, plus up to 3 random. Above 10 it is 80 + 0.01·n, capped at 99. Examples: 1
     * gives 50 to 52.5, 4 gives 57.5 to 60, 5 gives 57 to 60, 10 gives 77 to 80, and 11 gives
     * 80.11. Negative counts fall into the 1 to 4 branch.
     */
    private float calculateChance(int buycodes) {

        if (buycodes == 0) {
            return 0;
        }

        if (buycodes <= 4) {
            return 47.5F + new Random().nextFloat() * 2.5F + 2.5F * buycodes;
        }

        if (buycodes <= 10) {
            return 37.0F + new Random().nextFloat() * 3.0F + 4 * buycodes;
        }

        // The cap only applies once buycodes exceeds 1900. For example, 2000 gives 100, which is
        // returned as 99.
        float levelChance = 80.0F + 0.01F * buycodes;
        return levelChance > 99 ? 99 : levelChance;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onDismissClick(DialogListener l, View view) {
        AnalyticsTracker.onEvent("d_exit_3_dismiss");
        // The dialog stays open, so the listener decides whether to dismiss it.
        l.onConfirm(this);
    }

    private void onExitClick(DialogListener l, View view) {
        AnalyticsTracker.onEvent("d_exit_3_click");
        l.onConfirm(this);
    }

    /**
     * Formats with two decimals and a literal percent sign, so 57.5 becomes "57.50%". The arrow's
     * horizontal bias is set to chance/100, which puts 0 at the left edge and 80.11 at about four
     * fifths across.
     */
    public ChanceDialog setChance(float chance) {

        binding.timeText.setText(getContext().getString(R.string.exit_odds, String.format("%.2f%%", chance)));

        ((ConstraintLayout.LayoutParams) binding.arrowImage.getLayoutParams()).horizontalBias = chance / 100;

        return this;
    }

    public ChanceDialog setOnDismissListener(final DialogListener l) {
        // Tapping nameText, rather than closing the window, is what reaches the dismiss listener
        // and its analytics event.
        binding.nameText.setOnClickListener(clicked -> onDismissClick(l, clicked));

        return this;
    }

    public ChanceDialog setOnExitListener(final DialogListener l) {
        // Replaces any earlier click listener on descText. The constructor already started the
        // button animation on this same view.
        binding.descText.setOnClickListener(v -> onExitClick(l, v));

        return this;
    }

    @Override
    public void show() {
        super.show();

        AnalyticsTracker.onEvent("d_exit_3_show");
    }
}
