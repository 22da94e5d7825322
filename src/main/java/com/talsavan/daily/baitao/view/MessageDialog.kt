/*
 * Builds a modal message dialog with a title, scrollable content and close, cancel, confirm and
 * footer-confirm buttons. Outside taps and back presses are turned off, so only the buttons close
 * it. Callers set text and listeners after construction. The cancel, confirm and footer-confirm
 * handlers dismiss the dialog and then call the caller's listener; the action listener on the
 * close button runs first and the dismiss comes after.
 */
package com.talsavan.daily.baitao.view

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.MessageDialogBinding
import com.talsavan.daily.baitao.dialog.DialogListener

class MessageDialog(context: Context) : BaseDialog(context) {

    private val binding = MessageDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setupWindow()
        // The default close handler only dismisses, and setOnActionListener replaces it.
        binding.closeButton.setOnClickListener { onCloseClick(this, it) }
        // Lets long content scroll inside the text view.
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
    }

    fun setContent(spanned: Spanned) {
        binding.contentText.text = spanned
    }

    fun setContentText(content: String) {
        binding.contentText.text = content
    }

    fun setContentGravity(gravity: Int) {
        binding.contentText.gravity = gravity
    }

    fun setOnCancelListener(onCancelListener: CancelListener) {
        binding.cancelButton.setOnClickListener { onCancelClick(this, onCancelListener, it) }
    }

    fun setOnConfirmListener(onConfirmListener: ConfirmListener) {
        binding.confirmButton.setOnClickListener { onConfirmClick(this, onConfirmListener, it) }
    }

    fun setOnActionListener(listener: DialogListener) {
        // Replaces the default close handler, so the listener's onConfirm runs while the dialog is
        // still showing and the dismiss comes after it.
        binding.closeButton.setOnClickListener { onListenerClick(listener, this, it) }
    }

    fun setConfirmText(text: String) {
        binding.confirmButton.text = text
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setTitleIcon(icon: Int) {
        // Places the drawable resource to the left of the title; passing 0 clears it, and the
        // other three sides stay empty.
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    /**
     * Swaps the two-button row for the single footer button; nothing in this class shows the row
     * again.
     */
    fun showConfirmOnly(onConfirmListener: ConfirmListener) {
        binding.footerConfirmButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        binding.footerConfirmButton.setOnClickListener { onFooterConfirmClick(this, onConfirmListener, it) }
    }

    private fun setupWindow() {
        // A transparent window background leaves only the layout's own background visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        params?.apply {
            gravity = Gravity.CENTER
            val metrics = context.resources.displayMetrics
            // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px.
            width = (metrics.widthPixels * 0.8).toInt()
            window?.attributes = params
        }
    }

    /**
     * Single-method interfaces, so callers can pass lambdas.
     */
    fun interface ConfirmListener {
        fun onConfirm(dialog: Dialog)
    }

    fun interface CancelListener {
        fun onCancel(dialog: Dialog)
    }

    companion object {
        private fun onCloseClick(dialog: MessageDialog, v: View) {
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: MessageDialog, onCancelListener: CancelListener, v: View) {
            dialog.dismiss()
            onCancelListener.onCancel(dialog)
        }

        private fun onListenerClick(listener: DialogListener, dialog: MessageDialog, v: View) {
            listener.onConfirm(dialog)
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: MessageDialog, onConfirmListener: ConfirmListener, v: View) {
            dialog.dismiss()
            onConfirmListener.onConfirm(dialog)
        }

        private fun onFooterConfirmClick(dialog: MessageDialog, onConfirmListener: ConfirmListener, v: View) {
            dialog.dismiss()
            onConfirmListener.onConfirm(dialog)
        }
    }
}
