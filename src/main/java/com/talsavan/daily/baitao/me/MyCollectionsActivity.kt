/*
 * Lists the user's saved products with pull-to-refresh and load-more paging through MeViewModel.
 * init builds the adapter and list, registers the refresh listeners, and then observes myFavors
 * before requesting the first page, so every result, whichever action triggered it, lands in
 * onCollectionsLoaded. That method replaces or appends items by page, advances the page, closes
 * the refresh indicators and toggles the empty view. A collection-status event removes a product
 * from the list in place.
 */
package com.talsavan.daily.baitao.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ListPageBinding2
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.me.adapter.CollectAdapter
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyCollectionsActivity : BaseActivity() {
    private lateinit var binding: ListPageBinding2
    private var adapter: CollectAdapter? = null
    private val viewModel by viewModels<MeViewModel>()
    /**
     * Next page to request; when it is 1, the next result replaces the list instead of appending.
     */
    private var page = 1
    /**
     * Lets the show analytics fire only on the first delivered result.
     */
    private var firstShow = true

    private fun init() {
        adapter = CollectAdapter(this)
        binding.titleBar.setBackClick {
            finish()
        }
        binding.emptyView.setButtonText(binding.emptyView.resources.getString(R.string.buy_it_now))
        binding.emptyView.setTips(binding.emptyView.resources.getString(R.string.no_collect_product))
        binding.emptyView.setOnRetryListener { MainActivity.startWithTab(this, "home") }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadFavors(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadFavors(page)
            }
        })
        loadCollections()
    }

    private fun loadCollections() {
        viewModel.myFavors.observe(this, this::onCollectionsLoaded)
        viewModel.loadFavors(page)
    }

    private fun onCollectionsLoaded(skus: List<Sku>?) {
        var finished = false
        if (skus != null) {
            if (page == 1) {
                adapter?.replaceItems(skus)
            } else {
                adapter?.appendItems(skus)
            }
            // A page under 20 items is the last one: 20 items move page from 1 to 2, then 7 more
            // give 27 items and finished becomes true; an empty first page leaves finished false.
            if (skus.size < 20) {
                finished = (adapter?.itemCount ?: 0) > 0
            } else {
                page++
            }
        }
        // Both indicators are closed on every result, whichever one started the load; a null list
        // leaves the items and page unchanged but still closes them.
        binding.refreshLayout.finishRefresh(0, true, finished)
        binding.refreshLayout.finishLoadMore(0, true, finished)
        if (firstShow) {
            if (adapter?.itemCount == 0) {
                AnalyticsTracker.onEvent("p_collect_empty_show")
            } else {
                AnalyticsTracker.onEvent("p_collect_show")
            }
            firstShow = false
        }
        binding.emptyView.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListPageBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // Any Sku posted on this event is removed from the list; other payloads are ignored.
        observeEvent<Any>("event_sku_collection_status_changed") {
            if (it is Sku) {
                adapter?.removeSku(it)
            }
        }
    }

    companion object MyCollectionsLauncher {
        fun launch(from: Context) {
            val intent = Intent(from, MyCollectionsActivity::class.java)
            from.startActivity(intent)
        }
    }
}
