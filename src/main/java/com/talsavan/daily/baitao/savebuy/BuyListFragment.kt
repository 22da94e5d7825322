/*
 * Shows one category of Sku items in a two-column staggered grid with pull-to-refresh and
 * load-more paging. The category key is fixed in onCreate from the "type" argument and is passed
 * to the adapter and to every DealViewModel.loadItemsByType call. Results come back through the
 * view model's getTopItems LiveData into handleData, which replaces or appends items, closes the
 * refresh or load-more state and toggles the empty panel. Scroll-idle and resume post whether the
 * list has moved past its first row, and a category-select event makes the matching fragment track
 * exposure of its visible cells.
 */
package com.talsavan.daily.baitao.savebuy

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.RefreshListBinding4
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.savebuy.adapter.SkuAdapter
import com.talsavan.daily.baitao.savebuy.sale.DealViewModel
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class BuyListFragment : BaseFragment() {

    companion object {
        /**
         * Stores the tab label under "type"; onCreate reads it back and maps it to a category key,
         * so a label that matches none of the four tab_list entries it compares falls back to
         * "hotItem".
         */
        fun newInstance(type: String): BuyListFragment {
            val fragment = BuyListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: RefreshListBinding4
    private var adapter: SkuAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var viewModel: DealViewModel? = null
    /**
     * Category key sent to the view model and adapter; it stays "hotItem" when no argument or no
     * matching label is given.
     */
    private var category = "hotItem"
    /**
     * Page last requested; handleData treats 1 as a fresh list and any other value as a page to
     * append.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Labels are matched by array position, so an argument equal to types[2] gives "nineSale".
        val types = App.getInstance().resources.getStringArray(R.array.tab_list)
        val type = arguments?.getString("type") ?: types[0]
        category = when (type) {
            types[0] -> "hotItem"
            types[1] -> "billionsSubsidies"
            types[2] -> "nineSale"
            types[3] -> "bargainSale"
            else -> "hotItem"
        }
        // The event carries a display label, mapped to a key in the same way as in onCreate. Only
        // the fragment whose own category matches tracks exposure, so fragments for the other tabs
        // ignore the event.
        observeEvent<String>(this, "event_category_save_select") { selectedCategory ->
            val currentCategory = when (selectedCategory) {
                "热销爆款" -> "hotItem"
                "百亿补贴" -> "billionsSubsidies"
                "9.9元特卖" -> "nineSale"
                "超值特卖" -> "bargainSale"
                else -> "hotItem"
            }
            if (category == currentCategory) {
                exposeVisibleItems()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RefreshListBinding4.inflateAttach(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initViewModel()
        // Refresh resets to page 1 and load-more asks the view model for the next page number,
        // both requesting 10 items. The result arrives through the getTopItems observer, not here.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel?.loadItemsByType(category, page, 10)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page = viewModel?.getPage()!!
                viewModel?.loadItemsByType(category, page, 10)
            }
        })
        // Only the resumed fragment reacts, so when several tab fragments observe this event only
        // the one on screen scrolls to the top and refreshes.
        observeEvent(viewLifecycleOwner, "event_to_top_buy") {
            if (isResumed) {
                mBinding.recyclerView.scrollToPosition(0)
                mBinding.refreshLayout.autoRefresh()
            }
        }
        // Restores the loading GIF, then autoRefresh triggers onRefresh, which reloads page 1.
        // updateEmptyView later replaces this listener.
        mBinding.emptyView.setOnRetryListener {
            loadEmptyIcon()
            mBinding.refreshLayout.autoRefresh()
        }
        // Shows the loading GIF while the first request from initViewModel is in flight.
        loadEmptyIcon()
    }

    /**
     * The lowest first-visible and highest last-visible positions across both spans bound the
     * range. For example, first [4,5] and last [9,10] cover 4..10. Each position whose bound
     * holder is a SkuViewHolder records an exposure, and positions with no bound holder are
     * skipped.
     */
    private fun exposeVisibleItems() {
        runCatching {
            val lm = mBinding.recyclerView.layoutManager as? StaggeredGridLayoutManager
            lm ?: return@runCatching
            // Sized to the two spans set in initRecyclerView.
            val startPositions = IntArray(2)
            lm.findFirstVisibleItemPositions(startPositions)
            val startPosition = startPositions.minOrNull() ?: 0
            val endPositions = intArrayOf(0, 0)
            lm.findLastVisibleItemPositions(endPositions)
            val endPosition = endPositions.maxOrNull() ?: 0
            if (endPosition < startPosition) return@runCatching
            for (pos in startPosition..endPosition) {
                val holder = mBinding.recyclerView.findViewHolderForAdapterPosition(pos) as? SkuAdapter.SkuViewHolder
                holder?.trackExposure()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Republishes this list's scroll state each time the fragment resumes, in addition to when
        // scrolling stops.
        sendScrollOneLineEvent()
    }

    /**
     * Posts true once the first fully visible position is past 1.
     */
    private fun sendScrollOneLineEvent(){
        val layoutManager = mBinding.recyclerView.layoutManager as? StaggeredGridLayoutManager
        if (layoutManager != null) {
            // With null, the layout manager allocates the per-span array. The smallest value
            // across both columns is used, so [2,3] gives 2 and posts true, while [0,1] posts
            // false.
            val firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPositions(null).minOrNull() ?: 0
            if (firstCompletePos > 1){
                postEvent("event_scroll_one_line_buy", true)
            }else{
                postEvent("event_scroll_one_line_buy", false)
            }
        }
    }

    /**
     * A non-empty result replaces the adapter contents on page 1 and is appended on later pages. A
     * null or empty result leaves the list as it is.
     */
    private fun handleData(skus: List<Sku>?) {
        if (!skus.isNullOrEmpty()) {
            if (page == 1) {
                adapter?.setSkus(skus)
            } else {
                adapter?.addSkus(skus)
            }
        }
        // True only for a non-null empty list. It is passed to finishLoadMore as the no-more-data
        // flag, so an empty later page marks the end of the list, while null does not.
        val empty = skus != null && skus.isEmpty()
        if (page == 1) {
            // Page 1 closes the refresh state whatever the result.
            mBinding.refreshLayout.finishRefresh()
        } else {
            mBinding.refreshLayout.finishLoadMore(0, true, empty)
        }

        updateEmptyView()
    }

    /**
     * Runs after every result. When the adapter holds no items, the panel shows a no-network icon
     * with a retry button while offline, or a no-data tip without the button while online.
     */
    private fun updateEmptyView(){
        if (adapter?.itemCount == 0) {
            mBinding.emptyView.setIcon(R.drawable.ic_loading)
            mBinding.emptyView.setButtonVisible(true)
            mBinding.scrollView.visibility = View.VISIBLE
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                mBinding.emptyView.setIcon(R.drawable.ic_no_network)
                mBinding.emptyView.setTips("暂无网络")
                mBinding.emptyView.setButtonVisible(true)
            }else{
                mBinding.emptyView.setTips("暂无数据")
                mBinding.emptyView.setButtonVisible(false)
            }
            mBinding.emptyView.setButtonText("重新加载")
            // Replaces the listener set in onViewCreated: it hides the panel and reloads page 1
            // directly instead of going through autoRefresh.
            mBinding.emptyView.setOnRetryListener {
                mBinding.scrollView.visibility = View.GONE
                page = 1
                viewModel?.loadItemsByType(category, page, 10)
            }
        }else{
            mBinding.scrollView.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        // Both values are converted to pixels; SpacingItemDecoration decides how they are split.
        val halfSpacing = DisplayUtils.dipToPx(8f)
        val fullSpacing = DisplayUtils.dipToPx(10f)
        adapter = SkuAdapter(requireContext())
        adapter?.setLifecycle(lifecycle)
        adapter?.setCategoryId(category)
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration(fullSpacing, halfSpacing))
        // Only the idle state posts, so the event goes out once per scroll gesture rather than on
        // every frame.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 当滚动完全停止时，发送滚动事件
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendScrollOneLineEvent()
                }
            }
        })
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * 配置间距的分割线
     */
    class SpacingItemDecoration(private val fullSpacing: Int, private val halfSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Falls back to the adapter position when the params are not staggered-grid params, so
            // even positions then go to the left column.
            val spanIndex = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
                ?: parent.getChildAdapterPosition(view)
            // Items in the first span get the outer spacing on the left, the second span on the right.
            // With 10dp and 8dp, each outer edge is 10dp and the gap between columns is 4dp + 4dp
            // = 8dp.
            if (spanIndex % 2 == 0) {
                // Left column
                outRect.left = fullSpacing
                outRect.right = halfSpacing / 2
            } else {
                // Right column
                outRect.left = halfSpacing / 2
                outRect.right = fullSpacing
            }
            // Each row gets an 8dp gap above it and no bottom offset.
            outRect.top = halfSpacing
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, so each tab instance has its own DealViewModel.
        viewModel = ViewModelProvider(this)[DealViewModel::class.java]
        // The request is made before the observer is attached; LiveData hands the latest value to
        // a new observer, so a result that arrives first is still delivered.
        viewModel?.loadItemsByType(category, page, 10)
        viewModel?.getTopItems()?.observe(viewLifecycleOwner) { skus ->
            onDataChanged(skus)
        }
    }

    private fun onDataChanged(skus: List<Sku>?) {
        handleData(skus)
    }

    /**
     * 设置空页面
     */
    private fun loadEmptyIcon() {
        // Clears the tip and button so only the animated GIF shows while loading.
        val emptyView = mBinding.emptyView
        emptyView.setTips("")
        emptyView.setButtonVisible(false)
        Glide.with(requireActivity()).asGif().load(R.drawable.loading).into(emptyView.icon)
    }

    /**
     * Appends the category key so each tab reports a distinct name, such as
     * "BuyListFragmenthotItem".
     */
    override fun getPageName(): String = "BuyListFragment$category"
}
