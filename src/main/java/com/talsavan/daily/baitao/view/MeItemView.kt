/*
 * A ConstraintLayout row inflated with a left icon and text and a right icon and text. XML
 * attributes pick the icons and texts and can turn the right text green. Setters later change the
 * right text, or hide the right icon while keeping its space.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.IconRowBinding

class MeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = IconRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeItemView, defStyleAttr, 0)
        val leftIcon = typedArray.getResourceId(R.styleable.MeItemView_leftIcon, 0)
        // A missing left icon reads as 0, and the icon then becomes GONE so it takes no room.
        if (leftIcon != 0) {
            binding.leftIcon.setImageResource(leftIcon)
        } else {
            binding.leftIcon.visibility = GONE
        }
        val rightIcon = typedArray.getResourceId(R.styleable.MeItemView_rightIcon, R.drawable.icon_me_more)
        binding.rightIcon.setImageResource(rightIcon)
        val leftText = typedArray.getString(R.styleable.MeItemView_leftText)
        val rightText = typedArray.getString(R.styleable.MeItemView_rightText)

        binding.leftText.text = leftText
        binding.rightText.text = rightText
        // 右侧文字是否高亮
        val isHighlightedRightText = typedArray.getBoolean(4, false)
        // The flag comes from index 4 of the styleable array; when true the right text turns
        // green, otherwise it keeps the layout's colour.
        if (isHighlightedRightText) {
            binding.rightText.setTextColor(ContextCompat.getColor(context, R.color.green))
        }

        // Called after the last read; the array must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * INVISIBLE hides the icon but keeps its space, unlike the left icon's GONE.
     */
    fun setRightIconVisible(visible: Boolean) {
        if (visible) {
            binding.rightIcon.visibility = VISIBLE
        } else binding.rightIcon.visibility = INVISIBLE
    }

    fun setRightText(text: String) {
        binding.rightText.text = text
    }
}
