/*
 * Hosts the order lists as pager tabs. setupTabs builds an adapter that maps each page index to an
 * OrderManagerFragment filter, links the TabLayout to the pager, gives each tab a custom text
 * view, and bolds and enlarges the selected tab. Tab selections are rebroadcast with postEvent and
 * logged to analytics. An "event_switch_order" event moves the pager from elsewhere, and a result
 * for request code 100 posts a refresh event for the share tab. onCreate must set initialPosition
 * and orderId before setupTabs, because the adapter and the first page read them.
 */
package com.talsavan.daily.baitao.ordermanage

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.TabsPagerBinding
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.helper.CountDownHelper
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.Logger

class OrderManagerActivity : BaseActivity() {
    private lateinit var mBinding: TabsPagerBinding

    private var initialPosition = 0
    /**
     * Only the "all" page receives this id. It is read from "order_id", which start never puts, so
     * pages opened through start get 0.
     */
    private var orderId: Long? = 0L // 订单id
    override fun getPageName() = "OrderManagerActivity"

    companion object Launcher {
        fun start(context: Context, tabPosition: Int?) {
            val intent = Intent(context, OrderManagerActivity::class.java)
            // When the position is null, getIntExtra falls back to its default, and the first tab
            // opens.
            intent.putExtra("switch_position", tabPosition)
            context.startActivity(intent)
        }
    }

    private fun createTabView(title: String): View {
        // The view is not attached to the TabLayout here. It is handed over through setCustomView
        // instead.
        val view = LayoutInflater.from(this).inflate(R.layout.temp_tab_text, mBinding.tabLayout, false)
        view.findViewById<TextView>(R.id.txText)?.text = title
        return view
    }

    private fun setupTabs() {
        val tabs = App.getInstance().resources.getStringArray(R.array.order_tab_list)
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabs.size
            override fun getItem(position: Int): Fragment {
                // Position 3, for example, gives the "post" list. Position 0, and any index not
                // listed, gives "all" with orderId.
                return when (position) {
                    1 -> OrderManagerFragment.create("drawn")
                    2 -> OrderManagerFragment.create("award")
                    3 -> OrderManagerFragment.create("post")
                    4 -> OrderManagerFragment.create("received")
                    5 -> OrderManagerFragment.create("share")
                    else -> OrderManagerFragment.create("all", orderId)
                }
            }
        }
        // Clears old listeners so that calling setupTabs again does not stack a second highlight
        // listener.
        mBinding.tabLayout.clearOnTabSelectedListeners()
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Keeps up to four pages on each side alive, so switching tabs does not recreate their
        // fragments.
        mBinding.viewPager.offscreenPageLimit = 4

        // Custom views are set after setupWithViewPager because that call builds the tabs. tabs[i]
        // fits because the tab count comes from getCount, which is tabs.size.
        for (i in 0 until mBinding.tabLayout.tabCount) {
            val tab = mBinding.tabLayout.getTabAt(i)
            if (tab != null) {
                val title = tabs[i]
                val tabView = createTabView(title)
                tab.setCustomView(tabView)
            }
            if (i == 0) {
                // Tab 0 is bolded by hand because the selection listener is added later and never
                // fires for the tab already selected.
                highlightTab(mBinding.tabLayout.getTabAt(i), true)
            }
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                highlightTab(tab, true)
                // The position may be null when the tab is null.
                postEvent("event_order_tab_select", tab?.position)
                when (tab?.position) {
                    1 -> AnalyticsTracker.onEvent("me_order_drawn_show")
                    2 -> AnalyticsTracker.onEvent("me_order_award_show")
                    3 -> AnalyticsTracker.onEvent("me_order_delivered_show")
                    4 -> AnalyticsTracker.onEvent("me_order_received_show")
                    5 -> AnalyticsTracker.onEvent("me_order_share_show")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                highlightTab(tab, false)
            }
        })

        // Runs after the listener is added. With initialPosition 2, tab 2 is highlighted and its
        // event is posted, while tab 0 loses its bold.
        mBinding.viewPager.currentItem = initialPosition
    }

    private fun highlightTab(tab: TabLayout.Tab?, selected: Boolean) {
        val view = tab?.customView
        val tabNames = view?.findViewById<TextView>(R.id.txText)
        tabNames?.let {
            // Only FAKE_BOLD_TEXT_FLAG is switched on or off, so other paint flags stay as they
            // were.
            it.paintFlags = if (selected) it.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG else it.paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
            it.textSize = if (selected) 17f else 15f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            postEvent("event_refresh_share_order_tab")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TabsPagerBinding.inflate(layoutInflater)
        CountDownHelper.startGlobal(this, System.currentTimeMillis()) {}
        setContentView(mBinding.root)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.primary_light))
        initialPosition = intent.getIntExtra("switch_position", 0)
        orderId = intent.getLongExtra("order_id", 0)
        setupTabs()
        Logger.info("userId ${AppSettings.getUserId()}")
        // The payload must be an Int page index, or the cast throws.
        observeEvent(
            this, "event_switch_order", isSticky = false,
            observer = { mBinding.viewPager.currentItem = it as Int },
        )
    }
}
