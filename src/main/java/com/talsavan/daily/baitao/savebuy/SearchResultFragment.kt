/*
 * Shows paged search results for one channel, chosen from the title passed to create and matched
 * against tab_list_search in onCreate. A keyword arrives through the sticky event_search event.
 * Each request goes to DealViewModel.searchItems with the keyword, channel, page and a page size
 * of 10, and is started by a new keyword, pull-to-refresh, load-more or the empty view's retry.
 * Results return through the view model's observed items into updateList, which replaces or
 * appends rows by the current page, closes the refresh or load-more and updates the empty view.
 * The keyword and page fields are shared by all these paths, so a response is read against the
 * page as it stands when it arrives.
 */
package com.talsavan.daily.baitao.savebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.FragmentSearchResultBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.observe
import com.talsavan.daily.baitao.flowbus.post
import com.talsavan.daily.baitao.savebuy.adapter.SkuListAdapter
import com.talsavan.daily.baitao.savebuy.sale.DealViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchResultFragment : BaseFragment() {

    private lateinit var binding: FragmentSearchResultBinding

    /**
     * Index 0 to 3 set in onCreate; only 0, 1 and 2 report a show event in onResume.
     */
    private var channel: Int = 0
    private var keyword: String = ""
    /**
     * 1-based. At 1 a response replaces the list, and higher values append to it.
     */
    private var page: Int = 1

    private var viewModel: DealViewModel? = null

    private var adapter: SkuListAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = arguments?.getString(CHANNEL)
        val titles = App.getInstance().resources.getStringArray(R.array.tab_list_search)
        // A missing argument or a title outside the first three entries maps to 3; for example,
        // the second entry of tab_list_search gives 1.
        channel = when (name) {
            titles[0] -> 0
            titles[1] -> 1
            titles[2] -> 2
            else -> 3
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getPageName(): String {
        return "SearchResultFragment_$channel"
    }

    override fun onResume() {
        super.onResume()
        when (channel) {
            0 -> AnalyticsTracker.onEvent("p_re_tb_show")
            1 -> AnalyticsTracker.onEvent("p_re_pdd_show")
            2 -> AnalyticsTracker.onEvent("p_re_jd_show")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initViewModel()
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so updateList treats the reply as a later page; it is
                // lowered again if that reply is null.
                page++
                viewModel?.searchItems(keyword, channel, page, 10)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel?.searchItems(keyword, channel, page, 10)
            }
        })
        // The animated cover shows until the first result is handled, when updateEmptyState hides
        // it.
        Glide.with(requireActivity()).asGif().load(R.drawable.cover).into(binding.coverImage)
        observe("event_clear_search") {
            // Only the rows are cleared, and page and keyword keep their values.
            adapter?.clearSkus()
        }
    }

    private fun initRecyclerView() {
        adapter = SkuListAdapter(requireContext(), "")
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun initViewModel() {
        // Scoped to this fragment, so it outlives view recreation and serves every search from
        // this page.
        viewModel = ViewModelProvider(this).get(DealViewModel::class.java)
        // A new keyword restarts at page 1 on an empty list, so its results, or none, replace the
        // last search's instead of being appended.
        observe("event_search", isSticky = true) {
            // The cast throws if the event carries anything other than a String.
            keyword = it as String
            page = 1
            adapter?.clearSkus()
            viewModel?.searchItems(keyword, channel, page, 10)
        }
        // Observed through the view lifecycle, so updates stop when the view is destroyed, and if
        // getSecondaryItems returns null no results are ever shown. Each result posts the channel
        // with whether it had any items, with null counting as none.
        viewModel?.let { viewModel ->
            viewModel.getSecondaryItems()?.observe(viewLifecycleOwner) { items ->
                post("event_search_data", Pair(channel, !items.isNullOrEmpty()))
                updateList(items)
            }
        }
    }

    private fun updateList(items: List<Sku>?) {
        var noMoreData = false
        if (!items.isNullOrEmpty()) {
            if (page == 1) {
                adapter?.setSkus(items)
            } else {
                adapter?.appendSkus(items)
            }
        }
        if (items != null) {
            // True only when rows exist (or there is no adapter) and the reply is shorter than a
            // page. On page 1, 4 items give true, while 0 items on a cleared list give false, so
            // an empty list is not marked as finished.
            noMoreData = (adapter == null || adapter!!.itemCount != 0) && items.size < 10
            // Load-more is switched on by a full page but never switched off here; noMoreData
            // marks the end instead.
            if (items.size >= 10) {
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }
        // The page decides which gesture to close, so a new keyword or a retry at page 1 ends a
        // refresh even if none was started.
        if (page == 1) {
            binding.refreshLayout.finishRefresh(0, true, noMoreData)
        } else {
            binding.refreshLayout.finishLoadMore(0, true, noMoreData)
            // A failed page is asked for again on the next load-more.
            if (items == null) page--
        }
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // A null adapter gives null, which is unequal to 0, so the empty view is hidden in that
        // case.
        if (adapter?.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                binding.emptyView.setIcon(R.mipmap.no_network)
                binding.emptyView.setTips("暂无网络")
                // Retry is offered only when offline; with a network, an empty result shows just
                // the tips.
                binding.emptyView.setButtonVisible(true)
            } else {
                binding.emptyView.setTips("暂无数据")
                binding.emptyView.setButtonVisible(false)
            }
            binding.emptyView.setButtonText("重新加载")
            // Retry restarts the current keyword from page 1.
            binding.emptyView.setOnRetryListener {
                binding.emptyView.visibility = View.GONE
                page = 1
                viewModel?.searchItems(keyword, channel, page, 10)
            }
        } else {
            binding.emptyView.visibility = View.GONE
        }
        // Runs after every response and removes the cover's drawable as well as hiding it.
        binding.coverImage.visibility = View.GONE
        binding.coverImage.setImageResource(0)
    }

    companion object {

        private const val CHANNEL = "channel"

        /**
         * The title goes into arguments rather than a field, so it is still there when the system
         * recreates the fragment; onCreate maps it back to an index.
         */
        fun create(channel: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            val bundle = Bundle()
            bundle.putString(CHANNEL, channel)
            fragment.arguments = bundle
            return fragment
        }
    }

}
