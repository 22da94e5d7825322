/*
 * Shows one paginated list of show orders in a pull-to-refresh RecyclerView, for either the hot or
 * the time sort type passed in its arguments. onViewCreated reads the sort type, builds the
 * adapter, then starts the first load through ShowViewModel and observes the matching LiveData.
 * Every result goes through onDataLoaded, which replaces or appends to both the local items list
 * and the adapter depending on page, closes the refresh or load-more state, then updates the empty
 * view. Refresh and load-more callbacks change page before asking the view model for more, so page
 * decides how the next result is merged.
 */
package com.talsavan.daily.baitao.show

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.RefreshListBinding
import com.talsavan.daily.baitao.entity.ShowOrderInfo
import com.talsavan.daily.baitao.show.adapter.OrderListAdapter
import com.talsavan.daily.baitao.show.viewmodel.ShowViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ShowListFragment : BaseFragment() {

    private lateinit var binding: RefreshListBinding
    private lateinit var layoutManager: LinearLayoutManager
    private var adapter: OrderListAdapter? = null
    private var viewModel: ShowViewModel? = null
    /**
     * 1-based page of the latest request; page 1 makes results replace the list, any other value
     * makes them append.
     */
    private var page = 1
    private var sortType = "sort_by_hot"
    /**
     * Kept in step with the adapter's rows, because item clicks look up photos here by adapter
     * position.
     */
    private val items = mutableListOf<ShowOrderInfo>()

    companion object Factory {

        fun newInstance(
            sortType: String
        ): ShowListFragment {
            val fragment = ShowListFragment()
            // The sort type travels in the arguments and is read back in onViewCreated.
            fragment.arguments = Bundle().apply { putString("sort_type", sortType) }
            return fragment
        }
    }

    override fun getPageName(): String {
        return if (sortType == "sort_by_hot") "HotShowListFragment" else "TimeShowListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupAdapter and observeData, which both branch on sortType.
        sortType = arguments?.getString("sort_type").toString()

        setupAdapter()
        observeData()
        if (sortType == "sort_by_hot") AnalyticsTracker.onEvent("hot_share_order_show")
        else if (sortType == "sort_by_time") AnalyticsTracker.onEvent("new_share_order_show")

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refresh: RefreshLayout) {
                // Resetting page makes the next result replace the list instead of appending to
                // it.
                page = 1
                when (sortType) {
                    "sort_by_hot" -> {
                        binding.refreshLayout.finishRefresh()
                    }

                    "sort_by_time" -> viewModel?.loadLatestItems(page, 10)
                }
            }

            override fun onLoadMore(refresh: RefreshLayout) {
                page++
                when (sortType) {
                    "sort_by_hot" -> {
                        // The page requested is the view model's firstPageTotal, which replaces
                        // the incremented value.
                        page = viewModel?.firstPageTotal!!
                        viewModel?.loadFeaturedItems(page, 10)
                    }

                    "sort_by_time" -> {
                        page = viewModel?.secondPageTotal!!
                        viewModel?.loadLatestItems(page, 10)
                    }
                }
            }
        })
        Glide.with(requireActivity()).asGif().load(R.drawable.transparent)
            .into(binding.arrowImage)
    }

    private fun setupAdapter() {
        // A new adapter and a cleared items list start both empty, so page 1 data fills them from
        // scratch.
        page = 1
        items.clear()
        adapter = OrderListAdapter(requireContext(), sortType)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // position picks the order and index picks the photo within it; both are passed to the
        // photo viewer.
        adapter?.setOnClickItemListener { position, index ->
            startPhotoViewer(requireContext(), items[position].photos, index)
        }
    }

    private fun observeData() {
        viewModel = ViewModelProvider(this)[ShowViewModel::class.java]
        when (sortType) {
            "sort_by_hot" -> {
                viewModel?.loadFeaturedItems(page, 10)
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed; the
                // adapter built in setupAdapter must already exist when the first value arrives.
                viewModel?.featuredItems?.observe(viewLifecycleOwner) { specialGoodsList ->
                    onDataLoaded(specialGoodsList)
                }
            }

            "sort_by_time" -> {
                viewModel?.loadLatestItems(page, 10)
                viewModel?.latestItems?.observe(viewLifecycleOwner) { specialGoodsList ->
                    onDataLoaded(specialGoodsList)
                }
            }
        }
    }

    /**
     * Shared by both sort orders. A null or empty result leaves items and adapter untouched, even
     * on page 1; an empty one reports no more data.
     */
    private fun onDataLoaded(specialGoodsList: List<ShowOrderInfo>?) {
        val noMoreData = when {
            // A null list yields false and an empty list true, so only an empty page marks the end
            // of loading more.
            specialGoodsList.isNullOrEmpty() -> specialGoodsList != null
            page == 1 -> {
                items.clear()
                items.addAll(specialGoodsList)
                adapter?.replaceOrders(specialGoodsList)

                // A page shorter than the page size of 10 marks the end: 7 rows gives noMoreData
                // true, exactly 10 gives false.
                items.isNotEmpty() && (specialGoodsList.size < 10)
            }

            else -> {
                items.addAll(specialGoodsList)
                adapter?.appendOrders(specialGoodsList)

                items.isNotEmpty() && (specialGoodsList.size < 10)
            }
        }

        // page still holds the value of the request that produced this result, so it decides which
        // indicator to close.
        if (page == 1) {
            binding.refreshLayout.finishRefresh(0, true, noMoreData)
        } else {
            binding.refreshLayout.finishLoadMore(0, true, noMoreData)
        }

        updateEmptyState()

    }

    private fun updateEmptyState() {
        // Runs after every result, so the empty view shows whenever the adapter has no rows.
        if (adapter == null || adapter?.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            // Without a network the view shows an error icon and a visible retry button; otherwise
            // only the no-data tip, with the button hidden.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                binding.emptyView.setIcon(R.drawable.error_load_icon)
                binding.emptyView.setTips("暂无网络")
                binding.emptyView.setButtonVisible(true)
            } else {
                binding.emptyView.setTips("暂无数据")
                binding.emptyView.setButtonVisible(false)
            }
            binding.emptyView.setButtonText("重新加载")
            // Retry hides the empty view and reloads page 1, so the next result replaces the list.
            binding.emptyView.setOnRetryListener {
                binding.emptyView.visibility = View.GONE
                page = 1
                if (sortType == "sort_by_hot") {
                    viewModel?.loadFeaturedItems(page, 10)
                } else if (sortType == "sort_by_time") {
                    viewModel?.loadLatestItems(page, 10)
                }
            }
        } else {
            binding.emptyView.visibility = View.GONE
        }

        // The arrow image loaded in onViewCreated is hidden and cleared once the first result
        // arrives, whatever it holds.
        binding.arrowImage.visibility = View.GONE
        binding.arrowImage.setImageResource(0)
    }


    private fun startPhotoViewer(
        context: Context, urls: Array<String>, position: Int
    ) {
        val photoIntent = Intent(context, PhotoActivity::class.java)
        photoIntent.putExtra("urls", urls)
        photoIntent.putExtra("position", position)
        context.startActivity(photoIntent)
        // Transition resources 0, 0 open the viewer with no animation.
        requireActivity().overridePendingTransition(0, 0)
    }
}
