/*
 * Shows a login screen where the user must tick a checkbox before the login button calls
 * WXHelper.login; two text views open the agreement page and the privacy page. Back, from the key
 * or the title bar, opens an exit dialog: its button starts the same login and sets loginExecuted
 * so the analytics events record where the login came from, and cancelling the dialog closes the
 * page. A successful login may open a MainActivity tab named by click_tag, then finishes the page.
 * Every finish runs MainActivity.pendingCallback.
 */
package com.talsavan.daily.baitao.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.CheckableItemBinding2
import com.talsavan.daily.baitao.dialog.WxExitDialog
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.me.WebViewActivity

class WeChatLoginActivity : BaseActivity() {

    companion object WeChatLoginStarter {

        @JvmStatic
        fun start(context: Context) {
            startWithTag(context, null)
        }

        /**
         * The extra is added only when clickTag is non-null, so a later getStringExtra returns
         * null and no tab is opened.
         */
        fun startWithTag(context: Context, clickTag: String?) {
            context.startActivity(Intent(context, WeChatLoginActivity::class.java).apply {
                if (clickTag != null) {
                    putExtra("click_tag", clickTag)
                }
            })
        }
    }

    private lateinit var binding: CheckableItemBinding2

    /**
     * 是否从退出弹窗发起登录
     */
    private var loginExecuted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckableItemBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.onEvent("p_wx_login_show")
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is set on every destroy, whether login succeeded or the page was cancelled.
        App.instance.isMainActivityVisible = true
    }

    override fun onBackPressed() {
        val dialog = WxExitDialog(this)
        // The flag is set before the request so the result event is tagged as coming from the exit
        // dialog; it is never reset, so later attempts are tagged the same way.
        dialog.setClickCallback(object : WxExitDialog.ClickCallback {

            override fun onClick() {
                dialog.dismiss()
                loginExecuted = true
                requestWeChatLogin()
            }
        })
        // 取消弹窗时直接关闭登录页面
        dialog.setOnCancelListener {
            finish()
        }
        dialog.show()
    }

    override fun finish() {
        super.finish()
        // This runs on success and on cancel alike; a null callback is skipped.
        MainActivity.pendingCallback?.invoke()
    }

    private fun init() {
        binding.titleBar.setBackClick { onBackPressed() }
        binding.actionText.setOnClickListener {
            WebViewActivity.launch(
                this,
                getString(R.string.user_agreement),
                "http://static.example/h5/app/user_agreement.html"
            )
        }
        binding.messageText.setOnClickListener {
            WebViewActivity.launch(
                this,
                getString(R.string.privacy_policy),
                "http://static.example/h5/app/privacy-policy.html"
            )
        }
        binding.view.setOnClickListener {
            AnalyticsTracker.onEvent("p_wx_login_click")
            // Only this button checks the checkbox; the exit-dialog path calls requestWeChatLogin
            // without it.
            if (binding.checkBox.isChecked) {
                requestWeChatLogin()
            } else {
                showToast(getString(R.string.need_to_accept_the_relevant_terms))
            }
        }
    }

    private fun requestWeChatLogin() {
        // On failure the page stays open with a toast, so the user can try again.
        WXHelper.login(lifecycleScope) { success ->
            if (success) {
                if (loginExecuted) {
                    AnalyticsTracker.onEvent("wx_success_exit_dialog")
                } else {
                    AnalyticsTracker.onEvent("wx_success_page")
                }
                val clickTag = intent.getStringExtra("click_tag")
                if (clickTag != null) {
                    // The tab is opened before finish so MainActivity shows the chosen tab when
                    // the login page closes.
                    MainActivity.startWithTab(this, clickTag)
                }
                finish()
            } else {
                ToastUtils.showToastRes(R.string.weixin_login_failure)
                if (loginExecuted) {
                    AnalyticsTracker.onEvent("wx_fail_exit_dialog")
                } else {
                    AnalyticsTracker.onEvent("wx_fail_page")
                }
            }
        }
    }
}
