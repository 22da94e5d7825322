/*
 * Shows the product grid for category "0" in a two-column staggered list with pull-to-refresh and
 * load-more. The view model's LiveData for that category drives the adapter: each emission
 * replaces the list, ends any refresh or load-more, and switches between the empty, loading and
 * real adapters. Bus subscriptions made at construction scroll to top, update one product, or run
 * exposure checks on visible items. The binding only exists between onCreateView and
 * onDestroyView, so every use goes through a null-safe call.
 */
package com.talsavan.daily.baitao.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.base.EmptyAdapter
import com.talsavan.daily.baitao.base.LoadingAdapter
import com.talsavan.daily.baitao.binding.RefreshListBinding6
import com.talsavan.daily.baitao.entity.Category
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.post
import com.talsavan.daily.baitao.flowbus.subscribe
import com.talsavan.daily.baitao.home.adapter.SkuListAdapter
import com.talsavan.daily.baitao.home.model.SkuViewModel
import com.talsavan.daily.baitao.util.LiveEventBus

class RecommendFragment : BaseFragment() {

    companion object {

        fun create(): RecommendFragment {
            val bundle = Bundle()
            val fragment = RecommendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String {
        return "RecommendFragment"
    }

    /**
     * Fixed parameters for this page: category id "0" and the name of Category.hot.
     */
    override fun getExtraParams(): MutableMap<String, Any> {
        return mapOf<String, Any>(
            "categoryId" to "0",
            "categoryName" to Category.hot.name
        ).toMutableMap()

    }


    private var binding: RefreshListBinding6? = null

    private var adapter: SkuListAdapter? = null

    /**
     * These run at construction, before any view exists; since the handlers go through binding?.
     * and adapter?., an event with no view does nothing, and "event_to_top" acts only while
     * resumed.
     */
    init {
        subscribe("event_to_top") {
            if (isResumed) {
                binding?.run {
                    recyclerView.scrollToPosition(0)
                    refreshLayout.autoRefresh()
                    appBarLayout.setExpanded(true, true)
                }
            }
        }

        subscribe("event_sku_changed") {
            if (it is Sku) {
                adapter?.updateSku(it)
            }
        }

        // Only the selection of "0", this fragment's own category, triggers an exposure pass.
        subscribe("event_category_select") {
            if (it == "0") {
                exposeVisibleItems()
            }
        }
    }

    private val viewModel: SkuViewModel by viewModels()

    private fun exposeVisibleItems() {
        runCatching {
            val layoutManager = binding?.recyclerView?.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                // Both arrays are sized for the two spans; the range runs from span 0's first to
                // the last span's last, e.g. firsts [4,5] and lasts [9,10] give 4..10. Holders
                // that are not laid out come back null and are skipped by the safe cast, and
                // runCatching swallows any exception from the pass.
                val firstPositions =
                    layoutManager.findFirstVisibleItemPositions(intArrayOf(0, 0)).firstOrNull() ?: 0
                val lastPositions =
                    layoutManager.findLastVisibleItemPositions(intArrayOf(0, 0)).lastOrNull() ?: 0

                for (i in firstPositions..lastPositions) {
                    (binding?.recyclerView?.findViewHolderForAdapterPosition(i)
                            as? SkuListAdapter.SkuListViewHolder)?.checkExposure()
                }
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Held in a field because the fragment outlives its view; onDestroyView clears it.
        binding = RefreshListBinding6.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        trackScrollLine()
    }

    private fun trackScrollLine() {
        binding?.recyclerView?.layoutManager?.let {
            if (it is StaggeredGridLayoutManager) {
                // Passing null lets the layout manager allocate one entry per span; span 0 at
                // position 2 or more posts true, while 0, 1 or -1 (nothing fully visible) posts
                // false.
                val firstVisiblePositions = it.findFirstCompletelyVisibleItemPositions(null)
                post("event_scroll_one_line", firstVisiblePositions[0] > 1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SkuListAdapter(requireActivity())
        adapter?.setCategoryId("0")
        adapter?.setLifecycle(lifecycle)

        binding?.run {
            // Pull-to-refresh also tells the header fragment to refresh through LiveEventBus
            // before reloading from the start.
            refreshLayout.setOnRefreshListener {
                LiveEventBus.getInstance().get("event_refresh_head_frag").value = true
                viewModel.ensureSkusLoaded()
                requestSkus(true)
            }
            refreshLayout.setOnLoadMoreListener {
                requestSkus(false)
            }
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With change animations off, a single-item update from updateSku redraws in place
            // without a crossfade.
            recyclerView.itemAnimator?.changeDuration = 0
            if (recyclerView.itemAnimator is SimpleItemAnimator) {
                (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackScrollLine()
                    }
                }
            })
        }

        // The result pair holds the list in first and a status in second; only status 1 or 2
        // forces a full notifyDataSetChanged here.
        viewModel.getCategorySkus("0").observe(
            viewLifecycleOwner,
            Observer { result ->
                adapter?.setSkus(result?.first ?: mutableListOf())
                // 状态为1或2时整体刷新列表
                if (result != null && (result.second == 1 || result.second == 2)) {
                    adapter?.notifyDataSetChanged()
                }
                binding?.refreshLayout?.run {
                    finishRefresh()
                    finishLoadMore()
                }
                // An empty list shows EmptyAdapter, whose retry puts up the loading placeholder
                // and reloads from the start; otherwise the real adapter is attached only when it
                // is not already set.
                if (adapter?.itemCount == 0) {
                    binding?.recyclerView?.adapter = EmptyAdapter {
                        binding?.recyclerView?.adapter = LoadingAdapter()
                        requestSkus(true)
                    }
                } else if (binding?.recyclerView?.adapter != adapter) {
                    binding?.recyclerView?.adapter = adapter
                }
            }
        )
        // Set after the observer is registered: LiveData delivers only once the view lifecycle is
        // started, so even a cached result replaces this placeholder.
        binding?.recyclerView?.adapter = LoadingAdapter()

        LiveEventBus.getInstance().get("event_home_page_expand")
            .observe(viewLifecycleOwner, Observer {
                binding?.run {
                    appBarLayout.setExpanded(true, false)
                    // Posted so the collapse-to-expanded change is applied first; the nested
                    // scroll then moves the outer layout by 0.6 of the screen width, e.g. 1080 px
                    // gives dy = 648.
                    appBarLayout.post {
                        LiveEventBus.getInstance().get("event_home_page_expand_show_guide").value = true

                        // 嵌套滚动外层，距离为屏幕宽度的0.6倍
                        recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                        val dy = (resources.displayMetrics.widthPixels * 0.6f).toInt()
                        recyclerView.dispatchNestedPreScroll(0, dy, null, null)
                        recyclerView.dispatchNestedScroll(0, 0, 0, 0, intArrayOf(0, -dy))
                    }
                }
            })
    }

    /**
     * reset is true for pull-to-refresh and the empty-state retry, false for load-more; the
     * category is always "0".
     */
    private fun requestSkus(reset: Boolean) {
        viewModel.loadCategorySkus("0", reset)
    }
}
