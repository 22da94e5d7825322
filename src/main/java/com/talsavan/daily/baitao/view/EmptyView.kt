/*
 * A placeholder for empty or failed states. It inflates its layout into itself and exposes setters
 * for the icon, tip text, tip colour and button. Tapping the button calls the retry listener.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsavan.daily.baitao.binding.EmptyViewBinding

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding = EmptyViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * setOnRetryListener must run before the button can be tapped; otherwise reading this lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnRetryListener: () -> Unit

    init {
        this.mBinding.button.setOnClickListener {
            mOnRetryListener()
        }
    }

    /**
     * Exposes the ImageView itself, for changes beyond setIcon.
     */
    val icon get() = this.mBinding.icon

    fun setButtonText(text: String) {
        mBinding.button.text = text
    }


    fun setButtonVisible(visible: Boolean) {
        // GONE also frees the button's space in the layout.
        mBinding.button.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setIcon(iconRes: Int) {
        mBinding.icon.setImageResource(iconRes)
    }

    fun setOnRetryListener(listener: () -> Unit) {
        this.mOnRetryListener = listener
    }

    fun setTips(text: String) {
        mBinding.tips.text = text
    }

    fun setTipsColor(color: Int) {
        mBinding.tips.setTextColor(color)
    }
}
