/*
 * Full-screen transparent dialog with a close image and a confirm label. The image logs a click
 * event and cancels. The label runs the ClickCallback registered through setClickCallback, if any,
 * then dismisses. The back key cancels the dialog, but outside touches do not.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.ImageTextBinding2
import com.talsavan.daily.baitao.helper.ViewHelper

class WxExitDialog(context: Context) :
    BaseDialog(context) {
    private val binding: ImageTextBinding2 =
        ImageTextBinding2.inflate(layoutInflater)
    private var clickCallback: ClickCallback? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.image.setOnClickListener { onWxExitClick(it) }
        binding.label.setOnClickListener(::onConfirmClick)
        ViewHelper.applyClickFeedback(binding.label)
    }

    private fun onWxExitClick(view: View) {
        AnalyticsTracker.onEvent("d_exit_wx_click")
        cancel()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss; if setClickCallback was never called, the label only
        // dismisses.
        clickCallback?.onClick()
        dismiss()
    }

    fun setClickCallback(clickCallBack: ClickCallback) {
        this.clickCallback = clickCallBack
    }

    override fun show() {
        super.show()
        AnalyticsTracker.onEvent("d_exit_wx_show")
    }

    interface ClickCallback {
        fun onClick()
    }
}
