/*
 * Shows a paged deal list for one platform chosen by the "type" extra, loading pages of 10 from
 * DealViewModel.searchItems with an empty keyword and the platform's index. onCreate must set
 * platform and platformIndex before it calls initRecyclerView and initViewModel, because both read
 * these values. Every getSecondaryItems result goes through updateList. updateList replaces or
 * appends adapter rows, closes refresh or load-more and updates the empty view. Refresh, load-more
 * and retry all drive the shared page counter.
 */
package com.talsavan.daily.baitao.savebuy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.EmptyStateListBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.savebuy.adapter.SkuListAdapter
import com.talsavan.daily.baitao.savebuy.sale.DealViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SaveBuyDetailActivity : BaseActivity() {

    companion object {
        /**
         * onCreate reads type back from the intent, and a missing value falls back to "tb".
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, SaveBuyDetailActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: EmptyStateListBinding
    private var adapter: SkuListAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var viewModel: DealViewModel? = null
    private var platform: String = "tb"
    private var platformIndex: Int = 0
    /**
     * 1-based page: 1 means the next result replaces the list, and higher values append to it.
     */
    private var page = 1
    private val items = mutableListOf<Sku>()

    /**
     * 更新列表数据
     * 根据页码刷新数据，支持刷新和加载更多功能
     */
    private fun updateList(data: List<Sku>?) {
        // Null or empty data leaves items and the adapter unchanged. An empty page marks the end;
        // a failed one leaves loading open and its page is asked for again.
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
            // Paging ends once a short page arrives: page 2 with 7 rows gives 7 < 10 and closes
            // load-more, while a full 10 leaves it open.
            items.isNotEmpty() && data.size < 10
        }
        if (page == 1) {
            mBinding.refreshLayout.finishRefresh(0, true, noMoreData)
        } else {
            mBinding.refreshLayout.finishLoadMore(0, true, noMoreData)
            // For example, load-more moves page from 2 to 3, and a null result sets it back to 2,
            // so the next load-more asks for page 3 again.
            if (data == null) page--
        }
        updateEmptyState()
    }

    /**
     * 更新空状态
     * 当列表为空时显示空状态视图，处理无网络和无数据两种情况
     */
    private fun updateEmptyState() {
        // Runs after every result. An empty adapter shows the empty view, and the retry button
        // appears only when there is no network.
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
            mBinding.emptyView.setOnRetryListener {
                mBinding.emptyView.visibility = View.GONE
                page = 1
                // Retry restarts from page 1 with the same query that refresh sends.
                viewModel?.searchItems("", platformIndex, page, 10)
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
        // 隐藏操作图标
        mBinding.actionIcon.visibility = View.GONE
        // Together with the line above, this hides the GIF loaded in onCreate as soon as any
        // result arrives.
        mBinding.actionIcon.setImageResource(0) // 清除图片资源
    }

    /**
     * 初始化 RecyclerView
     * 根据平台类型设置报告类型
     * 初始化适配器和布局管理器
     */
    private fun initRecyclerView() {
        // Relies on platform having been set from the intent earlier in onCreate.
        val reportType = when (platform) {
            "tb" -> "tb_report"
            "jd" -> "jd_report"
            "pdd" -> "pdd_report"
            else -> ""
        }
        adapter = SkuListAdapter(this, reportType)
        // 设置 Lifecycle
        adapter?.setLifecycle(lifecycle)

        layoutManager = LinearLayoutManager(this)
        mBinding.list.layoutManager = layoutManager
        mBinding.list.adapter = adapter
    }

    /**
     * 初始化视图模型
     * 加载数据并观察列表数据变化
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[DealViewModel::class.java]
        // Requests the first page before the observer attaches, and the result reaches updateList
        // through handleDataChange.
        viewModel?.searchItems("", platformIndex, page, 10)
        // 观察列表数据变化
        viewModel?.getSecondaryItems()?.observe(this) { data ->
            handleDataChange(data);
        }
    }

    /**
     * 处理数据变化
     * 数据更新时重新更新列表
     */
    private fun handleDataChange(data: List<Sku>?) {
        updateList(data)
    }

    /**
     * 处理返回事件
     * 点击返回按钮时关闭当前 Activity
     */
    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    /**
     * 处理搜索事件
     * 点击搜索容器时打开搜索页面
     */
    private fun handleSearchClick(view: View) {
        SearchSkuActivity.start(this, platform)
    }

    /**
     * 生命周期方法：onCreate
     * 初始化界面和数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EmptyStateListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A missing extra falls back to "tb", and an unrecognised value still loads with
        // platformIndex 3 and the generic icon.
        platform = intent?.getStringExtra("type") ?: "tb"
        val resId = when (platform) {
            "tb" -> {
                // The index sent to searchItems does not follow the order of the branches: tb is
                // 0, pdd is 1, jd is 2 and anything else is 3.
                platformIndex = 0
                R.drawable.ic_tb
            }

            "jd" -> {
                platformIndex = 2
                R.drawable.ic_jd
            }

            "pdd" -> {
                platformIndex = 1
                R.drawable.ic_pdd
            }

            else -> {
                platformIndex = 3
                R.drawable.ic_other
            }
        }
        mBinding.image.setImageResource(resId)
        // The icon acts as the back button.
        mBinding.icon.setOnClickListener {
            handleBackClick(it)
        }

        // 初始化 RecyclerView
        initRecyclerView()
        // 初始化数据
        initViewModel()
        // 设置刷新和加载更多的监听器
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel?.searchItems("", platformIndex, page, 10)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request, and updateList lowers it again if that page's
                // result is null.
                page++
                viewModel?.searchItems("", platformIndex, page, 10)
            }
        })
        // 设置操作图标
        val gifUri = R.drawable.ic_icon_search
        Glide.with(this)
            .asGif()
            .load(gifUri)
            .into(mBinding.actionIcon)
        // Tapping the search container opens SearchSkuActivity for the current platform.
        mBinding.container.setOnClickListener {
            handleSearchClick(it)
        }
    }

    /**
     * 获取页面名称
     */
    override fun getPageName(): String {
        // Appends the platform to the page name, giving for example "SaveBuyDetailActivityjd" for
        // the jd type.
        return "SaveBuyDetailActivity$platform"
    }
}
