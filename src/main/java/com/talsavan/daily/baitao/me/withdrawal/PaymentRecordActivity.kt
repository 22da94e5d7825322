/*
 * Shows a paged list of payment records, loaded 20 at a time through
 * MeViewModel.loadPaymentRecords, with pull-to-refresh and load-more. Every reply posted to
 * paymentPage goes through onRecordsLoaded, which replaces or appends adapter items, moves
 * pageIndex forward, ends the refresh gestures and passes a total in cents to updateTotal.
 * updateTotal dismisses the loading dialog and switches between the empty view and the list.
 * pageIndex is the shared cursor: refresh and retry set it to 1, and a full page moves it on.
 */
package com.talsavan.daily.baitao.me.withdrawal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ListPageBinding2
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.PaymentRecordInfo as PaymentRecord
import com.talsavan.daily.baitao.me.cash.CashRecordAdapter
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.math.BigDecimal
import java.math.RoundingMode

class PaymentRecordActivity : BaseActivity() {
    private lateinit var binding: ListPageBinding2
    private lateinit var adapter: CashRecordAdapter
    private lateinit var viewModel: MeViewModel
    /**
     * The 1-based page to request next; the value 1 also tells onRecordsLoaded to replace the list
     * instead of appending.
     */
    private var pageIndex = 1
    /**
     * The total in cents from the last non-empty reply, reused when a later reply brings no
     * records.
     */
    private var shownTotal = 0L

    /**
     * When the adapter is empty it shows "0.00" whatever cents holds, and it offers a retry only
     * when there is no network.
     */
    private fun updateTotal(cents: Long) {
        dismissDialog()
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.valueText.text = getString(R.string.text_withdraw_total, "0.00")
            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.emptyView.setIcon(R.drawable.icon_no_net)
                binding.emptyView.setTips(getString(R.string.empty_no_net_tips))
                binding.emptyView.setButtonVisible(true)
                binding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
                binding.emptyView.setOnRetryListener {
                    binding.emptyView.visibility = View.GONE
                    pageIndex = 1
                    viewModel.loadPaymentRecords(pageIndex, 20)
                }
            } else {
                binding.emptyView.setTips(getString(R.string.no_payment))
                binding.emptyView.setButtonVisible(false)
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            // Cents are divided as a double and then rounded HALF_UP to two places; for example,
            // 12345 gives "123.45" and 5 gives "0.05".
            val decimal = BigDecimal(cents / 100.0).setScale(2, RoundingMode.HALF_UP)
            binding.valueText.text = getString(R.string.text_withdraw_total, decimal.toString())
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(MeViewModel::class.java)
        // The observer is registered before the first load, so that reply reaches onRecordsLoaded.
        viewModel.paymentPage.observe(this) { onRecordsLoaded(it) }
        viewModel.loadPaymentRecords(pageIndex, 20)
        // The dialog is dismissed in updateTotal, which runs after every reply delivered to
        // paymentPage.
        showCancelableDialog()
    }

    /**
     * Only items[0] is read. For example, page 1 with 20 records replaces the list and sets
     * pageIndex to 2; page 2 with 7 records is appended, pageIndex stays 2, and loading ends
     * because 27 items are listed.
     */
    private fun onRecordsLoaded(page: PagedList<PaymentRecord>?) {
        val items = page?.items
        val totalAmount: Long
        var isLastPage = true
        if (items != null && items.isNotEmpty()) {
            if (pageIndex == 1) {
                adapter.replaceItems(items[0].list)
            } else {
                adapter.appendItems(items[0].list)
            }
            // A short page leaves pageIndex unchanged and ends loading only if something is
            // listed.
            if (items[0].list.size < 20) {
                isLastPage = adapter.itemCount > 0
            } else {
                pageIndex++
                isLastPage = false
            }
            totalAmount = items[0].totalAmount
            shownTotal = totalAmount
        } else {
            // A null or empty reply keeps the last total while records are listed, else shows zero.
            // Only an empty reply marks the end; after a failed one loading more stays possible.
            totalAmount = if (adapter.itemCount > 0) shownTotal else 0
            isLastPage = items != null
        }
        // Both calls run because this one handler serves both refresh and load-more; the third
        // argument tells the layout whether more data remains.
        binding.refreshLayout.finishLoadMore(0, true, isLastPage)
        binding.refreshLayout.finishRefresh(0, true, isLastPage)
        updateTotal(totalAmount)
    }

    private fun init() {
        adapter = CashRecordAdapter(this)
        // Shows "0" until the first reply, after which updateTotal shows two decimals.
        binding.valueText.text = getString(R.string.text_withdraw_total, "0")
        binding.titleBar.setBackClick { onBackClick(it) }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PaymentRecordActivity)
            adapter = this@PaymentRecordActivity.adapter
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes the reply replace the list rather than append.
                pageIndex = 1
                viewModel.loadPaymentRecords(pageIndex, 20)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Reuses pageIndex, which the previous full page already advanced.
                viewModel.loadPaymentRecords(pageIndex, 20)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListPageBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.onEvent("p_profit_show")
        init()
        // init runs first because the observer registered here uses the adapter and binding that
        // init sets up.
        initViewModel()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PaymentRecordActivity::class.java))
        }
    }
}
