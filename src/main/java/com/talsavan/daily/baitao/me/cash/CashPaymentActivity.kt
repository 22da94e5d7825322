/*
 * Lists the user's cash withdrawal records in pages of 20 under a header showing the total amount,
 * with pull-to-refresh, load-more and an empty state. init sets up the adapter and the refresh
 * listener, and loadData registers the single observer before requesting page 1. The page field is
 * shared: refresh and retry reset it to 1, the observer advances it after each full page, and
 * load-more requests whatever page it holds. Each result updates the list, the refresh footer, the
 * header total and the empty view.
 */
package com.talsavan.daily.baitao.me.cash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.RefreshListBinding2
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.math.BigDecimal
import java.math.RoundingMode

class CashPaymentActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context) {
            val starter = Intent(context, CashPaymentActivity::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var mBinding: RefreshListBinding2
    /**
     * Next page to request. It only advances when a response holds a full 20 records.
     */
    private var page = 1

    private val viewModel: MeViewModel by viewModels()
    private lateinit var mAdapter: CashRecordAdapter

    /**
     * Dismisses the loading dialog and shows the empty view only when the adapter holds no items.
     * With no network it offers a retry that restarts from page 1.
     */
    private fun updateEmptyState() {
        dismissDialog()
        if (mAdapter.itemCount == 0) {
            mBinding.emptyView.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
            if (!NetworkUtils.isNetworkAvailable(this)) {
                mBinding.emptyView.apply {
                    setIcon(R.drawable.pic_v2d_no_wifi)
                    setTips(getString(R.string.empty_no_net_tips))
                    setButtonVisible(true)
                    setButtonText(getString(R.string.empty_no_net_button))
                    setOnRetryListener {
                        mBinding.emptyView.visibility = View.GONE
                        page = 1
                        viewModel.loadCashWithdrawalRecords(page, 20)
                    }
                }
            } else {
                mBinding.emptyView.apply {
                    setTips(getString(R.string.no_payment))
                    setButtonVisible(false)
                }
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
        }
    }
    private fun loadData() {
        viewModel.cashWithdrawalRecords.observe(this) {
            val balance: Long
            val list = it?.list
            val noMore: Boolean
            // A missing response or list shows a total of 0 and marks no more data, leaving the
            // adapter's current items in place.
            if (it == null || list == null) {
                balance = 0
                noMore = true
            } else {
                balance = it.totalAmount
                // Page 1 replaces the list, so a refresh discards old rows; later pages append.
                if (page == 1) {
                    mAdapter.replaceItems(list)
                } else {
                    mAdapter.appendItems(list)
                }
                // A short page means there is nothing more to load
                noMore = if (list.size < 20) {
                    // With a short page, no-more is set only if the adapter has items. For
                    // example, 7 records give true, while an empty list with an empty adapter
                    // gives false.
                    mAdapter.itemCount > 0
                } else {
                    // After a full page of 20, the page number moves on so the next load-more asks
                    // for the following page.
                    page++
                    false
                }
            }
            // Both refresh and load-more are finished with no delay, whichever gesture started the
            // request.
            mBinding.refreshLayout.finishLoadMore(0, true, noMore)
            mBinding.refreshLayout.finishRefresh(0, true, noMore)

            // Divides by 100 and rounds half-up to two decimals, e.g. a total of 2550 shows 25.50.
            val decimal = BigDecimal(balance / 100f.toDouble()).setScale(2, RoundingMode.HALF_UP)
            mBinding.headerView.text = getString(R.string.me_cash_amount, decimal.toString())

            updateEmptyState()
        }

        viewModel.loadCashWithdrawalRecords(page, 20)

        showCancelableDialog()
    }

    private fun init() {
        mAdapter = CashRecordAdapter(this)
        // Shows 0 until the first response arrives.
        mBinding.headerView.text = getString(R.string.me_cash_amount, "0")
        mBinding.titleBar.setBackClick {
            finish()
        }
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = mAdapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadCashWithdrawalRecords(page, 20)
            }

            // Uses page as already advanced by the observer, without changing it here.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadCashWithdrawalRecords(page, 20)
            }
        })
    }

    /**
     * init must run before loadData, because the observer uses the lateinit adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = RefreshListBinding2.inflate(layoutInflater)
        setContentView(mBinding.root)

        init()
        loadData()

        AnalyticsTracker.onEvent("p_cash_income_show")
    }
}
