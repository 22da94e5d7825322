/*
 * Shows the home screen: a tab strip and pager rebuilt from the activity-scoped SKU list, a bar
 * that is hidden once logged in, and search, scroll-to-top and login buttons. Each SKU list
 * emission creates a new pager adapter, replaces the tabs, and attaches one selection listener
 * that logs the click, posts "event_category_select" with the SKU id and restyles the tab. Bus
 * events wired in init and the click handler work through the nullable binding, so they do nothing
 * when no view exists.
 */
package com.talsavan.daily.baitao.home

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.TabPagerBinding2
import com.talsavan.daily.baitao.flowbus.observe
import com.talsavan.daily.baitao.flowbus.post
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.home.model.SkuViewModel
import com.talsavan.daily.baitao.home.search.HomeSearchActivity
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager

/**
 * 首页容器：登录引导条 + Tab(推荐/各SKU) + ViewPager。
 */
class HomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every other use goes through binding?.
     */
    private var binding: TabPagerBinding2? = null
    private val skuViewModel: SkuViewModel by activityViewModels()

    /**
     * Registered at construction, so it can fire when no view exists; binding? then skips it. Only
     * Boolean payloads are handled.
     */
    init {
        observe("event_scroll_one_line") {
            if (it is Boolean) {
                binding?.iconView?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TabPagerBinding2.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            divider.setOnClickListener(this@HomeFragment)
            iconView.setOnClickListener(this@HomeFragment)
            titleText.setOnClickListener(this@HomeFragment)
        }
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, with a suffix chosen by TaskPopupManager at that moment.
        AnalyticsTracker.onEvent("p_home_show_${TaskPopupManager.showEventSuffix()}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the old views must not stay reachable.
        binding = null
    }

    private fun observeData() {
        // Runs on every emission, and each one replaces the whole adapter.
        skuViewModel.skuList.observe(viewLifecycleOwner, Observer { skuList ->
            val adapter = object : FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount() = skuList.size
                override fun getItem(position: Int): Fragment {
                    val sku = skuList[position]
                    // The entry with id "0" is the recommend page; every other entry gets a list
                    // page built from its id and name.
                    return if (sku.id == "0") {
                        RecommendFragment.create()
                    } else SkuListFragment.newInstance(sku.id, sku.name)
                }
            }
            binding?.let { b ->
                b.viewPager.adapter = adapter
                b.tabLayout.removeAllTabs()
                // The listener below holds this emission's list, so an earlier one must not stay.
                b.tabLayout.clearOnTabSelectedListeners()
                b.tabLayout.setupWithViewPager(b.viewPager)
                // setupWithViewPager makes one tab per adapter page, so tabCount equals
                // skuList.size and skuList[i] is in range.
                for (i in 0 until b.tabLayout.tabCount) {
                    b.tabLayout.getTabAt(i)?.customView = createTabView(skuList[i].name)
                    // The listener is only added below, after the first tab is already selected,
                    // so the first tab's event and selected style are applied here.
                    if (i == 0) {
                        AnalyticsTracker.onEvent("p_home_prod_t_click_${skuList[i].name}")
                        updateTabStyle(b.tabLayout.getTabAt(i), true)
                    }
                }
                b.tabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab falls back to position 0, the first SKU.
                        AnalyticsTracker.onEvent("p_home_prod_t_click_${skuList[tab?.position ?: 0].name}")
                        post("event_category_select", skuList[tab?.position ?: 0].id)
                        updateTabStyle(tab, true)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        updateTabStyle(tab, false)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        })
        skuViewModel.ensureSkusLoaded()
        LoginRepository.loggedInLiveData.observe(viewLifecycleOwner) { isLogin ->
            binding?.let { b ->
                b.contentLayout.visibility = if (isLogin == true) View.GONE else View.VISIBLE
                // Logged on each logged-out emission, including the current value delivered when
                // observing starts.
                if (!isLogin) AnalyticsTracker.onEvent("h_login_bar_show")
            }
        }
    }

    /**
     * Selected tabs get fake bold at 18sp; unselected tabs lose only that flag and return to 17sp.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.findViewById<TextView>(R.id.tabText)?.apply {
            if (isSelected) {
                paintFlags = paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            } else {
                // Masking with the inverse clears fake bold and keeps any other paint flags.
                paintFlags = paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }
        }
        // INVISIBLE, not GONE, keeps the indicator's space, so the tab does not change height when
        // selection moves.
        tab?.customView?.findViewById<View>(R.id.tabIndicator)?.visibility =
            if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun createTabView(title: String): View {
        // The tab layout is passed as parent only so the layout params resolve; attachToRoot is
        // false because the tab attaches the view when it becomes its customView.
        val view = LayoutInflater.from(activity).inflate(
            R.layout.tab_item_layout,
            binding?.tabLayout,
            false
        )
        view.findViewById<TextView>(R.id.tabText)?.text = title
        return view
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the current binding; with no binding no
        // branch matches and the click is ignored.
        when (v) {
            binding?.iconView -> {
                post("event_to_top")
                // Hidden at once; it appears again only when "event_scroll_one_line" sends true.
                binding?.iconView?.visibility = View.GONE
            }
            binding?.divider -> {
                AnalyticsTracker.onEvent("h_search_bar_click")
                HomeSearchActivity.start(requireContext())
            }
            binding?.titleText -> {
                AnalyticsTracker.onEvent("h_login_bar_click")
                // Uses the fragment's lifecycleScope, not the view's, so the login work is not
                // tied to the view.
                WXHelper.login(lifecycleScope)
            }
            else -> {}
        }
    }

    override fun getPageName(): String = "HomeFragment"

    companion object {
        fun create() = HomeFragment()
    }
}
