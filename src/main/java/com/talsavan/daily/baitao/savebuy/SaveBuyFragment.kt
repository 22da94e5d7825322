/*
 * Shows four BuyListFragment pages in a view pager under a tab strip, each page built from one
 * title whose order depends on which of three app packages are installed. onCreateView inflates
 * the binding that every later step uses, so onViewCreated, setupTabs and the tab helpers must run
 * after it. Control then moves over the event bus: the app bar posts whether it is fully
 * collapsed, and an observed scroll flag shows or hides the back-to-top button. That button posts
 * a scroll-to-top event and re-expands the bar, and selecting a tab posts its title.
 */
package com.talsavan.daily.baitao.savebuy

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.AnalyticsReporter
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.FragmentSaveBuyBinding
import com.talsavan.daily.baitao.flowbus.observe
import com.talsavan.daily.baitao.flowbus.post
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.util.AppSettings
import kotlin.math.abs

class SaveBuyFragment : BaseFragment() {

    private lateinit var binding: FragmentSaveBuyBinding

    override fun getPageName(): String {
        return "SaveBuyFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSaveBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back to this screen counts again, unlike the event
        // sent once per view creation below.
        AnalyticsReporter.reportEvent("save_buy_show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.onEvent("save_show")
        view.findViewById<View>(R.id.fragment_container)
        setupTabs()
        observe("event_scroll_one_line_buy") {
            // Payloads that are not Boolean are ignored, leaving the button as it was.
            if (it is Boolean) binding.toTop.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.toTop.setOnClickListener {
            post("event_to_top_buy")
            binding.appBarLayout.setExpanded(true)
            binding.toTop.visibility = View.GONE
        }
        AppSettings.putBoolean("action_home_save_buy_mask", true)
    }

    private fun setupTabs() {
        val titles = getTabTitles()
        // create tabs
        val adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = BuyListFragment.newInstance(titles[position])
            override fun getCount(): Int = 4
        }
        binding.viewPager.apply {
            this.adapter = adapter
        }
        binding.tabLayout.apply {
            // Listeners from an earlier setup are dropped first. setupWithViewPager then rebuilds
            // the tabs from the adapter, which gives no page titles, so each tab gets its text
            // from the custom view set in the loop below.
            clearOnTabSelectedListeners()
            setupWithViewPager(binding.viewPager)
        }
        if (binding.tabLayout.tabCount > 0) {
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.customView = createTabView(titles[i])
                // The selection listener is attached only after this loop, so the first tab's
                // initial selection never reaches it and must be bolded here.
                if (i == 0) {
                    setTabBold(binding.tabLayout.getTabAt(i), true)
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions follow page positions, so the same titles list maps a tab to its
                // title; a null tab falls back to the first title.
                post("event_category_save_select", titles[tab?.position ?: 0])
                setTabBold(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabBold(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // verticalOffset runs from 0 when fully expanded down to minus totalScrollRange when fully
        // collapsed. With a range of 300, an offset of -300 posts true and -150 posts false, and a
        // value is posted on every offset change.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            post("event_buy_scroll", abs(verticalOffset) >= appBarLayout.totalScrollRange)
        }
    }

    /**
     * Inflated against the tab layout without attaching it, so the tab receives the view itself;
     * the !! throws if item_tab has no tab_title view.
     */
    private fun createTabView(tabTitle: String): View {
        val inflater = LayoutInflater.from(activity)
        val v = inflater.inflate(R.layout.item_tab, binding.tabLayout, false)
        val tabTextView = v.findViewById<TextView>(R.id.tab_title)!!
        tabTextView.text = tabTitle
        return v
    }

    /**
     * Sets or clears only the fake-bold bit and keeps the TextView's other paint flags. A tab
     * without a custom view or title view is left alone.
     */
    private fun setTabBold(tab: TabLayout.Tab?, bold: Boolean) {
        if (tab?.customView != null) {
            val tabTextView = tab.customView?.findViewById<TextView>(R.id.tab_title)
            if (tabTextView != null) {
                tabTextView.paintFlags = if (bold) {
                    tabTextView.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                } else {
                    tabTextView.paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
                }
            }
        }
    }

    // Orders the tabs by which shopping apps are installed
    private fun getTabTitles(): ArrayList<String> {
        // Expects tab_list to hold at least four titles, and index 1 is always placed right after
        // index 0.
        val titles = App.getInstance().resources.getStringArray(R.array.tab_list)
        val taobaoAdapter = titles[0]
        val pickUpAdapter = titles[1]
        val pddAdapter = titles[2]
        val jdAdapter = titles[3]
        val adapters = ArrayList<String>()
        val hasTaobao = ViewHelper.isAppInstalled("com.taobao.taobao")
        val hasPdd = ViewHelper.isAppInstalled("com.xunmeng.pinduoduo")
        val hasJD = ViewHelper.isAppInstalled("com.jingdong.app.mall")
        // The three installed flags give eight cases and each matches exactly one branch, so the
        // list always ends with four titles. For example, with only the second and third checked
        // packages installed, the order is titles 2, 3, 0, 1.
        if (hasTaobao && hasPdd && hasJD
            || hasTaobao && hasPdd && !hasJD
            || hasTaobao && !hasPdd && !hasJD
            || !hasTaobao && !hasPdd && !hasJD
        ) {
            adapters.add(taobaoAdapter)
            adapters.add(pickUpAdapter)
            adapters.add(pddAdapter)
            adapters.add(jdAdapter)
        }
        if (hasTaobao && !hasPdd && hasJD) {
            adapters.add(taobaoAdapter)
            adapters.add(pickUpAdapter)
            adapters.add(jdAdapter)
            adapters.add(pddAdapter)
        }
        if (!hasTaobao && hasPdd && hasJD) {
            adapters.add(pddAdapter)
            adapters.add(jdAdapter)
            adapters.add(taobaoAdapter)
            adapters.add(pickUpAdapter)
        }
        if (!hasTaobao && !hasPdd && hasJD) {
            adapters.add(jdAdapter)
            adapters.add(taobaoAdapter)
            adapters.add(pickUpAdapter)
            adapters.add(pddAdapter)
        }
        if (!hasTaobao && hasPdd && !hasJD) {
            adapters.add(pddAdapter)
            adapters.add(taobaoAdapter)
            adapters.add(pickUpAdapter)
            adapters.add(jdAdapter)
        }
        return adapters
    }

    companion object {

        fun create(): SaveBuyFragment = SaveBuyFragment()

    }


}
