/*
 * A labelled row that shows one info string. The label comes from the OrderInfoView_label XML
 * attribute, and the copy button's visibility comes from OrderInfoView_visibility, which defaults
 * to GONE. Tapping the button copies the current info text to the clipboard and shows a short
 * toast.
 */
package com.talsavan.daily.baitao.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.ItemOrderInfoBinding

class ItemOrderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr

) {
    private val binding: ItemOrderInfoBinding =
        ItemOrderInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs after binding is set up, since property initializers and init blocks run in declaration
     * order.
     */
    init {
        applyStyle(context, attrs, defStyleAttr)
    }

    /**
     * Declared after the init block, but only read inside the click listener, so it is set before
     * any tap; it holds the last setInfo text.
     */
    private var info = ""
    private fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Label" is only the clip's description; the copied content is the text.
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShortToast(context.getString(R.string.had_copyed_classboard))
    }

    private fun applyStyle(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val style =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.OrderInfoView,
                defStyleAttr,
                0
            )

        binding.label.text = style.getString(R.styleable.OrderInfoView_label)
        // The raw integer is used directly as a visibility constant, so the XML value must equal
        // View.VISIBLE, INVISIBLE or GONE.
        val gone = style.getInteger(R.styleable.OrderInfoView_visibility, View.GONE)
        binding.copyButton.visibility = gone


        // The typed array must not be read after recycle, so every attribute is read first.
        style.recycle()
        binding.copyButton.setOnClickListener {
            copyToClipboard(info)
        }
    }

    /**
     * Updates both the shown text and what the copy button will copy.
     */
    fun setInfo(info: String) {
        this.info = info
        binding.infoText.text = info
    }
}
