/*
 * Shows a centered product promotion dialog built from a PushInfo, loading its product image and
 * logging the show, confirm and close events with the product map. Confirm passes an empty string
 * to the optional callback and then dismisses; close only dismisses.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.PushDialogBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.DisplayUtils

class PushDialog(context: Context, private val callback: Callback2<String>?, private val pushInfo: PushInfo) : BaseDialog(context) {
    private val binding = PushDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        applyWindowParams()
        ImageLoader.loadImage(binding.productImage, pushInfo.productImg)
        binding.confirmButton.setOnClickListener(this::onConfirmClick)
        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    /**
     * The callback runs before dismiss, and a null callback is skipped.
     */
    private fun onConfirmClick(v: View) {
        AnalyticsTracker.logEvent("awa_dia_btn_click",pushInfo.toProductMap())
        callback?.call("")
        dismiss()
    }

    private fun onCloseClick(v: View) {
        AnalyticsTracker.logEvent("awa_dia_close",pushInfo.toProductMap())
        dismiss()
    }

    private fun applyWindowParams() {
        window?.setBackgroundDrawable(ColorDrawable())
        val params = window?.attributes
        params?.let {
            // Width is the screen width less 60 dp, so when centered it leaves 30 dp on each side.
            it.width = DisplayUtils.getScreenWidthPx() - DisplayUtils.dipToPx(60f)
            it.height =WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
        // The changed attributes are assigned back to the window so they take effect.
        window?.attributes = params
    }

    override fun show() {
        super.show()
        AnalyticsTracker.logEvent("awa_dia_show",pushInfo.toProductMap())
    }
}
