/*
 * Shows a paged list of reward orders for one user, loaded ten rows at a time through an
 * activity-scoped ShowViewModel. The refresh and load-more callbacks set page and then request
 * that page. The orders LiveData passes each result to showData, which replaces the adapter's rows
 * on page 1 and appends them on later pages. handleError runs after every result to switch between
 * the list and the empty view and to remove the loading GIF. setupRecycler has to run before
 * initViewModel so the adapter exists when the first result arrives.
 */
package com.talsavan.daily.baitao.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.EmptyRefreshListBinding
import com.talsavan.daily.baitao.entity.RewardOrderInfo
import com.talsavan.daily.baitao.show.adapter.RewardAdapter
import com.talsavan.daily.baitao.show.viewmodel.ShowViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RewardFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    private lateinit var mBinding: EmptyRefreshListBinding
    private var viewModel: ShowViewModel? = null
    private var adapter: RewardAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Owner of the orders being loaded; it stays 0 if the fragment was built without the user_id
     * argument.
     */
    private var userId: Long = 0
    /**
     * The 1-based page that was last requested. showData compares it to 1 to choose between
     * replacing and appending, so it must be set before each request.
     */
    private var page: Int = 1

    companion object Factory {
        /**
         * Stores userId in the arguments Bundle under user_id, the key onCreate reads back, so the
         * value survives the system recreating the fragment.
         */
        fun newInstance(userId: Long): RewardFragment {
            val fragment = RewardFragment()
            val bundle = Bundle()
            bundle.putLong("user_id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String {
        return "RewardFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getLong("user_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EmptyRefreshListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.onEvent("t_reward_o_show")

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes the next showData replace every row instead of
                // appending.
                page = 1
                viewModel?.loadOrders(userId, page, 10)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request so that showData sees a page above 1 and appends;
                // showData lowers it again if the result is null.
                page++
                viewModel?.loadOrders(userId, page, 10)
            }
        })

        setupRecycler()
        initViewModel()

        // Animated placeholder shown until the first result arrives; handleError then hides and
        // clears it.
        Glide.with(requireActivity())
                .asGif()
                .load(R.drawable.icon_image_placeholder)
                .into(mBinding.imageView)
    }

    private fun setupRecycler() {
        adapter = RewardAdapter(requireContext(), "reward")
        layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
    }

    private fun initViewModel() {
        // Scoped to the activity, so this fragment shares the view model and its orders LiveData
        // with any other fragment of the same activity that asks for it.
        viewModel = ViewModelProvider(requireActivity()).get(ShowViewModel::class.java)
        viewModel?.loadOrders(userId, page, 10)
        // Observing with the view's lifecycle stops delivery once the view is destroyed, so
        // showData is not called against a torn-down binding.
        viewModel?.orders?.observe(viewLifecycleOwner, Observer { list ->
            showData(list)
        })
    }

    private fun showData(list: List<RewardOrderInfo>?) {
        // set once an empty page or a page shorter than the page size arrives
        var more = list?.isEmpty() == true
        list?.let {
            if (it.isNotEmpty()) {
                if (page == 1) {
                    adapter?.setRewards(it)
                } else {
                    adapter?.appendRewards(it)
                }
                // With a page size of 10, a 7-row page gives true and a full 10-row page gives
                // false. A null page leaves it false.
                more = (adapter?.itemCount ?: 0) > 0 && it.size < 10
            }
        }
        // The third argument marks whether there is no more data. Both calls get it because a
        // result may answer either a refresh or a load-more.
        mBinding.refreshLayout.finishRefresh(0, true, more)
        mBinding.refreshLayout.finishLoadMore(0, true, more)
        // A failed page is asked for again on the next load-more.
        if (list == null && page > 1) page--
        handleError()
    }

    private fun handleError() {
        // This is also false when adapter is null, so the empty view appears only for an adapter
        // that has no rows.
        if (adapter?.itemCount == 0) {
            mBinding.emptyView.visibility = View.VISIBLE
            // Offline, the empty view gets an icon and shows its button. Online, the button is
            // hidden and the icon is left as it was.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                mBinding.emptyView.setIcon(R.drawable.icon_state_empty)
                mBinding.emptyView.setTips("\u6682\u65e0\u7f51\u7edc")
                mBinding.emptyView.setButtonVisible(true)
            } else {
                mBinding.emptyView.setTips("\u6682\u65e0\u6570\u636e")
                mBinding.emptyView.setButtonVisible(false)
            }
            mBinding.emptyView.setButtonText("\u91cd\u65b0\u52a0\u8f7d")
            // retry reloads from the first page
            mBinding.emptyView.setOnRetryListener {
                mBinding.emptyView.visibility = View.GONE
                page = 1
                viewModel?.loadOrders(userId, page, 10)
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
        // Runs on every result, so the loading GIF is gone after the first response whether or not
        // that response had rows.
        mBinding.imageView.visibility = View.GONE
        mBinding.imageView.setImageResource(0)
    }

}
