/*
 * Builds a centered action-sheet dialog from ActionSheetBinding, with chained setters that each
 * return the dialog through apply. The init block inflates the binding, sizes the window and wires
 * the default clicks. setCancelListener and setIconListener can later replace the listeners on
 * cancelText and iconImage. setTitle, setConfirmText and showHint each write to different views,
 * so callers must pick them by the view they affect.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.ActionSheetBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.util.DisplayUtils

class CustomDialog2 internal constructor(context: Context, callback: Callback2<String>?) : BaseDialog(context) {

    private var binding: ActionSheetBinding? = null

    init {
        binding = ActionSheetBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { setContentView(it) }
        setupWindow()

        // Both the title and subtitle buttons close the dialog first and then report an empty
        // string, so the callback never receives the text that is shown.
        binding?.titleText?.setOnClickListener {
            dismiss()
            callback?.call("")
        }
        binding?.subtitleText?.setOnClickListener {
            dismiss()
            callback?.call("")
        }
        // Default close button; setIconListener replaces this listener with one that notifies and
        // then dismisses.
        binding?.iconImage?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only notifies and does not dismiss, so the listener must close the dialog itself if it needs
     * to.
     */
    fun setCancelListener(t: DialogListener?) = apply {
        binding?.cancelText?.setOnClickListener { t?.onConfirm(this) }
    }

    fun setIconListener(t: DialogListener?) = apply {
        binding?.iconImage?.setOnClickListener {
            t?.onConfirm(this)
            dismiss()
        }
    }

    private fun setupWindow() {
        // 透明背景
        window?.setBackgroundDrawable(ColorDrawable())

        // 窗口的宽度
        val params = window?.attributes
        params?.let {
            // Width is the screen width minus DisplayUtils.dipToPx(60f); for example, a 1080-pixel
            // screen with a conversion of 180 gives 900.
            it.width = DisplayUtils.getScreenWidthPx() - DisplayUtils.dipToPx(60f)
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
        // Writing the attributes back is what applies the changed width, height and gravity to the
        // window.
        window?.attributes = params
    }

    /**
     * The text goes into cancelText, not titleText.
     */
    fun setTitle(text: String) = apply {
        binding?.cancelText?.text = text
    }

    fun setConfirmText(text: String) = apply {
        // Only this exact string gets the tinted icon; any other text leaves an icon set by an
        // earlier call in place.
        if (text == "联系客服") {
            val value =
                ContextCompat.getDrawable(context, R.drawable.ic_customer_service)
            // 染色
            value?.setTint(ContextCompat.getColor(context, R.color.dark))
            // 设置大小
            value?.setBounds(30, 0, value.minimumWidth + 30, value.minimumHeight)
            // The bounds start 30 pixels in, so the icon keeps its natural size but is shifted
            // right; setCompoundDrawables uses these bounds as they are given.
            binding?.titleText?.setCompoundDrawables(value, null, null, null)
        }
        binding?.titleText?.text = text
    }

    fun setContentHtml(text:Spanned) = apply {
        binding?.valueText?.text = text
    }

    fun setContent(text: String) = apply {
        binding?.valueText?.text = text
    }

    fun setSubContent(text: String) = apply {
        binding?.actionText?.text = text
    }

    /**
     * Switches to a single-button layout: the subtitle, which dismisses and reports an empty
     * string, replaces both the title and cancel texts.
     */
    fun showHint(text: String) = apply {
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.subtitleText?.text = text
        binding?.titleText?.visibility = View.GONE
        binding?.cancelText?.visibility = View.GONE
    }
}
