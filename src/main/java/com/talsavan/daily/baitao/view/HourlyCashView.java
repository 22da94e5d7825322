/*
 * Row that shows one hourly cash reward: a time label set once from an XML attribute, a background
 * for the reward state and, once received, the reward amount. bind stores the item and the
 * position, and a click on the row reports both to the listener given to setListener.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.entity.RewardState;
import com.talsavan.daily.baitao.binding.TimeRowBinding;
import com.talsavan.daily.baitao.util.CommonUtils;

public class HourlyCashView extends ConstraintLayout {
    /**
     * Position from the last bind, passed back unchanged in the click callback.
     */
    int position;
    RewardState cashItem;

    public interface OnCashClickListener {
        void onCashClick(RewardState cashItem, int position);
    }

    TimeRowBinding binding;

    public HourlyCashView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    OnCashClickListener listener;

    public HourlyCashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    private void onCashClicked(View v) {
        // Clicks before the first bind, or while no listener is set, are ignored.
        if (cashItem != null && listener != null) {
            listener.onCashClick(cashItem, position);
        }
    }

    public HourlyCashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = TimeRowBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HourlyCashView);
        // If the attribute is not set, time is null, and that null is what the label's format
        // string receives.
        String time = a.getString(0);
        a.recycle();
        binding.timeText.setText(getResources().getString(R.string.format_hourly_task, time));

        binding.getRoot().setOnClickListener(this::onCashClicked);
    }

    /**
     * @param position item position in the list, used as a callback param
     */
    public void bind(RewardState cashItem, int position) {
        this.position = position;
        this.cashItem = cashItem;

        // cashItem must not be null, because its state is read at once. State 2 is the only state
        // that shows the name text, filled with the formatted reward, while states 0, 1 and 3 hide
        // it. Any other value changes neither image nor text, so the row keeps the look of the
        // previous bind.
        switch (cashItem.state) {
            case 0:
                binding.iconImage.setImageResource(R.drawable.reward_state_bg);
                binding.nameText.setVisibility(INVISIBLE);
                break;
            case 1:
                binding.iconImage.setImageResource(R.drawable.reward_state_bg_ready);
                binding.nameText.setVisibility(INVISIBLE);
                break;
            case 2:
                binding.iconImage.setImageResource(R.drawable.reward_state_bg_received);
                binding.nameText.setVisibility(VISIBLE);
                binding.nameText.setText(getResources().getString(R.string.format_cash, CommonUtils.formatPrice(cashItem.reward)));
                break;
            case 3:
                binding.iconImage.setImageResource(R.drawable.reward_state_disabled);
                binding.nameText.setVisibility(INVISIBLE);
                break;
        }
    }

    public void setListener(OnCashClickListener listener) {
        this.listener = listener;
    }
}
