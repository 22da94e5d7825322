/*
 * Shows the tracking progress for one order. onCreate reads the order id from the intent, attaches
 * the progress adapter, asks OrderViewModel to load express data and observes its express value.
 * Each value goes through bindLogistics, which stores it, refreshes the empty or offline view, and
 * then fills the header texts and the progress list. The stored tracking number is what tapping
 * firstText copies, and the empty view's retry reloads with the same order id.
 */
package com.talsavan.daily.baitao.ordermanage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.ListScreenBinding
import com.talsavan.daily.baitao.entity.ExpressInfo
import com.talsavan.daily.baitao.ordermanage.adapter.OrderProgressAdapter
import com.talsavan.daily.baitao.ordermanage.viewmodel.OrderViewModel
import com.talsavan.daily.baitao.util.NetworkUtils

// 物流详情
class LogisticsDetailActivity : BaseActivity() {
    private lateinit var mBinding: ListScreenBinding
    private var viewModel: OrderViewModel? = null
    private var adapter: OrderProgressAdapter? = null

    /**
     * Falls back to 0 when the intent has no "id" extra, and the retry listener reuses it to
     * reload.
     */
    private var orderId = 0L // 订单id
    private var logisticsInfo: ExpressInfo? = null
    /**
     * Stays empty until data arrives, so tapping copy before then puts an empty string on the
     * clipboard.
     */
    private var logisticsNo = "" // 物流单号

    companion object Launcher {
        /**
         * The "id" key must match the key that onCreate reads back.
         */
        fun start(context: Context, orderId: Long) {
            val intent = Intent(context, LogisticsDetailActivity::class.java)
            intent.putExtra("id", orderId)
            context.startActivity(intent)
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
        ToastUtils.showShortToast(getString(R.string.copy_to_clipboard))
    }

    /**
     * The value is stored and the empty view refreshed before the null check, so a null result
     * still shows the empty state.
     */
    private fun bindLogistics(logisticsInfo: ExpressInfo?) {
        this.logisticsInfo = logisticsInfo
        updateEmptyView()
        if (logisticsInfo == null) return

        logisticsNo = logisticsInfo.trackingNumber.orEmpty()
        mBinding.secondText.text = logisticsInfo.logisticsCompany
        mBinding.thirdText.text = "快递单号：${logisticsInfo.trackingNumber}"

        // A null data list leaves progresses null, so no address row is added and the adapter
        // receives null. With three tracking entries, the list has four rows and the address is at
        // index 0.
        val progresses = logisticsInfo.data?.toMutableList()
        // The first row shows the shipping address above the tracking progress
        progresses?.add(0, ExpressInfo.ExpressDetail().apply {
            context = logisticsInfo.shippingAddress
            time = ""
            ftime = ""
        })
        adapter?.setItems(progresses)
        // The list expands only when state equals 3.
        if (logisticsInfo.state == 3) {
            adapter?.expand()
        }
    }

    private fun updateEmptyView() {
        val data = logisticsInfo
        // Empty means a null result, an empty progress list, or a null or "" tracking number. A
        // null progress list does not count as empty here.
        val isEmpty = data == null || data.data?.isEmpty() == true ||
                data.trackingNumber == null || data.trackingNumber == ""
        if (isEmpty) {
            mBinding.emptyView.visibility = View.VISIBLE
            if (NetworkUtils.isNetworkConnected(this)) {
                mBinding.emptyView.setTips(getString(R.string.empty_no_logistic_info))
                mBinding.emptyView.setButtonVisible(false)
            } else {
                mBinding.emptyView.setIcon(R.drawable.icon_no_net)
                mBinding.emptyView.setTips(getString(R.string.empty_no_net_tips))
                mBinding.emptyView.setButtonVisible(true)
            }
            // The button text is set in both cases, but the button is shown only when offline.
            mBinding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
            mBinding.emptyView.setOnRetryListener {
                // The view is hidden before reloading, and the new result comes back through the
                // express observer into bindLogistics.
                mBinding.emptyView.visibility = View.GONE
                viewModel?.loadExpress(orderId)
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.onEvent("me_order_logistics_show")
        mBinding = ListScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.primary_light))
        orderId = intent.getLongExtra("id", 0)
        // Reads logisticsNo when tapped, so it copies whatever the last bound result held.
        mBinding.firstText.setOnClickListener { copyToClipboard(logisticsNo) }

        adapter = OrderProgressAdapter(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        viewModel?.loadExpress(orderId)
        viewModel?.express?.observe(this, { data -> bindLogistics(data) })
    }
}
