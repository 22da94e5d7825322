/*
 * Full-screen red-envelope prompt on a transparent window that shows a message through a format
 * string. By default the open button logs a click event and dismisses. setOnConfirmListener
 * replaces that handler, so afterwards neither the dismissal nor that click event happens, and the
 * listener decides what follows. show logs a display event.
 */
package com.talsavan.daily.baitao.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.analytics.AnalyticsTracker;
import com.talsavan.daily.baitao.base.BaseDialog;
import com.talsavan.daily.baitao.binding.RedEnvelopeBinding;

public class RedEnvelopeDialog extends BaseDialog {

    RedEnvelopeBinding binding;

    public RedEnvelopeDialog(Context context) {
        super(context);

        binding = RedEnvelopeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        binding.openButton.setOnClickListener(this::onRedClick);
    }

    private void onRedClick(View view) {
        AnalyticsTracker.onEvent("d3_mon_red_click");
        dismiss();
    }

    /**
     * A null listener makes the tap do nothing, and because the default handler was replaced, the
     * dialog then cannot be closed by this button.
     */
    private void onConfirmClick(DialogListener l, View view) {

        if (l != null) {
            l.onConfirm(this);
        }
    }

    public RedEnvelopeDialog setOnConfirmListener(final DialogListener l) {
        // A view holds one click listener, so this overrides the onRedClick handler set in the
        // constructor.
        binding.openButton.setOnClickListener(clicked -> this.onConfirmClick(l, clicked));

        return this;
    }

    /**
     * The message is inserted as the argument of bag_strategy_home_cash_val, so any formatting of
     * an amount is left to the caller.
     */
    public RedEnvelopeDialog setMessage(String message) {
        binding.messageText.setText(getContext().getString(R.string.bag_strategy_home_cash_val, message));

        return this;
    }

    @Override
    public void show() {
        super.show();

        AnalyticsTracker.onEvent("d3_mon_red_show");
    }
}
