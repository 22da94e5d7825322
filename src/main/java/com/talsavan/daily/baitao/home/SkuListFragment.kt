/*
 * Shows the SKUs of one category in a two-column staggered grid, with a horizontal promotion strip
 * in a header inside the same layout. newInstance stores the category id and name, and onCreate
 * reads them back before any loading starts. onViewCreated sets up both adapters and observes two
 * view-model streams with the view lifecycle. It then shows a loading placeholder and requests the
 * promotions. Pull-to-refresh reloads both the category list and the promotions, while load-more
 * asks only for more category SKUs. Bus events can scroll to the top, patch a single SKU or
 * recheck item exposure, and the fragment posts whether the grid has moved past its first row.
 */
package com.talsavan.daily.baitao.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.base.EmptyAdapter
import com.talsavan.daily.baitao.base.LoadingAdapter
import com.talsavan.daily.baitao.binding.BroadcastBinding
import com.talsavan.daily.baitao.binding.SkuListBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.home.adapter.ProductAdapter
import com.talsavan.daily.baitao.home.adapter.SkuListAdapter
import com.talsavan.daily.baitao.home.model.SkuViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SkuListFragment : BaseFragment() {
    private var binding: SkuListBinding? = null
    private var headerBinding: BroadcastBinding? = null

    private var skuAdapter: SkuListAdapter? = null
    private val viewModel by viewModels<SkuViewModel>()
    /**
     * Stays empty until onCreate reads the arguments, and it is compared against event payloads
     * and passed to every view-model request.
     */
    private var categoryId = ""
    private var categoryName = ""
    private var tabAdapter: ProductAdapter? = null

    init {
        observeEvent("event_to_top") {
            // Several category pages may be alive at once, so only the resumed one scrolls and
            // refreshes.
            if (!isResumed) return@observeEvent
            binding?.recyclerView?.scrollToPosition(0)
            binding?.refreshLayout?.autoRefresh()
        }

        observeEvent("event_sku_changed") {
            if (it is Sku) {
                skuAdapter?.updateSku(it)
            }
        }

        observeEvent("event_category_select") {
            // Exposure is rechecked only when the selected category is this page's own.
            if (it == categoryId) {
                refreshVisibleItems()
            }
        }
    }

    // Re-checks the exposure of every item currently on screen
    private fun refreshVisibleItems() {
        // Any exception from the layout queries is swallowed, and the inner returns leave
        // refreshVisibleItems entirely.
        kotlin.runCatching {
            val binding = binding ?: return
            val layoutManager =
                binding.recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
            // One slot per span: the smallest first position and the largest last position cover
            // both columns, so first [3,4] and last [9,8] give the range 3..9.
            val start = layoutManager.findFirstVisibleItemPositions(IntArray(2)).minOrNull() ?: 0
            val end = layoutManager.findLastVisibleItemPositions(IntArray(2)).maxOrNull() ?: 0
            for (position in start..end) {
                // Holders from the empty or loading adapters fail this cast and are skipped.
                val holder =
                    binding.recyclerView.findViewHolderForAdapterPosition(position) as? SkuListAdapter.SkuListViewHolder
                holder?.checkExposure()
            }
        }

    }

    private fun postScrollOneLineEvent() {
        val srl = binding ?: return
        val layoutManager = srl.recyclerView.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val array = layoutManager.findFirstCompletelyVisibleItemPositions(null)
            // Only the first span is checked, and a value above 1 means a full row of two has
            // scrolled off: [2,3] posts true, [0,1] posts false. Passing null lets the layout
            // manager allocate the array.
            val d = array[0] > 1
            postEvent("event_scroll_one_line", d)
        }
    }

    private fun requestSkus(refresh: Boolean) {
        viewModel.loadCategorySkus(categoryId, refresh)
        // Only a refresh also reloads the promotion strip, and load-more leaves it alone.
        if (refresh) {
            requestFirstPage()
        }
    }

    private fun requestFirstPage() {
        viewModel.loadPromotionSkus(categoryId)
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        requestSkus(true)
    }

    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        requestSkus(false)
    }

    private fun onSkuPageLoaded(pair: Pair<List<Sku>?, Int?>?) {
        // A null pair or null list becomes an empty list, which leads to the empty-state branch
        // below.
        val skuList = pair?.first ?: arrayListOf()
        skuAdapter?.setSkus(skuList)
        // Only a second value of 1 or 2 forces a full redraw here, and any other value or null
        // skips it.
        if (pair?.second == 1 || pair?.second == 2)
            skuAdapter?.notifyDataSetChanged()
        binding?.refreshLayout?.apply {
            // Both are called whichever action started the load, so neither spinner is left
            // running.
            finishRefresh()
            finishLoadMore()
        }
        if (skuAdapter?.itemCount == 0) {
            // Retrying from the empty view shows the loading placeholder and then performs a full
            // refresh.
            binding?.recyclerView?.adapter = EmptyAdapter {
                binding?.recyclerView?.adapter = LoadingAdapter()
                requestSkus(true)
            }
        } else {
            // The adapter is set again only when a placeholder is attached, so a grid that is
            // already showing keeps its scroll position.
            if (binding?.recyclerView?.adapter != skuAdapter)
                binding?.recyclerView?.adapter = skuAdapter
        }
    }

    private fun onSkuListChanged(list: List<Sku>?) {
        val hView = headerBinding?.contentGroup
        // The header's content group is hidden whenever there are no promotions.
        if (list.isNullOrEmpty()) {
            tabAdapter?.updateProducts(arrayListOf())
            hView?.visibility = View.GONE
        } else {
            // toList hands the adapter a new list rather than the one held by the LiveData.
            tabAdapter?.updateProducts(list.toList())
            hView?.visibility = View.VISIBLE
        }
    }

    override fun getPageName(): String {
        return "SkuListFragment_$categoryName"
    }

    override fun getExtraParams(): Map<String, Any?> {
        return mapOf("categoryId" to categoryId, "categoryName" to categoryName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings.
        categoryId = arguments?.getString("id", "") ?: ""
        categoryName = arguments?.getString("name", "") ?: ""

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SkuListBinding.inflate(inflater)
        // The header is bound from the grid's own root view, so it lives in the same inflated
        // layout.
        headerBinding = BroadcastBinding.bind(binding.root)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView does not keep
        // a reference to it.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posting on resume makes listeners reflect this page's scroll state when it comes back
        // into view.
        postScrollOneLineEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabAdapter = ProductAdapter(requireActivity(), categoryId)
        headerBinding.apply {
            this?.broadcastList?.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            this?.broadcastList?.adapter = tabAdapter
            this?.closeView?.setImageResource(R.drawable.if_chevron_right_icon_png_1154764)
            this?.backgroundView?.setImageResource(R.drawable.use_bg)
        }
        skuAdapter = SkuListAdapter(requireActivity()).apply {
            this.setCategoryId(categoryId)
            this.setLifecycle(lifecycle)
        }
        binding?.apply {
            refreshLayout.setOnRefreshListener { handleRefresh(it) }
            refreshLayout.setOnLoadMoreListener { handleLoadMore(it) }
            recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Zero-length change animations let updateSku redraw an item in place without a
            // cross-fade.
            recyclerView.itemAnimator?.changeDuration = 0

            if (recyclerView.itemAnimator is SimpleItemAnimator) {
                (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The event is posted only when scrolling settles, not on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        postScrollOneLineEvent()
                    }
                }
            })
        }
        // The observers end with the view lifecycle, and skuAdapter is attached only after the
        // first result arrives, so LoadingAdapter fills the gap.
        viewModel.getCategorySkus(categoryId).observe(viewLifecycleOwner, ::onSkuPageLoaded)
        viewModel.promotionSkus.observe(viewLifecycleOwner, ::onSkuListChanged)
        binding?.recyclerView?.adapter = LoadingAdapter()
        requestFirstPage()
    }

    companion object Factory {
        /**
         * The "id" and "name" keys must match the ones read in onCreate.
         */
        fun newInstance(categoryId: String, categoryName: String): SkuListFragment {
            val args = Bundle()
            args.putString("id", categoryId)
            args.putString("name", categoryName)
            val fragment = SkuListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
