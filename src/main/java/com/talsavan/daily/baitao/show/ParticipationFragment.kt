/*
 * Shows one user's reward orders as a paged list of ten per page, with pull-to-refresh and
 * load-more. The user id comes from the arguments set by newInstance. Each load asks the
 * activity-scoped ShowViewModel for the current page, and its userOrders result goes through
 * onDataLoaded. That method replaces or appends adapter rows, finishes the refresh layout and
 * updates the empty view. Refresh, load-more and retry share the page counter, so onDataLoaded
 * relies on it still naming the page that was requested.
 */
package com.talsavan.daily.baitao.show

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
import com.talsavan.daily.baitao.binding.ListPageBinding4
import com.talsavan.daily.baitao.entity.RewardOrderInfo
import com.talsavan.daily.baitao.show.adapter.RewardAdapter
import com.talsavan.daily.baitao.show.viewmodel.ShowViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ParticipationFragment : BaseFragment() {
    
    /**
     * Read from the arguments in onCreate, and 0 when none was given.
     */
    private var userId: Long = 0
    /**
     * The 1-based page of the latest request. onDataLoaded reads it to choose between replacing
     * and appending rows.
     */
    private var page: Int = 1
    private lateinit var mBinding: ListPageBinding4
    private var viewModel: ShowViewModel? = null
    private var adapter: RewardAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    
    companion object {
        fun newInstance(userId: Long): ParticipationFragment {
            val fragment = ParticipationFragment()
            val args = Bundle()
            args.putLong("user_id", userId)
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun getPageName(): String {
        return "ParticipationFragment"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            userId = bundle.getLong("user_id")
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View {
        val binding = ListPageBinding4.inflate(inflater, container, false)
        this.mBinding = binding
        return binding.getRoot()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 参与页面显示时埋点
        AnalyticsTracker.onEvent("t_participation_o_show")
        
        // 设置下拉刷新和上拉加载
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel?.loadUserOrders(userId, page, 10)
            }
            
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                viewModel?.loadUserOrders(userId, page, 10)
            }
        })


        setupRecyclerView()
        observeData()

        // The animation runs until the first result arrives, when updateEmptyState hides and
        // clears it.
        val builder = Glide.with(requireActivity()).asGif()
            .load(R.drawable.icon_participation)
        builder.into(mBinding.imageView)
    }
    
    private fun setupRecyclerView() {
        adapter = RewardAdapter(requireContext(), "participation")
        layoutManager = LinearLayoutManager(requireContext())
        
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
    }
    
    private fun observeData() {
        // Scoped to the activity and observed with the view as owner, so the observer goes with
        // the view.
        viewModel = ViewModelProvider(requireActivity())[ShowViewModel::class.java]

        // The first page is requested before observing, and its result reaches onDataLoaded
        // through the observer below.
        viewModel?.loadUserOrders(userId, page, 10)

        viewModel?.userOrders?.observe(viewLifecycleOwner) { orders ->
            onDataLoaded(orders)
        }
    }

    private fun onDataLoaded(items: List<RewardOrderInfo>?) {
        // Null or empty leaves the list unchanged; an empty page marks the end.
        val noMoreData = if (items.isNullOrEmpty()) {
            // An empty page ends loading (true), while a null result keeps load-more possible
            // (false).
            items != null
        } else {
            // Page 1 replaces the rows and later pages append them. A short page then marks the
            // end: 7 items give true and a full page of 10 gives false. It stays false while the
            // adapter has no rows.
            if (page == 1) {
                adapter?.setRewards(items)
            } else {
                adapter?.appendRewards(items)
            }
            (adapter?.itemCount ?: 0) > 0 && items.size < 10
        }

        // Both are finished on every result, because the fragment does not record whether a
        // refresh or a load-more started the request.
        mBinding.refreshLayout.finishRefresh(0, true, noMoreData)
        mBinding.refreshLayout.finishLoadMore(0, true, noMoreData)
        // A failed page is asked for again on the next load-more.
        if (items == null && page > 1) page--

        updateEmptyState()
    }

    private fun updateEmptyState() {
        // A null adapter makes this comparison false, so the empty view is hidden in that case.
        if (adapter?.itemCount == 0) {
            mBinding.emptyView.visibility = View.VISIBLE
            
            // Offline, a retry button is shown. Online, the list is simply empty and no retry is
            // offered.
            if (!NetworkUtils.isNetworkConnected(requireContext())) {
                mBinding.emptyView.setIcon(R.drawable.icon_empty)
                mBinding.emptyView.setTips("暂无网络")
                mBinding.emptyView.setButtonVisible(true)
            } else {
                mBinding.emptyView.setTips("暂无数据")
                mBinding.emptyView.setButtonVisible(false)
            }
            
            mBinding.emptyView.setButtonText("重新加载")
            // Retry restarts from page 1, so its result replaces the rows.
            mBinding.emptyView.setOnRetryListener{
                mBinding.emptyView.visibility = View.GONE
                page = 1
                viewModel?.loadUserOrders(userId, page, 10)
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
        }

        mBinding.imageView.visibility = View.GONE
        // Resource id 0 removes the drawable, which stops the animation.
        mBinding.imageView.setImageResource(0)
    }
}
