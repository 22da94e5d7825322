/*
 * Shows a paged list of one of three record kinds, chosen by the int extra "withdrawal_type": 1
 * loads cash orders, 2 loads coin exchange details, and any other value loads withdrawal records,
 * 20 per request. onCreate reads the type. init wires the adapter and the refresh and load-more
 * listener. observeData subscribes to the view model's results and requests the first page. One
 * page counter is shared by every loader and both result handlers: page 1 replaces the list, later
 * pages append, and only a full page of 20 advances the counter.
 */
package com.talsavan.daily.baitao.me.withdrawal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.RefreshListBinding5
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.WithdrawalRecordInfo as WithdrawalRecord
import com.talsavan.daily.baitao.me.adapter.WithdrawalRecordAdapter
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.util.Logger
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 提现记录
 */
class WithdrawalRecordActivity : BaseActivity() {

    /**
     * launch sends no extra, so getIntExtra in onCreate falls back to 0 and the withdrawal-record
     * query is used.
     */
    companion object Launcher {
        /**
         * 不带类型启动，类型默认为 0
         */
        fun launch(context: Context) {
            val intent = Intent(context, WithdrawalRecordActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * type = 0、1、2；type = 2 时标题显示为兑换记录
         */
        fun launchWithType(context: Context, type: Int) {
            val intent = Intent(context, WithdrawalRecordActivity::class.java)
            intent.putExtra("withdrawal_type", type)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: RefreshListBinding5
    private val viewModel: MeViewModel by viewModels()

    /**
     * Read once in onCreate. It picks the loader, the adapter mode, the title and the empty-state
     * text.
     */
    private var withdrawalType: Int = 0
    private lateinit var adapter: WithdrawalRecordAdapter


    /**
     * 当前页次
     */
    private var page = 1

    //-----------------------------------------------------------------------------------override fun

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withdrawalType = intent.getIntExtra("withdrawal_type", 0)
        binding = RefreshListBinding5.inflate(layoutInflater)
        setContentView(binding.root)
        // Only 0, 1 and 2 log an event. Any other value still loads through loadWithdrawalRecords.
        when (withdrawalType) {
            0 -> AnalyticsTracker.onEvent("p_with_record_show")
            1 -> AnalyticsTracker.onEvent("p_cash_record_show")
            2 -> AnalyticsTracker.onEvent("p_bt_coin_record_show")
        }
        init()
        observeData()
        showCancelableDialog()
    }

    /**
     * Restarts from page 1 with the type read in onCreate. The new intent's extra is not read
     * here, so passing a different type does not switch the list.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        page = 1
        val count = 20
        when (withdrawalType) {
            1 -> viewModel.loadCashOrders(page, count)
            2 -> viewModel.loadCoinExchangeDetails(page, count)
            else -> viewModel.loadWithdrawalRecords(page, count)
        }
        showCancelableDialog()
    }

    //--------------------------------------------------------------------------------------private

    private fun init() {
        adapter = WithdrawalRecordAdapter(this, withdrawalType)
        binding.titleBar.setBackClick {
            finish()
        }
        if (withdrawalType == 2) {
            binding.titleBar.setMidText(getString(R.string.exchange_record))
        }
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset so that the result handler's page == 1 branch replaces the list instead of
                // appending to it.
                page = 1
                val count = 20
                when (withdrawalType) {
                    1 -> viewModel.loadCashOrders(page, count)
                    2 -> viewModel.loadCoinExchangeDetails(page, count)
                    else -> viewModel.loadWithdrawalRecords(page, count)
                }
            }

            // page is not incremented here. The result handler already advanced it after the last
            // full page, so this requests the next unseen page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val count = 20
                when (withdrawalType) {
                    1 -> viewModel.loadCashOrders(page, count)
                    2 -> viewModel.loadCoinExchangeDetails(page, count)
                    else -> viewModel.loadWithdrawalRecords(page, count)
                }
            }

        })
    }

    private fun observeData() {
        // All three results are observed whatever the type, but only the one matching
        // withdrawalType is requested below.
        viewModel.withdrawalRecordPage.observe(this, this::onPageResult)
        viewModel.coinExchangeDetails.observe(this, this::onListLoaded)
        viewModel.cashOrders.observe(this, this::onListLoaded)

        // 初始数据加载
        when (withdrawalType) {
            1 -> viewModel.loadCashOrders(page, 20)
            2 -> viewModel.loadCoinExchangeDetails(page, 20)
            else -> viewModel.loadWithdrawalRecords(page, 20)
        }
    }

    /**
     * Example: page 1 returns 20 items, so they replace the list and page becomes 2. The next load
     * returns 7, which are appended; 27 items are then shown, so isFinish becomes true and
     * load-more stops. An empty first page leaves isFinish false and the empty view takes over. A
     * null result changes nothing but still ends both spinners.
     */
    private fun onPageResult(result: PagedList<WithdrawalRecord>?) {
        var isFinish = false
        if (result?.items != null) {
            Logger.info(result.toString())
            if (page == 1) {
                adapter.setRecords(result.items)
            } else {
                adapter.appendRecords(result.items)
            }
            if (result.items.size < 20) {
                isFinish = adapter.itemCount > 0
            } else {
                page++
            }
        }
        // Both finish calls run because the handler cannot tell whether a refresh or a load-more
        // started the request. The third argument tells SmartRefreshLayout whether more data
        // remains.
        binding.refreshLayout.finishRefresh(0, true, isFinish)
        binding.refreshLayout.finishLoadMore(0, true, isFinish)
        updateEmptyState()
    }

    /**
     * Same paging rules as onPageResult, applied to the plain-list results for cash orders and
     * coin exchange details.
     */
    private fun onListLoaded(list: List<WithdrawalRecord>?) {
        var isFinish = false
        if (list != null) {
            Logger.info(list.toString())
            if (page == 1) {
                adapter.setRecords(list)
            } else {
                adapter.appendRecords(list)
            }
            if (list.size < 20) {
                isFinish = adapter.itemCount > 0
            } else {
                page++
            }
        }
        binding.refreshLayout.finishRefresh(0, true, isFinish)
        binding.refreshLayout.finishLoadMore(0, true, isFinish)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // Closes the dialog opened by showCancelableDialog, on every result including an empty or
        // null one.
        dismissDialog()
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            // The refresh layout is hidden while the list is empty, so pull-to-refresh is
            // unavailable and the retry button is the only way to reload.
            binding.refreshLayout.visibility = View.GONE
            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.emptyView.setIcon(R.drawable.ic_empty_no_net)
                binding.emptyView.setTips(getString(R.string.empty_no_net_tips))
                binding.emptyView.setButtonVisible(true)
                binding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
                // Resets to page 1 and reloads. The refresh layout stays hidden until a later
                // result reaches this method with items.
                binding.emptyView.setOnRetryListener {
                    binding.emptyView.visibility = View.GONE
                    page = 1
                    when (withdrawalType) {
                        1 -> viewModel.loadCashOrders(page, 20)
                        2 -> viewModel.loadCoinExchangeDetails(page, 20)
                        else -> viewModel.loadWithdrawalRecords(page, 20)
                    }
                }
            } else {
                val tips = if (withdrawalType == 2) {
                    getString(R.string.text_no_bt_coin_record)
                } else {
                    getString(R.string.text_no_withdral_record)
                }
                binding.emptyView.setTips(tips)
                binding.emptyView.setButtonVisible(false)
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

}
