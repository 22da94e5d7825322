/*
 * Shows a full-width share sheet at the bottom of the screen on a transparent background, closable
 * by tapping outside or pressing back. The two share buttons report the choice through the
 * optional SessionClickCallback, true for weChatButton and false for sessionButton, and then
 * dismiss; cancel only dismisses.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.WeChatShareDialogBinding

class WeChatShareDialog(context: Context) : BaseDialog(context) {

    private val binding = WeChatShareDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.cancelButton.setOnClickListener(this::onCancelClick)

        binding.weChatButton.setOnClickListener(this::onWeChatClick)
        binding.sessionButton.setOnClickListener(this::onSessionClick)

    }

    /**
     * Set through setSessionClick; if it is never set, the share buttons only close the dialog.
     */
    private var sessionClickCallback : SessionClickCallback?=null
    interface SessionClickCallback{
        fun onSessionSelected(isWeChatContact : Boolean)
    }

    fun setSessionClick(sessionClick: SessionClickCallback) {
        sessionClickCallback = sessionClick
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onWeChatClick(v: View) {
        // The choice is reported before dismiss runs.
        sessionClickCallback?.onSessionSelected(true)
        dismiss()
    }
    private fun onSessionClick(v: View) {
        sessionClickCallback?.onSessionSelected(false)
        dismiss()
    }

    /**
     * Logs the show event each time the dialog is shown.
     */
    override fun show() {
        super.show()
        AnalyticsTracker.onEvent("we_chat_d_show")
    }

}
