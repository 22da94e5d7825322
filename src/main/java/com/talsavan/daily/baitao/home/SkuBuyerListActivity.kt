/*
 * Shows the buyers who joined one product's snap-up in a paged, pull-to-refresh list, with a
 * purchase button above or below it. onCreate reads the Sku and a from-list flag from the
 * launching Intent and builds a ConcatAdapter of a price header, an empty-state placeholder and
 * the buyer avatars. It then sets the button state and loads the first page. loadBuyers and
 * onRefresh share pageIndex and buyerAdapter: each non-empty page advances the index, and a
 * refresh resets it to 1 and swaps in a new adapter. The button's text and enabled state follow
 * skuStatus first, then snapUpStatus, with separate texts for list and detail launches.
 */
package com.talsavan.daily.baitao.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.RecyclerRefreshBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.home.adapter.SkuPriceAdapter
import com.talsavan.daily.baitao.home.adapter.UserAvatarAdapter
import com.talsavan.daily.baitao.home.adapter.VisibilityAdapter
import com.talsavan.daily.baitao.home.model.SkuViewModel
import com.talsavan.daily.baitao.util.AppSettings
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SkuBuyerListActivity : BaseActivity() {

    private lateinit var binding: RecyclerRefreshBinding
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var buyerAdapter: UserAvatarAdapter
    private lateinit var loadMoreAdapter: VisibilityAdapter
    private var sku: Sku? = null
    private var fromList = false
    private val viewModel: SkuViewModel by viewModels()
    /**
     * Next page to request; it only advances when a page returns items, so an empty page is asked
     * for again on the next load.
     */
    private var pageIndex = 1

    private fun loadBuyers() {
        sku?.let { sku ->
            viewModel.loadSnapUps(sku.getProductId(), pageIndex) { list ->
                if (list.isNotEmpty()) {
                    pageIndex++
                    buyerAdapter.addItems(list)
                }
                // itemCount covers every page loaded so far, so the placeholder shows only when no
                // buyer has loaded at all.
                val isEmpty = buyerAdapter.itemCount == 0
                loadMoreAdapter.setVisible(isEmpty)
                // No more data is flagged only when buyers exist and this page is shorter than 20,
                // e.g. pages of 20 then 7 items flag it after the second call.
                binding.refreshLayout.finishLoadMore(0, true, !isEmpty && list.size < 20)
                // Called on every load, so the spinner started by a pull-to-refresh also stops
                // here.
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    private fun needFansGuide(): Boolean {
        // False for a null sku; true only when the fans tag is set and the stored flag is not.
        return sku?.hasWechatFansTag == true && !AppSettings.getBoolean("action_sku_wechat_fans_payed")
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh starts again from the first page with an empty buyer list.
        pageIndex = 1
        // The old adapter is replaced rather than cleared, and the new one is added last, so it
        // still follows the header and placeholder.
        concatAdapter.removeAdapter(buyerAdapter)
        buyerAdapter = UserAvatarAdapter(this, arrayListOf())
        concatAdapter.addAdapter(buyerAdapter)
        loadBuyers()
    }

    private fun onBuyClick(view: View) {
        // The click is logged before either branch, including when sku is null.
        AnalyticsTracker.logEvent("p_prod_buy_click", sku?.toProductMap())
        if (sku?.isSnapUpActive == true) {
            sku?.let {
                SkuInviteFriendsActivity.start(this, it.getProductId().toLong(), it.getPeriod())
            }
        } else {
            // When the snap-up is not active, this screen posts an event and closes instead of
            // opening the invite screen.
            postEvent("event_sku_buyer_list_click_buy")
            finish()
        }
    }

    private fun applyListButtonState() {
        binding.infoLayout.isEnabled = true
        // Set before the status check, but only statuses 0 and 1 make it visible.
        binding.countText.text = getString(R.string.personal_buyer_free_suffix, sku?.depositText)
        // Any other value, including a null sku, only disables infoLayout and leaves earlier texts
        // in place.
        when (sku?.snapUpStatus) {
            0 -> {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.setText(if (needFansGuide()) R.string.detail_snapup_group_tips_follow else R.string.detail_snapup_group_fail_tips)
                binding.titleText.setText(R.string.detail_snapup_again)
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.countText.visibility = View.VISIBLE
            }

            1 -> {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.setText(if (!needFansGuide()) R.string.detail_snapup_group_success_tips else R.string.detail_snapup_group_tips_follow)
                binding.titleText.setText(R.string.detail_snapup_again)
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.countText.visibility = View.VISIBLE
            }

            2 -> {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.setText(if (!needFansGuide()) R.string.detail_snapup_finish_tips else R.string.detail_snapup_finish_tips_follow)
                // Only status 2 clears emptyText's compound drawables.
                binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.titleText.setText(R.string.detail_snapup_next)
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                binding.countText.visibility = View.GONE
            }

            else -> {
                binding.infoLayout.isEnabled = false
            }
        }
    }

    private fun applyDetailButtonState() {
        // Unlike the list version, text size and countText are set once here for every status.
        binding.infoLayout.isEnabled = true
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        binding.countText.visibility = View.GONE
        when (sku?.snapUpStatus) {
            0 -> {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.setText(R.string.center_snapup_fail_tips)
                binding.titleText.setText(R.string.center_snapup_again)
            }

            1 -> {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.setText(R.string.center_snapup_waiting_tips)
                binding.titleText.setText(R.string.center_snapup_waiting_inviteawait)
            }

            2 -> {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.setText(R.string.center_snapup_finish_tips)
                binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.titleText.text = getString(R.string.center_snapup_like)
            }

            else -> {
                binding.infoLayout.isEnabled = false
            }
        }
    }

    private fun updateActionState() {
        // A status other than 0 means the product is not on sale
        if (sku == null || sku?.skuStatus != 0) {
            // Checked first, so an off-sale product disables the title and button whatever its
            // snapUpStatus is. No other branch re-enables titleText.
            binding.titleText.setText(R.string.product_status_no)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            binding.titleText.isEnabled = false
            binding.infoLayout.isEnabled = false
        } else if (fromList) {
            applyListButtonState()
        } else {
            applyDetailButtonState()
        }
    }

    companion object Launcher {
        /**
         * A null context starts nothing. The Sku travels as the "data" extra.
         */
        fun start(context: Context?, sku: Sku, fromList: Boolean) {
            context?.startActivity(
                Intent(context, SkuBuyerListActivity::class.java)
                    .putExtra("data", sku)
                    .putExtra("list", fromList)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to a default Sku, so sku is never null after this line.
        sku = intent.getParcelableExtra<Sku>("data") ?: Sku()
        fromList = intent.getBooleanExtra("list", false)
        buyerAdapter = UserAvatarAdapter(this, arrayListOf())
        loadMoreAdapter = VisibilityAdapter()
        // Adapter order fixes the row order: price header, then placeholder, then buyers.
        concatAdapter = ConcatAdapter(SkuPriceAdapter(this, sku), loadMoreAdapter, buyerAdapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = concatAdapter
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.infoLayout.setOnClickListener(this::onBuyClick)
        // The button state is set before the first page is requested.
        updateActionState()
        loadBuyers()
    }
}
