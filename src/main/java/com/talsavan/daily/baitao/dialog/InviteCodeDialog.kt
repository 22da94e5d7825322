/*
 * Shows a full-screen, transparent input dialog for an invite code that back presses and outside
 * touches cannot close. Only the close icon and the cancel button dismiss it. setOnSubmitListener
 * passes the typed text on confirm, and show logs a display event after the dialog appears.
 */
package com.talsavan.daily.baitao.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.InputDialogBinding

class InviteCodeDialog(context: Context) : BaseDialog(context) {
    private val binding: InputDialogBinding = InputDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        //设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false)
        //设置点击返回Dialog不消失
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Confirm does not dismiss; the listener gets the dialog so it can close it itself, and a
     * later call replaces the earlier listener.
     */
    fun setOnSubmitListener(listener: SubmitListener) {
        binding.confirmButton.setOnClickListener {
            listener.onSubmit(this, binding.contentInput.text.toString())
        }
    }

    fun interface SubmitListener {
        fun onSubmit(dialog: Dialog, text: String)
    }

    override fun show() {
        super.show()
        AnalyticsTracker.onEvent("invi_code_d_show")
    }
}
