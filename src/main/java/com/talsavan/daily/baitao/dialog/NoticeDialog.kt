/*
 * Shows a centered notice whose body is parsed from an HTML string resource. The icon and the
 * title both close it through one shared listener.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.ContentItemBinding

class NoticeDialog(context: Context) : BaseDialog(context) {

    init {
        val binding = ContentItemBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.contentText.text = Html.fromHtml(context.resources.getString(R.string.bandage_title))
        val l = View.OnClickListener {
            dismiss()
        }
        binding.iconView.setOnClickListener(l)
        binding.titleText.setOnClickListener(l)

        // Wrap-content width and height let the inflated layout size the window, over a
        // transparent background.
        window?.let {
            // 透明背景
            it.setBackgroundDrawable(ColorDrawable())
            // 居中显示
            it.setGravity(Gravity.CENTER)
            // 窗口的宽度
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
