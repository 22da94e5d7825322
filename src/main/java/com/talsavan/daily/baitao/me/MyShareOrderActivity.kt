/*
 * Shows an empty screen with a tip and a button that opens the home tab of MainActivity, and logs
 * a show event on creation; nothing is loaded.
 */
package com.talsavan.daily.baitao.me

import android.os.Bundle
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.EmptyTitleBarBinding2

class MyShareOrderActivity : BaseActivity() {
    private lateinit var binding: EmptyTitleBarBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmptyTitleBarBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.emptyView.setButtonText(binding.emptyView.resources.getString(R.string.buy_it_now))
        binding.emptyView.setTips(
            binding.emptyView.context.getString(R.string.no_reward_product)
        )
        binding.emptyView.setOnRetryListener { MainActivity.startWithTab(this, "home") }
        // Logged on every creation, including when the activity is recreated.
        AnalyticsTracker.onEvent("p_share_order_show")
    }
}
