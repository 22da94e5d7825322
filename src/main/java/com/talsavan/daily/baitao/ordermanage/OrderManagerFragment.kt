/*
 * Shows one order tab as a two-column grid in which a ConcatAdapter puts the order list first and
 * recommended SKUs after it. Orders and SKUs page separately: page drives
 * OrderViewModel.loadOrders, subPage drives loadSkus, and the LiveData observers feed showOrders
 * and showGoods, which also close the refresh or load-more state. When the first order page
 * returns fewer than 10 orders, SKU loading starts, and later load-more gestures page SKUs instead
 * of orders. Refund and confirm-receipt go through the view model, and a success posts
 * event_refresh_share_order_tab, which this fragment itself answers by reloading from page 1.
 */
package com.talsavan.daily.baitao.ordermanage

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.binding.OrderManagerBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.entity.OrderDetailInfo
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.post
import com.talsavan.daily.baitao.flowbus.subscribe
import com.talsavan.daily.baitao.ordermanage.adapter.OrderListAdapter
import com.talsavan.daily.baitao.ordermanage.adapter.OrderSkuAdapter
import com.talsavan.daily.baitao.ordermanage.viewmodel.OrderViewModel
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.util.NetworkUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description： 订单列表管理Fragment
 */
class OrderManagerFragment : BaseFragment() {

