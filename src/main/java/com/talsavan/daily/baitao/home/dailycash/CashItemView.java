/*
 * A ConstraintLayout that inflates an icon-and-text row into itself and fills it from a CashItem.
 * The shorter constructors chain down to the four-argument one, so the binding is always created
 * before bind can be called.
 */
package com.talsavan.daily.baitao.home.dailycash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsavan.daily.baitao.binding.IconTitleItemBinding;

public class CashItemView extends ConstraintLayout {

    IconTitleItemBinding binding;

    public CashItemView(Context context) {
        this(context, null);
    }

    public CashItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CashItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public CashItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Passing true attaches the inflated layout to this view, so the binding's views are this
        // view's children.
        binding = IconTitleItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(CashItem item){
        // The item's title goes into subtitleText and its description into titleText. Each value
        // is a resource id, so setText looks up the string.
        binding.subtitleText.setText(item.titleResId);
        binding.titleText.setText(item.descriptionResId);
        binding.labelText.setText(item.buttonTextResId);
        binding.iconImage.setImageResource(item.iconResId);
    }
}
