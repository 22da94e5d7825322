/*
 * A title bar with a back icon, a title, a right-side text and a divider. It is set up from layout
 * attributes and can then be changed from code. By default the back icon finishes the hosting
 * Activity; setBackClick replaces that handler.
 */
package com.talsavan.daily.baitao.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.IconTextBinding

class TitleBarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with this as the parent adds the layout's views to the bar itself.
     */
    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this)

    val rightText: CharSequence
        get() = binding.textValue.text

    init {
        bindAttributes(context, attributeSet, defStyleAttr)
    }

    private fun bindAttributes(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        val attr = context.obtainStyledAttributes(attributeSet, R.styleable.TitleBarView, defStyleAttr, 0)
        // 样式属性按 TitleBarView 中的下标读取
        binding.icon.setImageResource(attr.getResourceId(1, R.drawable.ic_back))
        binding.textTitle.text = attr.getString(3)
        binding.textValue.text = attr.getString(4)
        binding.textValue.setTextColor(attr.getColor(5, ContextCompat.getColor(context, R.color.text_primary)))
        binding.textTitle.setTextColor(attr.getColor(2, ContextCompat.getColor(context, R.color.text_primary)))
        // The raw integer goes straight to setVisibility, so the attribute must hold 0, 4 or 8
        // (visible, invisible, gone); when it is missing, 0 makes the divider visible.
        val visibility = attr.getInteger(0, 0)
        binding.divider.visibility = visibility
        // Recycling comes after all the reads, because the typed array can't be used afterward.
        attr.recycle()
        binding.icon.setOnClickListener { onBackClick(context, it) }
    }

    fun setBackClick(listener: View.OnClickListener) {
        binding.icon.setOnClickListener(listener)
    }

    fun setMidText(text: String) {
        binding.textTitle.text = text
    }

    fun setRightText(text: String) {
        binding.textValue.text = text
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        binding.textValue.setOnClickListener(listener)
    }

    fun setUnderLineVisible(visible: Boolean) {
        binding.divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes a string resource id instead of text.
     */
    fun setMidText(i: Int) {
        binding.textTitle.setText(i)
    }

    companion object {
        private fun onBackClick(context: Context, v: View) {
            // Only an Activity context is finished; with any other context the default back tap
            // does nothing.
            if (context is Activity) {
                context.finish()
            }
        }
    }
}
