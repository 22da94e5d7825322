/*
 * Shows a centred dialog after a successful invite, filled from a PushInfo with two avatars, a
 * probability line, and a product image and name. Two views log an analytics event, dismiss the
 * dialog, then pass "invite" or "order" to the optional callback. A third view only dismisses.
 * Showing the dialog logs its own event. Every event carries the product map built from the same
 * PushInfo.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.ItemProfileBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.DisplayUtils

class InviteSuccessDialog(context: Context?,
                          callback: Callback2<String>?,
                          private val pushInfo: PushInfo
) : BaseDialog(context) {
    private var binding: ItemProfileBinding? = ItemProfileBinding.inflate(LayoutInflater.from(context))

    init {
        binding?.root?.let { setContentView(it) }
        setupWindow()
        ImageLoader.loadImage(binding?.avatarView, pushInfo.invitAvatar)
        ImageLoader.loadImage(binding?.bannerView, pushInfo.invitedAvatar)
        // The resource string is a format pattern filled with the probability. If context is null,
        // the text is left unset.
        binding?.fansView?.text = context?.getString(R.string.gra_mic_ynh)?.let { String.format(it, pushInfo.probability) }
        ImageLoader.loadImage(binding?.frameView, pushInfo.productImg)
        binding?.followView?.text = pushInfo.productName + pushInfo.specifications
        binding?.levelView?.setOnClickListener { onInviteClick(callback) }
        binding?.nameView?.setOnClickListener { onOrderClick(callback) }
        binding?.vipIcon?.setOnClickListener { onCloseClick() }
    }

    override fun show() {
        super.show()
        // The event is logged after super.show(), so it is recorded only once the dialog is
        // actually shown.
        AnalyticsTracker.logEvent("invi_success_dialog_show", pushInfo.toProductMap())
    }

    private fun onInviteClick(callback: Callback2<String>?) {
        AnalyticsTracker.logEvent("invi_d_invi_btn_click", pushInfo.toProductMap())
        // Dismissing before the callback closes the dialog before the caller reacts, for example
        // by opening another screen.
        dismiss()
        callback?.call("invite")
    }

    private fun onOrderClick(callback: Callback2<String>?) {
        AnalyticsTracker.logEvent("invi_d_check_btn_click", pushInfo.toProductMap())
        dismiss()
        callback?.call("order")
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun setupWindow() {
        // ColorDrawable() with no colour is transparent, so the window adds no background of its
        // own.
        window?.setBackgroundDrawable(ColorDrawable())
        val params = window?.attributes
        params?.apply {
            // The width is the screen width less 60dp as converted by DisplayUtils, which leaves a
            // side margin. The height follows the content.
            width = DisplayUtils.getScreenWidthPx() - DisplayUtils.dipToPx(60f)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        // The edited attributes are assigned back so the window applies the new size and gravity.
        window?.attributes = params
    }
}
