/*
 * Shows a settings screen whose rows open web pages, copy a contact email, log the user out, and
 * count fast taps on the avatar. onCreate inflates the layout and then calls init, which routes
 * every row's click to onClick and fetches the LoginViewModel. Logging out goes through a
 * confirmation dialog, then asks the view model to log out and clears the locally stored account
 * fields before closing the screen.
 */
package com.talsavan.daily.baitao.me

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.FragmentMeBinding
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.login.viewmodel.LoginViewModel
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.LiveEventBus
import com.talsavan.daily.baitao.view.MessageDialog

class AboutUsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: FragmentMeBinding
    /**
     * Taps counted in the current fast run on the avatar; reset to zero once the run reaches four.
     */
    private var tapCount = 0
    /**
     * Time in milliseconds of the last avatar tap; since it starts at zero, the first tap always
     * begins a new run.
     */
    private var lastTapTime = 0L
    private lateinit var viewModel: LoginViewModel

    private fun init() {
        binding.titleBar.setBackClick {
            finish()
        }
        binding.avatarView.setOnClickListener(this)
        binding.itemAbout.setOnClickListener(this)
        binding.itemPrivacy.setOnClickListener(this)
        binding.itemFeedback.setOnClickListener(this)
        binding.itemVersion.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        // The version row only shows fixed text, with its right icon hidden and the row disabled.
        binding.itemVersion.setRightText("2.0.5")
        binding.itemVersion.setRightIconVisible(false)
        binding.itemVersion.setEnabled(false)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun onClick(v: View) {
        if (v == binding.itemAbout) {
            WebViewActivity.launch(
                this,
                getString(R.string.privacy_policy),
                "http://static.example/h5/app/privacy-policy.html"
            )
        } else if (v == binding.itemPrivacy) {
            WebViewActivity.launch(
                this,
                getString(R.string.user_agreement),
                "http://static.example/h5/app/user_agreement.html"
            )
        } else if (v == binding.itemFeedback) {
            // The feedback row opens no form; it copies the email string to the clipboard under
            // the label "email" and confirms with a toast.
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("email", getString(R.string.email))
            clipboard.setPrimaryClip(clip)
            showToast(getString(R.string.copy_successfully))
        } else if (v == binding.logoutButton) {
            AnalyticsTracker.onEvent("unregister_btn_click")
            showLogoutDialog()
        } else if (v == binding.avatarView) {
            // Four taps, each within 500 ms of the previous one, trigger the hidden action
            if (System.currentTimeMillis() - lastTapTime > 500) {
                // A gap over 500 ms starts a new run: taps at 0, 300 and 900 ms give counts 1, 2
                // and then 1 again.
                tapCount = 0
            }
            lastTapTime = System.currentTimeMillis()
            tapCount++
            if (tapCount >= 4) {
                // Resetting here means a fifth quick tap starts a new run rather than firing
                // again.
                tapCount = 0
                AppSettings.setDeviceFlagged()
                showToast(getString(R.string.flag_device_message, getString(com.qq.e.R.string.app_name)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Only the confirm button reaches the view model and the local cleanup; cancel just closes the
     * dialog, and each button logs its own event.
     */
    private fun showLogoutDialog() {
        val dialog = MessageDialog(this)
        dialog.setContentText(getString(R.string.sure_logout))
        dialog.setOnConfirmListener { dl: Dialog ->
            AnalyticsTracker.onEvent("d_unre_confirm")
            viewModel.logout()
            logout()
        }
        dialog.setOnCancelListener { _: Dialog ->
            AnalyticsTracker.onEvent("d_unre_cancel")
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object AboutUsLauncher {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    /**
     * Clears the stored avatar, user id, token and name, calls LoginRepository.logout, and posts
     * "log_out" under the "log_out" key of the event bus before closing this screen.
     */
    private fun logout() {
        AppSettings.setAvatar("")
        AppSettings.setUserId("")
        AppSettings.setToken("")
        LoginRepository.logout()
        AppSettings.setUserName("")
        LiveEventBus.get().with<String>("log_out").value = "log_out"
        finish()
    }
}
