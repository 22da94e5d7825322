/*
 * Shows a full-screen dialog that back and outside touches cannot close, with three clickable
 * views. The close icon only dismisses, cancelText reports false to authCallback and dismisses,
 * and titleText starts WXHelper.login in the activity's lifecycleScope. A successful login reports
 * true and dismisses only while the dialog is still showing, and a failed one shows a toast and
 * leaves the dialog open. The running login Job is kept in loginJob so that any dismissal cancels
 * it.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.PopupCancelBinding
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper

import kotlinx.coroutines.Job

class ExitAppUnLoginDialog(context: Context, authCallback: (Boolean) -> Unit) :
    BaseDialog(context) {

    private var loginJob: Job? = null

    init {
        val binding = PopupCancelBinding.inflate(LayoutInflater.from(context))
        this.setContentView(binding.root)
        binding.closeIcon.setOnClickListener {
            onCancelClick(it)
        }
        binding.cancelText.setOnClickListener {
            onAuthClick(authCallback, it)
        }
        binding.titleText.setOnClickListener {
            onWxLoginClick(context, authCallback, it)
        }
        ViewHelper.styleTitle(binding.titleText)
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // -1 is MATCH_PARENT for width and height, so the transparent window covers the whole
            // screen.
            setLayout(-1, -1)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener {
            onDialogDismiss(it)
        }
    }

    override fun show() {
        super.show()
        // Logged after super.show(), once for each time the dialog is shown.
        AnalyticsTracker.onEvent("d_wx_exit_app_login_show")
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onAuthClick(authCallback: (Boolean) -> Unit, view: View) {
        authCallback(false)
        dismiss()
    }

    private fun onWxLoginClick(context: Context, authCallback: (Boolean) -> Unit, view: View) {
        AnalyticsTracker.onEvent("d_wx_exit_app_login_click")
        // Login needs a lifecycleScope, so with any other Context the click only logs the event.
        if (context is FragmentActivity) {
            loginJob = WXHelper.login(context.lifecycleScope) {
                if (it) {
                    AnalyticsTracker.onEvent("wx_success_exit_app_login_dialog")
                    // Drops a success that arrives after dismissal, so authCallback(true) is never
                    // sent for a closed dialog.
                    if (isShowing) {
                        authCallback(true)
                        dismiss()
                    }
                } else {
                    // login failure message string resource
                    ToastUtils.showToastRes(R.string.login_failed)
                    AnalyticsTracker.onEvent("wx_fail_exit_app_login_dialog")
                }
            }
        }
    }

    private fun onDialogDismiss(di: DialogInterface) {
        loginJob?.cancel()
    }
}
