/*
 * Settings screen with a push-notification switch stored in AppSettings and a logout entry behind
 * a confirmation dialog. Confirming calls the view model's logout, then performLogout clears the
 * stored user fields, logs out through LoginRepository, posts a "log_out" event and closes the
 * screen. init reads the binding, so it runs only after the layout is inflated.
 */
package com.talsavan.daily.baitao.me

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.SettingsBinding
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.login.viewmodel.LoginViewModel
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.LiveEventBus
import com.talsavan.daily.baitao.view.MessageDialog

class SettingsActivity : BaseActivity() {

    private lateinit var binding: SettingsBinding
    private lateinit var loginViewModel: LoginViewModel

    companion object Launcher {

        fun start(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }
    /**
     * The stored avatar, id, token and name are cleared before the "log_out" event is posted, so
     * anything reacting to the event already sees them blank.
     */
    private fun performLogout() {
        AppSettings.setAvatar("")
        AppSettings.setUserId("")
        AppSettings.setToken("")
        LoginRepository.logout()
        AppSettings.setUserName("")
        LiveEventBus.get().with("log_out").setValue("log_out")
        finish()
    }

    private fun showLogoutDialog() {
        val delDialog = MessageDialog(this).apply {
            setContentText(getString(R.string.sure_exit))
            setOnConfirmListener {
                AnalyticsTracker.onEvent("log_out_confirm")
                // performLogout runs right after this call without waiting for any result from the
                // view model.
                loginViewModel.logout()
                performLogout()
            }
            setOnCancelListener { _: Dialog ->
                AnalyticsTracker.onEvent("log_out_cancel")
                // Cancel only records the event and closes the dialog; nothing stored is touched.
                dismiss()
            }
        }
        delDialog.show()
    }

    private fun init() {
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // The saved state is applied before the listener is attached, so opening the screen logs
        // no event and writes nothing back.
        binding.enableSwitch.isChecked = AppSettings.isPushLocalEnabled()
        binding.enableSwitch.setOnCheckedChangeListener { _, checked ->
            if(checked) {
                AnalyticsTracker.onEvent("push_open")
            } else {
                AnalyticsTracker.onEvent("push_close")
            }
            // Saved on every toggle after the matching push_open or push_close event is sent.
            AppSettings.setPushLocalEnabled(checked)
        }
        binding.messageView.setOnClickListener {
            AnalyticsTracker.onEvent("log_out_click")
            showLogoutDialog()
        }
    }
}