    companion object {
        /**
         * 构建订单管理Fragment：
         * type = all/drawn/award/post/received/share
         * orderId 可选，指定滚动定位的订单
         */
        fun create(type: String, orderId: Long? = 0L): OrderManagerFragment {
            // A null orderId stores no order_id, and onCreate reads a missing key as 0L, so null
            // and the default 0L both mean no order to scroll to.
            return OrderManagerFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    orderId?.let { putLong("order_id", it) }
                }
            }
        }
    }

    private lateinit var binding: OrderManagerBinding
    private var viewModel: OrderViewModel? = null
    private var orderAdapter: OrderListAdapter? = null
    private var secondaryAdapter: OrderSkuAdapter? = null
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Page number for the recommended SKU list; reset to 1 on refresh, and on SKU load-more it is
     * taken from the view model's getCurrentPage.
     */
    private var subPage = 1
    /**
     * Order of the last confirm-receipt request, kept so the failure dialog can retry it.
     */
    private var confirmOrderId = 0L

    private var tabKey: String = "all"       // 当前Tab标识
    private var tabType: Int = 0            // 对应后端类型（0=all/1=drawn/2=award/3=post/4=received/5=share）
    /**
     * Order to scroll to once orders arrive; showOrders sets it back to 0 after scrolling, so it
     * acts only once.
     */
    private var pendingOrderId = 0L
    private var refundOrderId = 0L          // 退回订单ID
    /**
     * Order page number; showOrders replaces the list when it is 1 and appends otherwise, so it
     * must be set before each loadOrders call.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 读取参数
        arguments?.let {
            // If type is absent, getString returns null and the string template turns it into the
            // text "null", which the when below maps to 0 and getPageName reports as
            // OrderManagerFragment_null.
            tabKey = "${it.getString("type")}"
            pendingOrderId = it.getLong("order_id", 0L)
        }
        // 将type映射为Tab枚举
        tabType = when (tabKey) {
            "drawn" -> 1
            "award" -> 2
            "post" -> 3
            "received" -> 4
            "share" -> 5
            else -> 0
        }
    }

    /**
     * The name carries tabKey, so each tab reports under its own page name.
     */
    override fun getPageName(): String = "OrderManagerFragment_$tabKey"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // 释放RecyclerView适配器，避免内存泄漏
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first, because the observers registered next call showOrders and
        // showGoods, which use the adapters it creates; viewModel is only assigned in
        // observeViewModel, but the listeners read it when invoked, not when created.
        setupViews()
        observeViewModel()
        showLoadingImage()
        // Resets both the order page and subPage.
        subscribe<Any>("event_refresh_share_order_tab") { resetAndReload() }
    }

    /*** 初始化视图与适配器 */
    private fun setupViews() {
        // 初始化外层订单适配器与内层SKU适配器
        orderAdapter = OrderListAdapter(requireActivity(), tabKey)
        orderAdapter?.setLifecycle(lifecycle)
        secondaryAdapter = OrderSkuAdapter(requireContext(), tabKey)
        // 组合适配器
        concatAdapter = ConcatAdapter(orderAdapter!!, secondaryAdapter!!)
        // 网格布局：跨度2，订单项占满，SKU项占一半
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions from 0 up to and including the order count take both columns, so the
                // first SKU-adapter item is full width too; with 3 orders, positions 0 to 3 span 2
                // and position 4 onward take one column each.
                return if (position <= (orderAdapter?.itemCount ?: 0)) 2 else 1
            }
        }
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        binding.recyclerView.layoutManager = gridLayoutManager

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                subPage = 1
                viewModel?.loadOrders(tabType, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // While the order adapter holds 1 to 9 items, orders count as exhausted and
                // load-more pages SKUs; with 0 or 10 and more items it requests the next order
                // page. With 6 orders loadSkus is called, with 0 another order page is requested.
                if (!(orderAdapter?.itemCount!! < 10 && orderAdapter?.itemCount != 0)) {
                    page++
                    viewModel?.loadOrders(tabType, page)
                } else {
                    // The SKU page comes from the view model, and showGoods uses this value to
                    // choose between replacing and appending.
                    subPage = viewModel?.getCurrentPage()!!
                    viewModel?.loadSkus(subPage)
                }
            }
        })
        binding.recyclerView.adapter = concatAdapter
        // 订单条目-退回按钮
        orderAdapter?.setRefundListener { orderId, pendingDeduction ->
            refundOrderId = orderId
            // The refund request starts at once; the dialogs below only inform, their callbacks do
            // nothing and the outcome arrives through refundResult.
            viewModel?.refundOrder(orderId)
            // Any value below 1 other than 0, negatives included, shows the low-deduction tip with
            // the value scaled by 100, so 0.25 becomes the text "25.0"; 0 and values of 1 or more
            // show the deposit-rule dialog.
            if (pendingDeduction < 1.0 && pendingDeduction != 0.0) {
                val dialog = CustomDialog2(requireContext(), object : Callback2<String> {
                    override fun call(obj: String) {}
                })
                dialog.setSubContent(getString(R.string.notice_dialog_title))
                val departNumber = (pendingDeduction * 100).toString()
                dialog.setContent(String.format(getString(R.string.refund_back_low_tips), departNumber))
                dialog.showHint(getString(R.string.known))
                dialog.setCancelListener { it.dismiss() }
                dialog.show()
            } else {
                val dialog = CustomDialog2(requireContext(), object : Callback2<String> {
                    override fun call(obj: String) {}
                })
                dialog.setSubContent(getString(R.string.refund_deposit_rule_dialog_title))
                dialog.setContent(getString(R.string.earnest_money_tips_other));
                dialog.showHint(getString(R.string.known));
                dialog.setCancelListener { it.dismiss() }
                dialog.show()
            }
        }

        // 订单条目-确认收货按钮
        orderAdapter?.setConfirmListener { orderId ->
            confirmOrderId = orderId
            // Receipt is confirmed only when the dialog's confirm callback fires; cancelling just
            // dismisses it and sends nothing.
            val dialog = CustomDialog2(requireContext(), object : Callback2<String> {
                override fun call(obj: String) {
                    showLoadingImage(); viewModel?.confirmReceipt(orderId);
                }
            })
            dialog.setSubContent(getString(R.string.notice_dialog_title))
            dialog.setContent(getString(R.string.confirm_get_prod))
            dialog.setTitle(getString(R.string.cancel))
            dialog.setConfirmText(getString(R.string.confirm))
            dialog.setCancelListener {
                it.dismiss()
            }
            dialog.show()
        }
    }

    /*** 观察ViewModel数据 */
    private fun observeViewModel() {
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation,
        // while observers bound to viewLifecycleOwner are dropped with the view.
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)

        // 展示商品推荐
        viewModel?.skus?.observe(viewLifecycleOwner) { goods ->
            showGoods(goods)
        }
        // The first order request goes out before orders is observed; LiveData hands its latest
        // value to an observer when it registers, so a result set in between still reaches
        // showOrders.
        viewModel?.loadOrders(tabType, page)
        // 展示订单列表数据
        viewModel?.orders?.observe(viewLifecycleOwner) {
            showOrders(it)
        }

        // 退回订单结果
        viewModel?.refundResult?.observe(viewLifecycleOwner) {
            hideLoading()
            if (it) {
                // Success posts the refresh event that this fragment's own subscription answers
                // with resetAndReload; failure offers a retry of the order stored in
                // refundOrderId.
                post<Int>("event_refresh_share_order_tab")
            } else {
                val dialog = CustomDialog2(requireContext(), object : Callback2<String> {
                    override fun call(obj: String) {
                        showLoadingImage(); viewModel?.refundOrder(refundOrderId)
                    }
                })
                dialog.setSubContent(getString(R.string.notice_dialog_title))
                dialog.setContent(getString(R.string.refund_fail_tips))
                dialog.setTitle(getString(R.string.cancel))
                dialog.setConfirmText(getString(R.string.retry_tips))
                dialog.setCancelListener { it.dismiss() }
                dialog.show()
            }
        }

        // 确认收货结果
        viewModel?.confirmResult?.observe(viewLifecycleOwner) {
            hideLoading()
            if (it) {
                // Besides the refresh event, success posts event_switch_order carrying 5 for
                // whatever subscribes to it.
                post<Int>("event_refresh_share_order_tab"); post<Int>("event_switch_order", 5)
            } else {
                val dialog = CustomDialog2(requireContext(), object : Callback2<String> {
                    override fun call(obj: String) {
                        showLoadingImage(); viewModel?.confirmReceipt(confirmOrderId)
                    }
                })
                dialog.setSubContent(getString(R.string.notice_dialog_title))
                dialog.setContent(getString(R.string.confirm_get_prod_fail))
                dialog.setTitle(getString(R.string.cancel))
                dialog.setConfirmText(getString(R.string.retry_tips))
                dialog.setCancelListener { it.dismiss() }
                dialog.show()
            }
        }
    }

    /*** 重置并刷新当前Tab数据 */
    private fun resetAndReload() {
        showLoadingImage()
        // Unlike the empty view's retry, this also resets subPage, so the next SKU load starts
        // again from page 1.
        page = 1
        subPage = 1
        viewModel?.loadOrders(tabType, page)
    }

    /*** 显示加载动画 */
    private fun showLoadingImage() {
        binding.loadingImage.visibility = View.VISIBLE
        // The GIF is loaded again each time loading is shown, because hideLoading clears the
        // image.
        Glide.with(requireActivity())
            .asGif()
            .load(R.drawable.ic_loading_gif)
            .into(binding.loadingImage)
    }

    /*** 刷新当前可见的订单项 */
    private fun refreshVisibleHolders() {
        with(binding) {
            try {
                val lm = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so the grid set in setupViews
                // passes this check.
                if (lm !is LinearLayoutManager) return
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()
                if (last < first) return
                for (i in first..last) {
                    val vh = recyclerView.findViewHolderForAdapterPosition(i)
                    // Only order rows are asked to schedule exposure; SKU holders inside the
                    // visible range are skipped.
                    if (vh is OrderListAdapter.OrderViewHolder) vh.scheduleExposure()
                }
            } catch (e: Throwable) {
                // 容错处理
            }
        }
    }

    /*** 根据网络与数据状态更新空视图 */
    private fun updateEmptyView() {
        // With a null adapter this comparison is false, so the empty view is hidden.
        if (orderAdapter?.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            if (!NetworkUtils.isNetworkConnected(requireContext())) {
                binding.emptyView.setIcon(R.drawable.ic_net_error)
                binding.emptyView.setTips(getString(R.string.empty_no_net_tips))
                binding.emptyView.setButtonVisible(true)
            } else {
                binding.emptyView.setTips(getString(R.string.empty_no_data_tips))
                binding.emptyView.setButtonVisible(false)
            }
            // The button text and retry listener are set in both cases, although online the button
            // stays hidden.
            binding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
            binding.emptyView.setOnRetryListener {
                binding.emptyView.visibility = View.GONE
                // Retry resets only page, not subPage, and shows no loading image.
                page = 1
                viewModel?.loadOrders(tabType, page)
            }
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    /*** 展示订单列表 */
    private fun showOrders(value: List<OrderDetailInfo>?) {
        value?.let {
            if (page == 1) orderAdapter?.replaceOrders(it) else orderAdapter?.addOrders(it)
            // 指定订单定位
            if (pendingOrderId != 0L) {
                // The order is searched in the batch just received and the position stays 0, the
                // top, when it is not there; on page 1 that batch is the whole list.
                var position = 0
                for (it2 in it) {
                    if (it2.id == pendingOrderId) {
                        position = it.indexOf(it2)
                        break
                    }
                }
                binding.recyclerView.smoothScrollToPosition(position)
                pendingOrderId = 0L
            }
        }

        // An empty batch clears the SKU list; a null value leaves it as it is.
        if (value != null && value.isEmpty()) secondaryAdapter?.clearSkus()
        // True only for a non-null batch of under 10 items while the SKU adapter does not hold
        // exactly one item; a null value always gives false.
        val noMore = (value != null && secondaryAdapter?.itemCount != 1 && value.size < 10)
        if (value != null && value.isNotEmpty()) {
            if (page == 1) {
                // A short first page starts SKU loading, and the refresh is then finished by
                // showGoods, which sees subPage 1, rather than here.
                if (value.size < 10) {
                    // 首页不足一页：加载底部推荐商品
                    viewModel?.loadSkus(subPage)
                    hideLoading()
                } else {
                    binding.refreshLayout.finishRefresh()
                }
            } else binding.refreshLayout.finishLoadMore(0, true, noMore)
            hideLoading()
        } else {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore(0, true, noMore)
            }

            // An empty or null batch marks the SKU list as having no more items.
            secondaryAdapter?.markNoMore()
            hideLoading()
        }
        updateEmptyView()
    }

    /*** 管理底部获取商品 */
    private fun showGoods(value: List<Sku>?) {
        value?.let {
            // subPage 1 replaces the SKU list, and any later page appends to it.
            if (subPage == 1) secondaryAdapter?.setSkus(it) else secondaryAdapter?.appendSkus(it)
        }
        // Same rule as in showOrders: with 4 SKUs received and an adapter count other than 1, the
        // footer reports no more data.
        val noMore = (value != null && secondaryAdapter?.itemCount != 1 && value.size < 10)
        if (subPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            // Arguments are a delay of 0 ms, success true, and whether no more data remains.
            binding.refreshLayout.finishLoadMore(0, true, noMore)
        }
        hideLoading()
    }

    private fun hideLoading() {
        binding.loadingImage.visibility = View.GONE
        // Resource id 0 clears the drawable, so the view no longer holds the GIF.
        binding.loadingImage.setImageResource(0)
    }

    init {
        // Subscribed when the fragment is constructed, before onCreateView; an index of 1 asks the
        // visible order rows to schedule exposure.
        subscribe<Int>("event_order_tab_select") { index ->
            if (index == 1) refreshVisibleHolders()
        }
    }

    /*** RecyclerView网格间距与对齐装饰 */
    private class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * 2.5dp converted to pixels; each SKU cell gets one or two of these units per side.
         */
        private val spacing = DisplayUtils.dipToPx(2.5f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The holder is read from the item view's tag, so only views whose tag holds an
            // OrderSkuAdapter.ItemViewHolder get offsets, and order rows keep zero.
            val holder = view.tag
            if (holder is OrderSkuAdapter.ItemViewHolder) {
                // Parity uses the position within the SKU adapter, not the combined list. If
                // spacing is 5 px, positions 0, 2 and 4 get left 5 and right 10, positions 1, 3
                // and 5 get left 10 and right 5, and every cell gets top 10.
                val column = holder.bindingAdapterPosition % 2
                if (column == 1) {
                    outRect.left = spacing * 2
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                    outRect.right = spacing * 2
                }
                outRect.top = spacing * 2
            }
        }
    }
}
