/*
 * Runs when the user picks a target in the WeChat share dialog. It shares the text as a web page
 * with the share_icon bitmap, passing on the chosen target flag.
 */
package com.talsavan.daily.baitao.home.adapter

import android.graphics.BitmapFactory
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.helper.ViewHelper

class ShareCallback(private val dialog: WeChatShareDialog, private val text: String?) : WeChatShareDialog.SessionClickCallback {
    override fun onSessionSelected(isFriend: Boolean) {
        // The icon is decoded from resources on every selection, using the dialog's context.
        val bitmap = BitmapFactory.decodeResource(dialog.getContext().getResources(), R.drawable.share_icon)
        ViewHelper.shareWebPage(isFriend, bitmap, text)
    }
}
