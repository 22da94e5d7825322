/*
 * Runs the guide screen with two looping animations, a skip button that goes straight to
 * MainActivity, and a login button that starts WeChat authorization. The auth code comes back
 * through the LiveEventBus key "we_chat_code". WeChatCodeObserver passes it to
 * LoginViewModel.loginWithCode, and onWeChatResult handles the resulting user info. On success it
 * stores the access token, marks the user as logged in, opens MainActivity and finishes.
 */
package com.talsavan.daily.baitao.launch

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.Analytics
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.WeChatHolder
import com.talsavan.daily.baitao.databinding.GuideBinding
import com.talsavan.daily.baitao.entity.WechatUserInfo
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.login.viewmodel.LoginViewModel
import com.talsavan.daily.baitao.util.LiveEventBus
import com.talsavan.daily.baitao.util.Logger
import com.talsavan.daily.baitao.util.PrefsUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth

class GuideActivity : BaseActivity() {

    private lateinit var binding: GuideBinding

    private fun shareToWeChat() {
        // The request is sent only when the API object exists and WeChat is installed; otherwise a
        // toast is shown.
        if (WeChatHolder.api != null && WeChatHolder.api.isWXAppInstalled) {
            val req = SendAuth.Req().apply {
                // snsapi_userinfo asks for user-info scope, and WeChat sends the state string back
                // with its response.
                scope = "snsapi_userinfo"
                state = "wechat_sdk_baitao"
            }
            WeChatHolder.api.sendReq(req)
            // Cleared while the user is away in WeChat, and set back to true in onDestroy.
            App.instance.setMainActivityVisible(false)
        } else {
            showToast(getString(R.string.wechat_not_install))
        }
    }

    private fun init() {
        binding.skipButton.setOnClickListener { onSkipClick(this, it) }
        binding.loginButton.setOnClickListener { onLoginClick(this, it) }
        binding.guideAnim.apply {
            setAnimation("guide.json")
            imageAssetsFolder = "guide"
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        binding.clickAnim.apply {
            setAnimation("guide_click.json")
            imageAssetsFolder = "guide_click"
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    private fun onSkipClick(activity: GuideActivity, view: View) {
        Analytics.onEvent("p_guide_skip_click")
        MainActivity.startWithUri(activity, null)
        activity.finish()
    }

    private fun onLoginClick(activity: GuideActivity, view: View) {
        Analytics.onEvent("p_guide_login_btn_click")
        activity.shareToWeChat()
    }

    private fun observeViewModel() {
        // Scoped to this activity, so the code observer and the result observer share one
        // instance.
        val viewModel: LoginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        LiveEventBus.instance()
            .observe("we_chat_code", String::class.java)
            .observe(this, WeChatCodeObserver(viewModel, this))
        viewModel.getWechatResult().observe(this) { onWeChatResult(this, it) }
    }

    private fun onWeChatResult(activity: GuideActivity, result: WechatUserInfo?) {
        if (result == null) {
            Analytics.onEvent("wx_fail_guide")
            return
        }
        // A non-null result with an empty token is logged as a failure, the same as a null result.
        if (!TextUtils.isEmpty(result.accessToken)) {
            PrefsUtils.saveAccessToken(result.accessToken)
            Logger.debug("accessToken received")
            Analytics.onEvent("wx_success_guide")
            MainActivity.startWithUri(activity, null)
            // Assigning value on a MutableLiveData needs the main thread, which this observer
            // callback runs on.
            LoginRepository.loggedInLiveData.value = true
            activity.finish()
        } else {
            Analytics.onEvent("wx_fail_guide")
        }
    }

    // Receives the WeChat auth code and exchanges it for a login
    private class WeChatCodeObserver(
        private val viewModel: LoginViewModel,
        private val activity: GuideActivity
    ) : Observer<String?> {
        /**
         * A null code counts as a failed login and shows a toast instead of calling the view
         * model.
         */
        override fun onChanged(code: String?) {
            if (code != null) {
                viewModel.loginWithCode(code)
            } else {
                Analytics.onEvent("wx_fail_guide")
                activity.showToast(activity.getString(R.string.login_failed))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.guide_bg))
        init()
        observeViewModel()
        // Marked in onCreate, so the guide counts as shown even if the user leaves without
        // skipping or logging in.
        PrefsUtils.markGuideShown()
    }

    /**
     * Back presses are ignored, so the screen is left through skip or a successful login.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.setMainActivityVisible(true)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }
}
