/*
 * Shows one egg slot from the inflated IconPairBinding: a left egg image and a right status badge.
 * bind sets both images for a state; only for an unopened egg does it route clicks to the listener
 * together with the stored position.
 */
package com.talsavan.daily.baitao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.IconPairBinding;

public class EggView extends ConstraintLayout {
    IconPairBinding binding;
    int position;
    public interface OnEggClickListener {
        void onEggClick(int position);
    }

    OnEggClickListener listener;


    public EggView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public EggView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    private void onEggClicked(View v) {
        if (listener != null) {
            listener.onEggClick(position);
        }
    }


    public EggView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflated with attachToParent true, so the layout's views become children of this view.
        binding = IconPairBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(int position, int eggState, OnEggClickListener listener) {
        this.position = position;
        this.listener = listener;

        // State 0 is the only state with a click listener; every other state clears it, so an
        // opened egg ignores taps.
        if (eggState == 0) {
            binding.rightIcon.setVisibility(INVISIBLE);
            binding.leftIcon.setImageResource(R.drawable.egg_closed);
            setOnClickListener(this::onEggClicked);
        } else {
            setOnClickListener(null);
            binding.leftIcon.setImageResource(R.drawable.egg_opened);

            binding.rightIcon.setVisibility(VISIBLE);
            // A state outside 0 to 4 shows the badge without setting an image, so the badge keeps
            // whatever image an earlier bind left.
            if (eggState == 1) {
                binding.rightIcon.setImageResource(R.drawable.md_coin_gold);
            } else if (eggState == 2 || eggState == 4) {
                binding.rightIcon.setImageResource(R.drawable.icon_task_completed);
            } else if (eggState == 3) {
                binding.rightIcon.setImageResource(R.drawable.lock_16dp);
            }
        }
    }
}
