/*
 * Hosts two tabs in a ViewPager2, the hot-sorted show list and the participation records, and
 * links their titles through TabLayoutMediator once the view is created.
 */
package com.talsavan.daily.baitao.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.TabPagerBinding
import com.talsavan.daily.baitao.reward.ParticipationRecordFragment

class ShowPagerFragment : BaseFragment() {

    private lateinit var binding: TabPagerBinding

    override fun getPageName(): String {
        return "ShowFragment"
    }
    companion object Factory {
        fun create(): ShowPagerFragment {
            return ShowPagerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        // 设置ViewPager适配器
        binding.viewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            // Must match the two titles below; any position past 0 builds the participation tab.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // Only the hot sort type is used in this pager.
                    0 -> ShowListFragment.newInstance("sort_by_hot")
                    else -> ParticipationRecordFragment.newInstance()
                }
            }
        }
        
        // 设置Tab标题并与ViewPager联动
        val titles = arrayOf("晒单", "开奖")
        // attach needs the adapter already set, so this order must be kept;
        // FragmentStateAdapter(this) scopes the tab fragments to this fragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }

}
