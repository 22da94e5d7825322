/*
 * Shows a paged list of recommended SKUs backed by the shared DealCache. The activity only asks
 * DealCache.loadTypedItems for pages of 10, and results come back through two LiveData. typedItems
 * is kept as a cache, while each topItems result is merged with that cache on page 1 and passed to
 * updateList. updateList replaces or appends adapter rows, closes the refresh or load-more state
 * and updates the empty view. Pull-to-refresh, load-more and the empty-view retry all drive the
 * shared page counter.
 */
package com.talsavan.daily.baitao.savebuy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.EmptyStateListBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.savebuy.adapter.SkuListAdapter
import com.talsavan.daily.baitao.savebuy.sale.DealCache
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RecommendActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecommendActivity::class.java))
        }
    }

    private lateinit var mBinding: EmptyStateListBinding
    private var adapter: SkuListAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * 1-based page: 1 means the next result replaces the list, and any higher value means it is
     * appended.
     */
    private var page = 1
    /**
     * Mirrors what was sent to the adapter and is used only to tell whether anything has loaded so
     * far.
     */
    private val items = mutableListOf<Sku>()

    /**
     * 更新列表数据
     * 根据页码刷新数据，支持刷新和加载更多功能
     */
    private fun updateList(data: List<Sku>?) {
        // Null and empty data leave the list unchanged, and only a non-null empty list ends
        // paging. Otherwise a short page closes load-more: page 2 with 7 rows gives 7 < 10 and
        // ends paging, while 10 rows leave it open.
        val noMoreData = if (data.isNullOrEmpty()) {
            data != null
        } else {
            if (page == 1) {
                items.clear()
                items.addAll(data)
                adapter?.setSkus(data)
            } else {
                items.addAll(data)
                adapter?.appendSkus(data)
            }
            items.isNotEmpty() && data.size < 10
        }
        // Page 1 comes from the first load, a refresh or a retry, so the refresh header is
        // finished; other pages finish the load-more footer.
        if (page == 1) {
            mBinding.refreshLayout.finishRefresh(0, true, noMoreData)
        } else {
            mBinding.refreshLayout.finishLoadMore(0, true, noMoreData)
        }
        updateEmptyState()
    }

    /**
     * 更新空状态
     * 当列表为空时显示空状态视图，处理无网络和无数据两种情况
     */
    private fun updateEmptyState() {
        // Runs after every result, and the adapter's count, not items, decides whether the empty
        // view shows.
        if (adapter?.itemCount == 0) {
            mBinding.emptyView.visibility = View.VISIBLE
            // 判断是否有网络
            if (!NetworkUtils.isNetworkAvailable(this)) {
                mBinding.emptyView.setIcon(R.drawable.ic_no_network)
                mBinding.emptyView.setTips("暂无网络")
                mBinding.emptyView.setButtonVisible(true)
            } else {
                mBinding.emptyView.setTips("暂无数据")
                mBinding.emptyView.setButtonVisible(false)
            }
            mBinding.emptyView.setButtonText("重新加载")
            // Retry starts over from page 1 with the same request that pull-to-refresh sends.
            mBinding.emptyView.setOnRetryListener {
                mBinding.emptyView.visibility = View.GONE
                page = 1
                DealCache.loadTypedItems(page, 10)
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
        // 隐藏操作图标
        mBinding.actionIcon.visibility = View.GONE
        // Together with the line above, this hides the search GIF loaded in onCreate as soon as
        // any result arrives.
        mBinding.actionIcon.setImageResource(0) // 清除图片资源
    }

    /**
     * 初始化 RecyclerView
     * 设置适配器和布局管理器
     */
    private fun initRecyclerView() {
        val reportType = "recommend_report"
        adapter = SkuListAdapter(this, reportType)
        // 设置 Lifecycle
        adapter?.setLifecycle(lifecycle)

        layoutManager = LinearLayoutManager(this)
        mBinding.list.layoutManager = layoutManager
        mBinding.list.adapter = adapter
    }

    /**
     * 观察数据变化
     * 加载数据并观察 LiveData 变化
     */
    private fun observeData() {
        // 清除之前的数据
        DealCache.clearTopItems()
        // Requests the first page after clearTopItems has run and before either observer attaches.
        DealCache.loadTypedItems(page, 10)
        // 观察数据变化
        DealCache.typedItems.observe(this) { data ->
            handleCacheUpdate(data)
        }
        // 观察推荐结果变化
        DealCache.topItems.observe(this) { data ->
            handleRecommendResult(data)
        }
    }

    /**
     * Holds the latest non-empty typedItems result, and null or empty results keep the previous
     * contents.
     */
    private val cachedItems = mutableListOf<Sku>()

    /**
     * 处理缓存更新
     * 缓存有数据时更新缓存列表
     */
    private fun handleCacheUpdate(data: List<Sku>?) {
        // 缓存有数据时，仅更新缓存，不根据其去更新
        if (!data.isNullOrEmpty()) {
            cachedItems.clear()
            cachedItems.addAll(data)
        }
    }

    /**
     * 处理推荐结果
     * 处理推荐数据，合并缓存和推荐结果
     */
    private fun handleRecommendResult(data: List<Sku>?) {
        // A null result is ignored entirely, so updateList is not called for it.
        data?.let { recommendData ->
            val resultList = arrayListOf<Sku>()
            resultList.addAll(recommendData)
            if (page == 1) {
                // 去掉与缓存重复的数据
                if (recommendData.isNotEmpty()) {
                    // Every recommended row whose product id matches a cached row is dropped.
                    // Later pages skip this step and are appended as they come.
                    for (top in recommendData) {
                        for (item in cachedItems) {
                            if (top.getProductId() == item.getProductId()) {
                                resultList.remove(top)
                            }
                        }
                    }
                }
                // 把缓存的数据放到最前面
                cachedItems.reverse()
                // Inserting the reversed cache at index 0 one row at a time puts it at the front
                // in its own order. For example, cache [A, B] and recommendations [B, C, D] give
                // [C, D] after dedup, then [B, C, D], then [A, B, C, D].
                cachedItems.forEach {
                    resultList.add(0, it)
                }
                // 恢复缓存数据的原顺序
                cachedItems.reverse()
            }
            // On page 1 the cached rows count toward the 10-row check in updateList.
            updateList(resultList)
        }
    }

    /**
     * 生命周期方法：onCreate
     * 初始化界面和数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EmptyStateListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // 初始化 RecyclerView
        initRecyclerView()
        // 初始化数据
        observeData()
        // 设置刷新和加载更多的监听器
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh and load-more only set page and send the request; the response arrives
                // through the observers set up in observeData.
                page = 1
                DealCache.loadTypedItems(page, 10)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                DealCache.loadTypedItems(page, 10)
            }
        })
        // 设置操作图标
        val gifUri = R.drawable.ic_icon_search
        Glide.with(this)
            .asGif()
            .load(gifUri)
            .into(mBinding.actionIcon)
    }

    /**
     * 获取页面名称
     */
    override fun getPageName(): String {
        return "RecommendActivity"
    }
}
