/*
 * Shows one user's shared orders as a paged list, loaded ten at a time through an activity-scoped
 * ShowViewModel, with an isMine flag passed along on every request. The refresh and load-more
 * callbacks set page and then request that page. The searchItems LiveData hands each result to
 * showData, which keeps the local items list and the adapter in step: it replaces both on page 1
 * and appends to both otherwise. Tapping a photo in a row looks that row up in items and opens
 * PhotoActivity at that photo. After each result, handleError toggles the empty view and removes
 * the loading GIF.
 */
package com.talsavan.daily.baitao.show

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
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
import com.talsavan.daily.baitao.entity.ShowOrderInfo
import com.talsavan.daily.baitao.show.adapter.OrderListAdapter
import com.talsavan.daily.baitao.show.viewmodel.ShowViewModel
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ShareOrderFragment : BaseFragment() {

    private lateinit var mBinding: EmptyRefreshListBinding
    private var viewModel: ShowViewModel? = null
    private var adapter: OrderListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private var userId: Long = 0
    /**
     * Read from the is_mine argument and passed unchanged to every loadSearchItems call.
     */
    private var isMine: Boolean = false
    /**
     * The 1-based page that was last requested; showData uses it to choose between replacing and
     * appending, so it is set before each request.
     */
    private var page: Int = 1

    /**
     * Holds the same rows the adapter shows, in the same order, so a click position can be turned
     * into that row's photos. Every change to the adapter's rows has to be made here too.
     */
    private val items: MutableList<ShowOrderInfo> = ArrayList()

    companion object Factory {
        // Both values go into the arguments Bundle under the keys that onCreate reads back, so
        // they survive the system recreating the fragment.
        fun newInstance(userId: Long, isMine: Boolean): ShareOrderFragment {
            val fragment = ShareOrderFragment()
            val bundle = Bundle()
            bundle.putLong("user_id", userId)
            bundle.putBoolean("is_mine", isMine)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String {
        return "ShareOrderFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getLong("user_id")
            isMine = it.getBoolean("is_mine")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EmptyRefreshListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.onEvent("t_share_o_show")

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes the next showData clear items and replace the adapter's rows.
                page = 1
                viewModel?.loadSearchItems(userId, page, 10, isMine)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so that showData appends; a null result lowers it
                // again.
                page++
                viewModel?.loadSearchItems(userId, page, 10, isMine)
            }
        })

        initAdapter()
        initViewModel()

        // Animated placeholder shown until the first result arrives; handleError then hides and
        // clears it.
        Glide.with(requireActivity())
                .asGif()
                .load(R.drawable.icon_image_placeholder)
                .into(mBinding.imageView)
    }

    private fun initAdapter() {
        adapter = OrderListAdapter(requireContext(), "user")
        layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter

        // position indexes items, which follows the adapter's rows, and photoIndex becomes the
        // photo that PhotoActivity opens on.
        adapter?.setOnClickItemListener { position, photoIndex ->
            openPhotoActivity(requireActivity(), items[position].photos, photoIndex)
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so the view model and its searchItems LiveData are shared with
        // any other fragment of the same activity that asks for it.
        viewModel = ViewModelProvider(requireActivity()).get(ShowViewModel::class.java)
        viewModel?.loadSearchItems(userId, page, 10, isMine)
        // Tied to the view's lifecycle, so results stop arriving once the view is destroyed.
        viewModel?.searchItems?.observe(viewLifecycleOwner, Observer { list ->
            showData(list)
        })
    }

    private fun showData(list: List<ShowOrderInfo>?) {
        // Both a null result and an empty result take the else branch.
        if (list != null && list.isNotEmpty()) {
            if (page == 1) {
                // items is cleared and refilled together with the adapter so that both hold the
                // same rows and positions line up.
                items.clear()
                items.addAll(list)
                adapter?.replaceOrders(list)
            } else {
                items.addAll(list)
                adapter?.appendOrders(list)
            }
            // A short page means no more data. For example, 4 rows out of 10 gives true, and a
            // full 10 rows gives false.
            mBinding.refreshLayout.finishRefresh(0, true, (adapter?.itemCount ?: 0) > 0 && list.size < 10)
            mBinding.refreshLayout.finishLoadMore(0, true, (adapter?.itemCount ?: 0) > 0 && list.size < 10)
        } else {
            // A null or empty page leaves items and the adapter unchanged; an empty one marks the end.
            mBinding.refreshLayout.finishRefresh(0, true, list != null)
            mBinding.refreshLayout.finishLoadMore(0, true, list != null)
            // A failed page is asked for again on the next load-more.
            if (list == null && page > 1) page--
        }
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
                // Unlike the plain reload, this also forces the refresh layout visible before page
                // 1 is requested again.
                mBinding.refreshLayout.visibility = View.VISIBLE
                page = 1
                viewModel?.loadSearchItems(userId, page, 10, isMine)
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
        // Runs on every result, so the loading GIF is gone after the first response whether or not
        // that response had rows.
        mBinding.imageView.visibility = View.GONE
        mBinding.imageView.setImageResource(0)
    }

    /**
     * urls is passed through as-is. The cast needs a FragmentActivity context, and
     * overridePendingTransition(0, 0) turns off the opening animation.
     */
    private fun openPhotoActivity(context: Context, urls: Array<String>, position: Int) {
        val intent = Intent(context, PhotoActivity::class.java)
        intent.putExtra("urls", urls)
        intent.putExtra("position", position)
        // The transition override is applied right after startActivity, which is where it takes
        // effect for this launch.
        context.startActivity(intent)
        (context as FragmentActivity).overridePendingTransition(0, 0)
    }

}
