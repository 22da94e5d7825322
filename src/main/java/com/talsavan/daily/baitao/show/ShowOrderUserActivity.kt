/*
 * Shows a user's profile page: a header with avatar, name and address above three tabs of per-user
 * records. onCreate reads userId, the starting tab and the is_mine flag from the launch intent
 * before anything else, because the view model request and the tab fragments both depend on them.
 * User info arrives through ShowViewModel's LiveData and is bound by bindUser, while scrolling the
 * app bar fades the toolbar in.
 */
package com.talsavan.daily.baitao.show

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.MainTabsBinding
import com.talsavan.daily.baitao.helper.AdHelper
import com.talsavan.daily.baitao.helper.AdReportListener
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.show.viewmodel.ShowViewModel

class ShowOrderUserActivity : BaseActivity() {

    private lateinit var binding: MainTabsBinding
    private var viewModel: ShowViewModel? = null

    private var userId = 0L
    private var page = 0
    private var isMine = false

    override fun getPageName(): String {
        return "ShowOrderUserActivity"
    }

    override fun isLightStatusBarEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsTracker.onEvent("p_user_d_show")

        // 获取输入参数
        userId = intent.getLongExtra("userId", 0)
        // Index of the tab to show first, matching the pager positions 0 to 2.
        page = intent.getIntExtra("page", 0)
        isMine = intent.getBooleanExtra("is_mine", false)

        // Every offset change of the app bar feeds onAppBarOffset, which drives the toolbar's
        // alpha.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onAppBarOffset))

        // 设置ViewModel
        setupViewModel()

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.backButton.setOnClickListener { onBackButtonClick(it) }

        setStatusBarColor2(ContextCompat.getColor(this, R.color.white))

        setupViewPager()

        AdHelper.loadNativeAd(this, "YOUR_AD_UNIT_ID", AdReportListener())
    }

    private fun setupViewModel() {
        viewModel = androidx.lifecycle.ViewModelProvider(this)[ShowViewModel::class.java]
        // The load starts before the observer is attached; LiveData still hands the latest value
        // to the observer once the activity is at least started.
        viewModel?.loadUserInfo(userId)
        // 观察用户信息数据变化
        viewModel?.userInfo?.observe(this, ::bindUser)
    }

    private fun bindUser(userInfo: com.talsavan.daily.baitao.entity.QueryUsersInfo) {
        // 加载头像图片
        ImageLoader.load(binding.avatarImage, userInfo.avatar)
        // The avatar URL also fills the cover image.
        ImageLoader.load(binding.coverImage, userInfo.avatar)

        // 设置用户名到所有相关文本视图
        binding.subtitleText.text = userInfo.name
        binding.nameText.text = userInfo.name
        binding.shareButton.visibility = View.VISIBLE
        // The share button is shown only when the user has a non-empty address, which also becomes
        // the title text.
        if (userInfo.address==null||userInfo.address=="") {
            binding.shareButton.visibility = View.GONE
        }
        binding.titleText.text = userInfo.address
    }


    private fun setupViewPager() {
        // 设置ViewPager适配器
        binding.pager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            // Must stay equal to the size of titles below and to the branches of createFragment.
            override fun getItemCount(): Int = 3
            
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // Only the first tab receives isMine; the other two get just userId.
                    0 -> ShareOrderFragment.newInstance(userId, isMine)
                    1 -> RewardFragment.newInstance(userId)
                    else -> ParticipationFragment.newInstance(userId)
                }
            }
        }
        
        // 设置Tab标题并与ViewPager联动
        val titles = arrayOf("晒单记录", "中奖记录", "参与记录")
        // attach works only after the pager has its adapter, so it must follow the adapter
        // assignment above.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        
        // 设置默认显示的页面
        binding.pager.setCurrentItem(page, false)
    }

    /**
     * alpha is the absolute offset divided by totalScrollRange: with a range of 300, an offset of
     * -150 gives 0.5 and full collapse at -300 gives 1.0, so the toolbar goes from clear to opaque
     * as the header scrolls away.
     */
    private fun onAppBarOffset(appBarLayout: AppBarLayout, scrollY: Int) {
        // 按滚动偏移计算Toolbar的alpha（偏移量越大，alpha越大）
        val alpha = (kotlin.math.abs(scrollY) * 1.0f) / appBarLayout.totalScrollRange

        // The alpha is applied in a runnable posted to the app bar rather than inside the offset
        // callback.
        binding.appBar.post {
            updateToolbarAlpha(alpha)
        }
    }

    private fun updateToolbarAlpha(alpha: Float) {
        // 设置Toolbar的透明度
        binding.toolbar.alpha = alpha
    }


    private fun onNavigationClick(view: View) {
        // The toolbar navigation icon and the separate back button both go back the same way.
        onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    companion object Launcher {

        /**
         * The extra keys must match the ones onCreate reads; page picks the starting tab.
         */
        @JvmStatic
        fun launch(context: Context, userId: Long, page: Int, isMine: Boolean? = false) {
            val intent = Intent(context, ShowOrderUserActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("page", page)
            intent.putExtra("is_mine", isMine)
            context.startActivity(intent)
        }
    }
}
