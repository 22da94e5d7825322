/*
 * Shows a paged list of coin income records and their total, loaded through MeViewModel twenty at
 * a time. onCreate builds the view, and init wires the adapter and the refresh layout. initData
 * then observes coinIncomeDetails and requests page 1 behind a loading dialog. Every result goes
 * through that one observer. It replaces or appends rows based on page, advances page after a full
 * page, closes both the refresh and load-more states, and updates the total and the empty view.
 * page is the only state shared between the requests and the observer.
 */
package com.talsavan.daily.baitao.me.coin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ListPageBinding2
import com.talsavan.daily.baitao.me.cash.CashRecordAdapter
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.math.BigDecimal
import java.math.RoundingMode

class BaiTaoCoinIncomeActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BaiTaoCoinIncomeActivity::class.java))
        }
    }

    private lateinit var mBinding: ListPageBinding2
    private lateinit var mAdapter: CashRecordAdapter
    private val viewModel: MeViewModel by viewModels()

    /**
     * The next page to request. Refresh and retry reset it to 1, and the observer advances it only
     * when a full page arrives.
     */
    private var page = 1

    private fun updateEmptyState() {
        // This runs after every result, so the dialog shown by initData is closed here.
        dismissDialog()
        if (mAdapter.itemCount == 0) {
            mBinding.emptyView.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
            if (!NetworkUtils.isNetworkConnected(this)) {
                mBinding.emptyView.apply {
                    setIcon(R.drawable.ic_no_internet)
                    setTips(getString(R.string.empty_no_net_tips))
                    setButtonVisible(true)
                    setButtonText(getString(R.string.empty_no_net_button))
                    // Retry resets to page 1, so its result replaces the list.
                    setOnRetryListener {
                        mBinding.emptyView.visibility = View.GONE
                        page = 1
                        viewModel.loadCoinIncomeDetails(page, 20)
                    }
                }
            } else {
                mBinding.emptyView.apply {
                    // With a connection, an empty list shows the no-payment tips and no button.
                    setTips(getString(R.string.no_payment))
                    setButtonVisible(false)
                }
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
        }
    }


    private fun initData() {
        viewModel.coinIncomeDetails.observe(this) { coupon ->
            val isNoMore: Boolean
            val totalAmount: Long
            if (coupon != null && !coupon.list.isNullOrEmpty()) {
                // Example: page 1 returns 20 rows, which replace the list and move page to 2, with
                // more still allowed. A load-more then returns 7 rows, which are appended; page
                // stays 2 and no-more is set.
                if (page == 1) {
                    mAdapter.replaceItems(coupon.list)
                } else {
                    mAdapter.appendItems(coupon.list)
                }
                // A page shorter than the requested size is the last one
                isNoMore = if (coupon.list.size < 20) {
                    mAdapter.itemCount > 0
                } else {
                    page += 1
                    false
                }
                totalAmount = coupon.totalAmount
            } else {
                // A null or empty result adds nothing and ends paging, but rows already shown stay
                // in place.
                isNoMore = true
                totalAmount = 0L
            }
            // Both calls are made because the observer cannot tell whether a refresh or a
            // load-more started the request.
            mBinding.refreshLayout.finishRefresh(0, true, isNoMore)
            mBinding.refreshLayout.finishLoadMore(0, true, isNoMore)
            // totalAmount is divided by 100 and rounded half-up to two places; for example, 25000
            // gives 250.00.
            val amount = totalAmount / 100.0
            val formatAmount = BigDecimal(amount).setScale(2, RoundingMode.HALF_UP)
            mBinding.valueText.text = getString(R.string.format_balance, formatAmount.toString())
            updateEmptyState()
        }
        // The size 20 used here and in the other requests must match the 20 used above to detect
        // the last page.
        viewModel.loadCoinIncomeDetails(page, 20)
        showDialog()
    }

    private fun init() {
        mAdapter = CashRecordAdapter(this@BaiTaoCoinIncomeActivity, 1)
        mBinding.valueText.text = getString(R.string.format_balance, "0")
        mBinding.titleBar.setBackClick { finish() }
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@BaiTaoCoinIncomeActivity)
            adapter = mAdapter
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadCoinIncomeDetails(page, 20)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadCoinIncomeDetails(page, 20)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ListPageBinding2.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // init must run first because the observer in initData uses mAdapter and mBinding.
        init()
        initData()
    }


}
