/*
 * Login-result handler: on true it logs, then reports true and dismisses only if dialog is
 * showing, and on false it only logs. dialog must be assigned before a true result arrives.
 */
package com.talsavan.daily.baitao.dialog

import com.talsavan.daily.baitao.analytics.AnalyticsTracker

class LoginDialogResultCallback : (Boolean) -> Unit {
    lateinit var dialog: PlaceholderDialog
    lateinit var callback: (Boolean) -> Unit
    override fun invoke(result: Boolean) {
        if (result) {
            AnalyticsTracker.onEvent("wx_success_dialog")
            if (dialog.isShowing) {
                callback(true)
                dialog.dismiss()
            }
        } else {
            AnalyticsTracker.onEvent("wx_fail_dialog")
        }
    }
}
