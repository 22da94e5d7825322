/*
 * Shows a paged list of lucky value records with pull-to-refresh and load-more. Each request asks
 * LuckyValueRepository for 20 records and delivers the result into this activity's own
 * MutableLiveData. One observer handles every result: it replaces or appends adapter data
 * depending on `page`, moves `page` forward only after a full page, and tells the refresh layout
 * whether more data remains. updateEmptyState then switches between the list and an empty view,
 * and offers a retry button only when the network is unavailable. The title text comes from a
 * separate repository LiveData.
 */
package com.talsavan.daily.baitao.home.luckyvalue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.TitleBarRefreshBinding
import com.talsavan.daily.baitao.entity.LuckyValueRecordInfo
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.home.luckyvalue.adapter.LuckyValueAdapter
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class LuckyValueRecordActivity : BaseActivity() {

    private lateinit var binding: TitleBarRefreshBinding
    private lateinit var adapter: LuckyValueAdapter
    /**
     * Next page to request. It is reset to 1 on refresh or retry, and the observer increments it
     * only when a full page of 20 arrives, so after a short page it stays put.
     */
    private var page = 1
    /**
     * Single sink for refresh, load-more and retry loads; the observer reads `page` to decide
     * whether a result replaces or extends the list.
     */
    private val recordsLiveData = MutableLiveData<PagedList<LuckyValueRecordInfo>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleBarRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.onEvent("p_lucky_v_de_show")
        init()
    }

    /**
     * Runs after every result: it closes any progress dialog, then hides the list behind the empty
     * view whenever the adapter holds no rows.
     */
    private fun updateEmptyState() {
        dismissDialog()
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE

            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.emptyView.apply {
                    setIcon(R.mipmap.common_empty_no_net)
                    setTips(getString(R.string.empty_no_net_tips))
                    setButtonVisible(true)
                    setButtonText(getString(R.string.empty_no_net_button))
                    // The retry reloads page 1 into the same LiveData, so the observer and this
                    // method run again with the new result.
                    setOnRetryListener {
                        binding.emptyView.visibility = View.GONE
                        page = 1
                        LuckyValueRepository.loadRecords(recordsLiveData, page, 20)
                    }
                }
            } else {
                // With a working network, the empty view shows a fixed tip and no button.
                binding.emptyView.apply {
                    setTips("暂无幸运值收益")
                    setButtonVisible(false)
                }
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    private fun init() {
        adapter = LuckyValueAdapter(this)

        binding.titleBar.setBackClick { finish() }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                LuckyValueRepository.loadRecords(recordsLiveData, page, 20)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                LuckyValueRepository.loadRecords(recordsLiveData, page, 20)
            }
        })

        recordsLiveData.observe(this) {
            // A null or empty result skips the adapter entirely, so rows already shown stay.
            if (it?.items != null && it.items.size > 0) {
                // Page 1 replaces the data, so a refresh drops old rows instead of duplicating
                // them.
                if (page == 1) {
                    adapter.setData(it.items)
                } else {
                    adapter.appendData(it.items)
                }
                var isEnd = false
                // a page shorter than the requested size of 20 is the last one
                if (it.items.size < 20) {
                    // For example, if page 3 returns 7 items, they are appended, `page` stays 3
                    // and load-more is closed.
                    isEnd = adapter.itemCount > 0
                } else {
                    // For example, a full page 1 of 20 items moves `page` to 2 for the next
                    // load-more.
                    page++
                }
                // Both finish calls run because this observer cannot tell refresh from load-more;
                // the last argument marks whether no more data remains.
                binding.refreshLayout.finishLoadMore(0, true, isEnd)
                binding.refreshLayout.finishRefresh(0, true, isEnd)
                updateEmptyState()
            } else {
                // An empty page ends both loaders with no more data; the empty view appears only
                // if the adapter is already empty.
                binding.refreshLayout.finishLoadMore(0, true, true)
                binding.refreshLayout.finishRefresh(0, true, true)
                updateEmptyState()
            }
        }

        LuckyValueRepository.getLuckyValueText().observe(this) {
            binding.titleText.text = it
        }
        // Initial load of page 1, which goes through the same observer as later loads.
        LuckyValueRepository.loadRecords(recordsLiveData, page, 20)
    }

    companion object LuckyValueRecordLauncher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LuckyValueRecordActivity::class.java))
        }
    }

}
