/*
 * A ConstraintLayout holding an inflated title, content text and button. Their text comes from XML
 * attributes at construction and can be replaced later. The button can get a click action or be
 * switched to a disabled state.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.LuckyValueTaskBinding

class LuckyValueTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached before init runs, since property initializers and init blocks execute
     * in declaration order and applyAttributes needs binding.
     */
    private val binding = LuckyValueTaskBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.LuckyValueTaskView,
                defStyleAttr,
                0
            )
        // An unset attribute gives null, which leaves the matching text empty.
        val titleText = typedArray.getString(R.styleable.LuckyValueTaskView_title_text)
        val contentText = typedArray.getString(R.styleable.LuckyValueTaskView_content_text)
        val buttonText = typedArray.getString(R.styleable.LuckyValueTaskView_button_text)
        binding.title.text = titleText
        binding.content.text = contentText
        binding.button.text = buttonText

        typedArray.recycle()
    }

    fun setButtonClick(click: () -> Unit) {
        // Each call replaces the earlier listener.
        binding.button.setOnClickListener { click.invoke() }
    }

    fun setTitle(newTitle: String) {
        binding.title.text = newTitle
    }

    fun setContent(newContent: String) {
        binding.content.text = newContent
    }

    fun setButtonText(newText: String) {
        binding.button.text = newText
    }

    fun disableButton() {
        // Sets the applied string and disables the button; later setButtonText calls change only
        // the text.
        binding.button.text = context.getString(R.string.applied)
        binding.button.isEnabled = false
    }
}
