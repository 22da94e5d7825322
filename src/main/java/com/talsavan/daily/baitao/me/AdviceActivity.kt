/*
 * Collects a feedback message and a contact number and hands them to MeViewModel. The submit
 * button checks the trimmed message and then the contact before calling submitFeedback, and on
 * success shows a toast and closes the screen.
 */
package com.talsavan.daily.baitao.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.AdviceBinding
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.util.PhoneValidator

class AdviceActivity : BaseActivity() {
    private lateinit var binding: AdviceBinding

    private fun init() {
        val vm = ViewModelProvider(this)[MeViewModel::class.java]
        binding.submitButton.setOnClickListener(View.OnClickListener {
            // Only the message is trimmed, so whitespace-only input counts as empty; the contact
            // goes to the validator exactly as typed.
            val content = binding.content.text.toString().trim()
            val contact = binding.contact.text.toString()
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.submit_msg_empty))
                return@OnClickListener
            }
            if (!PhoneValidator.isValidPhone(contact)) {
                showToast(getString(R.string.submit_contact_empty))
                return@OnClickListener
            }
            // The toast, finish and analytics event follow this call directly and do not wait for
            // any result from it.
            vm.submitFeedback(content, contact)
            showToast(getString(R.string.submit_successfully))
            finish()
            AnalyticsTracker.onEvent("feedback_btn_click")
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    companion object AdviceLauncher {
        fun launch(from: Context) {
            val intent = Intent(from, AdviceActivity::class.java)
            from.startActivity(intent)
        }
    }
}
