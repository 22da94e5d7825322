/*
 * Builds a shopping header that shows several things: a divider sized to the status bar and
 * toggled by a scroll event, four deal slots and an avatar list fed from the shared DealCache
 * object, and three platform labels ordered by which shopping apps are installed. onViewCreated
 * wires all of this, starting the cache timer, requesting data and observing both feeds against
 * the view lifecycle. onResume and onPause switch the cache's auto refresh on and off, tying it to
 * the fragment being in the foreground. Because DealCache is a singleton object, its retry count
 * and data outlive this fragment and are shared with any other user.
 */
package com.talsavan.daily.baitao.savebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.ShopProfileBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.savebuy.sale.DealCache
import com.talsavan.daily.baitao.util.DisplayUtils

class BuyHeadFragment : BaseFragment() {

    /**
     * Set in onCreateView, so any view access before that point throws.
     */
    private lateinit var mBinding: ShopProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ShopProfileBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置分割线高度与statusBarHeight一致
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.getStatusBarHeight()
        ).apply {
            // Pins the divider to the parent's bottom edge; assigning new LayoutParams replaces
            // any constraints the layout file gave it.
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        mBinding.centerLine.layoutParams = layoutParams

        // True shows the divider and false uses GONE, so a hidden divider also takes no space.
        observeEvent<Boolean>("event_buy_scroll") { isScrolled ->
            mBinding.centerLine.visibility = if (isScrolled) View.VISIBLE else View.GONE
        }
        
        updatePlatformLabels()

        val dealCache = DealCache
        dealCache.startRefreshTimer()
        // The clear runs before the primaryItems observer is attached below, so that observer
        // starts from whatever value the clear leaves.
        dealCache.clearPrimaryItems()

        mBinding.footerLayout.setOnClickListener {
            AnalyticsTracker.onEvent("sa_recommend_click")
            RecommendActivity.start(requireActivity())
        }
        mBinding.headerLayout.setOnClickListener {
            AnalyticsTracker.onEvent("save_search_click")
            SearchSkuActivity.start(requireActivity(), to = true)
        }
        // The 4 matches the four slots renderSkus fills; any further items would be ignored there.
        dealCache.loadTypedItems(dealCache.getTypedPage(), 4)
        // Null emissions are skipped, and binding to viewLifecycleOwner stops updates once the
        // view is destroyed.
        dealCache.typedItems.observe(viewLifecycleOwner) { items ->
            renderSkus(items ?: return@observe)
        }
        // DealCache outlives the fragment, so the count is reset here to give each new view its
        // full set of retries.
        dealCache.retryCount = 0
        // Example: a null arrives, retryCount goes from 0 to 1 and one reload is requested. After
        // ten consecutive nulls retryCount is 10 and no more reloads are made until a non-null
        // page arrives and resets it to 0.
        dealCache.primaryItems.observe(viewLifecycleOwner) { page ->
            if (page != null) {
                dealCache.retryCount = 0
                mBinding.layoutList.setAvatars(page, false)
            } else if (dealCache.retryCount < 10) {
                // 无数据时最多重试10次
                dealCache.retryCount++
                dealCache.loadPrimaryItems(dealCache.getPrimaryPage(), 30)
            }
        }
    }

    /**
     * Each slot is touched only if the list has an item at its index. With two items, for example,
     * slots one and two are updated, while slots three and four keep their earlier image, text and
     * click listener.
     */
    private fun renderSkus(items: List<Sku>) {
        items.getOrNull(0)?.let { sku ->
            ImageLoader.load(mBinding.avatarOne, sku.productPhotoUrl)
            // The coupon amount is shown after a fixed label prefix, and the discount price goes
            // in the second line.
            mBinding.nameOne.text = "直降" + ViewHelper.formatPrice(sku.coupon)
            mBinding.levelOne.text = ViewHelper.formatPrice(sku.discountPrice)
            // The listener captures this sku, so the logged id and name are those of the item
            // shown when it was rendered; every slot opens the same RecommendActivity.
            mBinding.avatarOne.setOnClickListener {
                AnalyticsTracker.logEvent(
                    "sa_recommend_click_1",
                    mapOf("productId" to sku.getProductId(), "productName" to sku.productName)
                )
                RecommendActivity.start(requireActivity())
            }
        }
        // The second slot follows the same pattern with its own event name.
        items.getOrNull(1)?.let { sku ->
            ImageLoader.load(mBinding.avatarTwo, sku.productPhotoUrl)
            mBinding.nameTwo.text = "直降" + ViewHelper.formatPrice(sku.coupon)
            mBinding.levelTwo.text = ViewHelper.formatPrice(sku.discountPrice)
            mBinding.avatarTwo.setOnClickListener {
                AnalyticsTracker.logEvent(
                    "sa_recommend_click_2",
                    mapOf("productId" to sku.getProductId(), "productName" to sku.productName)
                )
                RecommendActivity.start(requireActivity())
            }
        }
        // The third slot follows the same pattern with its own event name.
        items.getOrNull(2)?.let { sku ->
            ImageLoader.load(mBinding.avatarThree, sku.productPhotoUrl)
            mBinding.nameThree.text = "直降" + ViewHelper.formatPrice(sku.coupon)
            mBinding.levelThree.text = ViewHelper.formatPrice(sku.discountPrice)
            mBinding.avatarThree.setOnClickListener {
                AnalyticsTracker.logEvent(
                    "sa_recommend_click_3",
                    mapOf("productId" to sku.getProductId(), "productName" to sku.productName)
                )
                RecommendActivity.start(requireActivity())
            }
        }
        // The fourth slot follows the same pattern; a fifth or later item is never shown.
        items.getOrNull(3)?.let { sku ->
            ImageLoader.load(mBinding.avatarFour, sku.productPhotoUrl)
            mBinding.nameFour.text = "直降" + ViewHelper.formatPrice(sku.coupon)
            mBinding.levelFour.text = ViewHelper.formatPrice(sku.discountPrice)
            mBinding.avatarFour.setOnClickListener {
                AnalyticsTracker.logEvent(
                    "sa_recommend_click_4",
                    mapOf("productId" to sku.getProductId(), "productName" to sku.productName)
                )
                RecommendActivity.start(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Auto refresh runs only between resume and pause.
        DealCache.setAutoRefreshEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        DealCache.setAutoRefreshEnabled(false)
    }

    /**
     * The five conditions below cover all eight install combinations exactly once, so exactly one
     * branch runs. Installed apps take channelThree first, in the order Taobao, Pinduoduo, JD, and
     * the missing ones fill the remaining slots in that same order. For example, with only JD
     * installed the labels are JD, then Taobao, then Pinduoduo; with no app or every app
     * installed, the default order is kept.
     */
    private fun updatePlatformLabels() {
        val hasTaobao = ViewHelper.isAppInstalled("com.taobao.taobao")
        val hasPdd = ViewHelper.isAppInstalled("com.xunmeng.pinduoduo")
        val hasJd = ViewHelper.isAppInstalled("com.jingdong.app.mall")

        // 默认顺序：淘宝、拼多多、京东
        if ((!hasTaobao && !hasPdd && !hasJd) ||
            (hasTaobao && hasPdd && hasJd) ||
            (hasTaobao && hasPdd && !hasJd) ||
            (hasTaobao && !hasPdd && !hasJd)
        ) {
            mBinding.channelThree.setType("淘宝福利")
            mBinding.channelTwo.setType("拼多多福利")
            mBinding.channelOne.setType("京东福利")
        }

        // 淘宝+京东
        if (hasTaobao && !hasPdd && hasJd) {
            mBinding.channelThree.setType("淘宝福利")
            mBinding.channelTwo.setType("京东福利")
            mBinding.channelOne.setType("拼多多福利")
        }

        // 拼多多+京东
        if (!hasTaobao && hasPdd && hasJd) {
            mBinding.channelThree.setType("拼多多福利")
            mBinding.channelTwo.setType("京东福利")
            mBinding.channelOne.setType("淘宝福利")
        }

        // 京东
        if (!hasTaobao && !hasPdd && hasJd) {
            mBinding.channelThree.setType("京东福利")
            mBinding.channelTwo.setType("淘宝福利")
            mBinding.channelOne.setType("拼多多福利")
        }

        // 拼多多
        if (!hasTaobao && hasPdd && !hasJd) {
            mBinding.channelThree.setType("拼多多福利")
            mBinding.channelTwo.setType("淘宝福利")
            mBinding.channelOne.setType("京东福利")
        }
    }
}
