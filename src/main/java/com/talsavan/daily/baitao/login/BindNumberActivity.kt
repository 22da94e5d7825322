/*
 * Attaches a phone number to the signed-in account: the user asks for a verification code, then
 * submits the number with that code. Clicks go through LoginViewModel, which has LoginRepository
 * call the server. Results come back on the view model's LiveData and are turned into toasts and
 * analytics events here. A 60-second CountDownTimer locks the send-code label after each request.
 * The bind_source extra only selects which analytics event names are logged, and a successful bind
 * refreshes the shared user info and closes the screen.
 */
package com.talsavan.daily.baitao.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.EditFormBinding
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.login.viewmodel.LoginViewModel
import com.talsavan.daily.baitao.util.PhoneValidator

class BindNumberActivity : BaseActivity() {
    private lateinit var binding: EditFormBinding
    /**
     * Created in initCountDownTimer and started by the send-code label; it is nullable so that
     * onDestroy and the click handler can use ?. without depending on init order.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Read from the bind_source extra in onCreate; true logs the p_ bind events, false logs the d_
     * ones.
     */
    private var bindSource: Boolean = true

    companion object Launcher {
        /**
         * A null bindSource is stored as a null extra, which getBooleanExtra in onCreate reads as
         * its default true, so launch(ctx, null) behaves like launch(ctx, true).
         */
        fun launch(context: Context, bindSource: Boolean?) {
            val intent = Intent(context, BindNumberActivity::class.java)
            intent.putExtra("bind_source", bindSource)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsTracker.onEvent("p_bind_phone_show")

        bindSource = intent.getBooleanExtra("bind_source", true)

        // observeViewModel runs before initViews because it assigns the lateinit loginViewModel
        // that the click handlers call.
        observeViewModel()
        initViews()
        initCountDownTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they never write to labelView after the activity is gone.
        countDownTimer?.cancel()
    }

    private fun observeViewModel() {
        // The view model is scoped to this activity, so it outlives configuration changes while
        // the observers below are registered again for each new instance.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        //验证码返回
        loginViewModel.phoneCheckLiveData.observe(this, Observer {
            // A null value and isSend == false both lead to the failure toast; the repository
            // posts null when a failed request's throwable has no message.
            if (it != null && it.isSend) {
                showToast(getString(R.string.code_send))
            } else {
                showToast(getString(R.string.code_send_failed))
            }
        })
        //绑定
        loginViewModel.bindPhoneLiveData.observe(this) { info ->

            run {
                info?.run {
                    if (info.success) {

                        // bindSource only changes the event name; the toast and navigation are the
                        // same for both sources.
                        if (bindSource) {
                            AnalyticsTracker.onEvent("p_bind_phone_ok")
                        } else {
                            AnalyticsTracker.onEvent("d_bind_phone_ok")
                        }

                        showToast(getString(R.string.bing_success))
                        // Reloads the shared userInfoLiveData so observers of LoginRepository
                        // receive the updated account before this screen closes.
                        LoginRepository.fetchUserInfo()
                        finish()
                    } else {

                        if (bindSource) {
                            AnalyticsTracker.onEvent("p_bind_phone_fail")
                        } else {
                            AnalyticsTracker.onEvent("d_bind_phone_fail")
                        }

                        // message holds the server error code, which the repository takes from
                        // FunException.code on failure or sets to an empty string; an empty or
                        // unknown code falls through to the generic text.
                        val errorMessage = when (info.message) {
                            "H3000" -> getString(R.string.bind_wrong_code)
                            "H4024" -> getString(R.string.bind_user_has)
                            "H4026" -> getString(R.string.bind_token_invalid)
                            else -> getString(R.string.bind_number_failed)
                        }
                        showToast(errorMessage)
                    }
                } ?: kotlin.run {
                    // A null result gets the same generic failure toast as an unknown code.
                    showToast(getString(R.string.bind_number_failed))
                }
            }
        }
    }

    private fun initViews() {
        binding.run {
            titleBar.setBackClick {
                finish()
            }
            errorView.text = SpannableString(getString(R.string.bind_number_tips)).apply {
                // Colours the characters from index 5 up to, but not including, 13; setSpan throws
                // IndexOutOfBoundsException if the bind_number_tips text is shorter than 13
                // characters.
                setSpan(ForegroundColorSpan(Color.parseColor("#996339")), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // labelView acts as the send-code button: with a valid number it requests a code and
            // starts the countdown at once, before the server answers, so a failed send still
            // locks the label for 60 seconds.
            labelView.setOnClickListener {
                if (!PhoneValidator.isValidPhone(secondInput.text.toString())) {
                    showToast(getString(R.string.register_number_empty))
                } else {
                    loginViewModel.checkPhone(secondInput.text.toString())
                    countDownTimer?.start()
                }
            }
            submitButton.setOnClickListener {
                if (!PhoneValidator.isValidPhone(secondInput.text.toString())) {
                    showToast(getString(R.string.register_number_empty))
                    return@setOnClickListener
                }
                // Only the length is checked, not the characters, so any 6-character entry such as
                // abc123 reaches the server.
                if (firstInput.text.toString().length != 6) {
                    showToast("请填写验证码")
                    return@setOnClickListener
                }
                loginViewModel.bindPhone(secondInput.text.toString(), firstInput.text.toString())
            }

            hintView.setOnClickListener {
                AnalyticsTracker.onEvent("p_bind_phone_skip")
                finish()
            }
            iconView.setOnClickListener {
                secondInput.setText("")
            }
            secondInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // INVISIBLE rather than GONE keeps the clear icon's space in the layout, so the
                // field does not shift as text appears or disappears.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        iconView.visibility = View.VISIBLE
                    } else {
                        iconView.visibility = View.INVISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            secondInput.requestFocus()
        }
    }

    private fun initCountDownTimer() {
        // Runs 60 000 ms in total with a tick every 1 000 ms, and the first tick fires right after
        // start().
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 59 870 ms left shows 59s, so the label rarely shows
                // 60.
                val seconds = (millisUntilFinished / 1000).toInt()
                binding.labelView.text = "${seconds}s后再验证"
                // Disabling on every tick keeps the label unclickable until onFinish, so start()
                // cannot be called again mid-countdown.
                binding.labelView.isEnabled = false
            }

            override fun onFinish() {
                binding.labelView.text = getString(R.string.code_count_down)
                binding.labelView.isEnabled = true
            }
        }
    }

}
