/*
 * Shows the detail screen for one order. It reads an order id, or a period and product pair, from
 * the launching intent, asks OrderViewModel for the order, and renders it when the LiveData
 * delivers. Each delivery renders in two passes. First initView sets visibility by status and
 * calls one setup function for that status string. Then showOrderDetail fills in prices, codes,
 * address, countdown and info rows, and overrides some of initView's choices. Refund,
 * confirm-receipt and address-save results arrive through other observers. These dismiss the
 * loading dialog, then reload the order or show a toast or retry dialog. Every load picks its
 * endpoint from nullId, so the intent fields must be read before initViewModel runs.
 */
package com.talsavan.daily.baitao.ordermanage

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.AppStrings
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.countDownCoroutines
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.DetailPageBinding2
import com.talsavan.daily.baitao.binding.OrderDetailBinding2
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.dialog.AddressEditDialog
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.entity.OrderInfo
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.helper.ServiceChatHelper
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.home.SkuInviteFriendsActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.WebViewActivity
import com.talsavan.daily.baitao.me.viewmodel.AddressViewModel
import com.talsavan.daily.baitao.ordermanage.viewmodel.OrderViewModel
import com.talsavan.daily.baitao.reward.RewardDetailActivity
import com.talsavan.daily.baitao.show.ShowOrderUserActivity
import com.talsavan.daily.baitao.show.adapter.LotteryCodeAdapter
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.NetworkUtils

/**
 * Keeps its state in fields so that click handlers, which are wired once, read the most recently
 * loaded order at click time rather than the order that existed when they were attached.
 */
class OrderDetailActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method touches a view; every view access in this class
     * goes through it.
     */
    private lateinit var binding: OrderDetailBinding2
    /**
     * Null until initViewModel assigns it; all calls use safe calls, so a load or refund requested
     * before then does nothing.
     */
    private var orderViewModel: OrderViewModel? = null
    /**
     * Starts from the "id" extra (0 when absent). showOrderDetail replaces it with the loaded
     * order's id when that is non-null, so refund, confirm-receipt and logistics requests use the
     * server's id even when the screen was opened by period.
     */
    private var orderId: Long = 0
    /**
     * Label from OrderInfo.getStatusLabel; every branch compares it against the fixed labels
     * cancel, expired, received, post, award, drawn, share and not_award. The initial empty string
     * matches none of them.
     */
    private var orderStatus: String? = ""
    /**
     * Latest order delivered by the ViewModel; null before the first load, in which case handlers
     * skip their work or log with a null product map.
     */
    private var orderDetail: OrderInfo? = null
    /**
     * Placeholder layout shown in onCreate and again on retry; hidden once an order arrives or the
     * empty state is shown.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Guards the "show" analytics event so it is logged once per activity, although initView runs
     * on every reload.
     */
    private var viewInitialized = false
    /**
     * Intent extra, empty when absent; initView and setupNotAwardView read this value.
     */
    private var drainage = ""
    /**
     * Together with productId, the lookup key used when nullId is true.
     */
    private var period = ""
    private var productId: Long = 0
    /**
     * Product id of the loaded order, used by the buy-again buttons; 0 until an order has loaded.
     */
    private var skuId: Long = 0
    /**
     * Chooses loadOrderDetailForPeriod over loadOrderDetail at every load site: initViewModel,
     * refund success, the empty-state retry and onActivityResult.
     */
    private var nullId = false
    /**
     * Kept so onSubmitResult can dismiss the dialog after a successful save; only the most
     * recently opened dialog is held.
     */
    private var addressDialog: AddressEditDialog? = null
    /**
     * Set after back is pressed so the draw countdown's finish callback neither finishes the
     * activity again nor posts the refresh event.
     */
    private var backPressed = false
    /**
     * Address ViewModel; it is created on first access, which happens in initViewModel.
     */
    private val viewModel: AddressViewModel by viewModels()
    override fun getPageName() = "OrderDetailActivity"

    /**
     * Starts the first order load, then attaches observers. A LiveData observer receives the
     * latest value once the lifecycle is active, so a result that lands between the load and
     * observe is still delivered.
     */
    private fun initViewModel() {
        viewModel.addResult.observe(this) { onSubmitResult(this, it) }
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        // With nullId the order is looked up by period and product id, because no id extra was
        // supplied.
        if (nullId) {
            orderViewModel?.loadOrderDetailForPeriod(period, productId)
        } else {
            orderViewModel?.loadOrderDetail(orderId)
        }
        orderViewModel?.orderDetail?.observe(this) { onOrderLoaded(this, it) }
        orderViewModel?.confirmResult?.observe(this) { onConfirmResult(this, it) }
        orderViewModel?.refundResult?.observe(this) { onRefundResult(this, it) }
    }

    /**
     * Opens the refund rule dialog, using the refund rule text in the drawn state and the
     * earnest-money text otherwise. It does nothing until an order has loaded.
     */
    private fun onRuleClick(t: OrderDetailActivity, it: View) {
        t.orderDetail?.let {
            t.showRefundRule(it, t.orderStatus == "drawn")
        }
    }

    /**
     * A true result posts the tab refresh, shows the loading dialog and reloads the order so the
     * fund status label reflects the refund. False or null offers a retry dialog instead.
     */
    private fun onRefundResult(t: OrderDetailActivity, b: Boolean?) {
        t.dismissDialog()
        if (b == true) {
            postEvent("event_refresh_share_order_tab")
            t.showDialog()
            if (t.nullId) {
                t.orderViewModel?.loadOrderDetailForPeriod(t.period, t.productId)
            } else {
                t.orderViewModel?.loadOrderDetail(t.orderId)
            }
        } else {
            // Confirming this dialog shows the loading dialog and repeats refundOrder for the
            // current orderId; the result comes back to this same method.
            val customDialog = CustomDialog2(
                t,
                object : Callback2<String?> {
                    override fun call(p0: String?) {
                        t.showDialog()
                        t.orderViewModel?.refundOrder(t.orderId)
                    }
                })
            customDialog.setSubContent(t.getString(R.string.notice_dialog_title))
            customDialog.setContent(t.getString(R.string.refund_fail_tips))
            customDialog.setTitle(t.getString(R.string.cancel))
            customDialog.setConfirmText(t.getString(R.string.retry_tips))
            // The cancel button only dismisses the dialog; no reload happens.
            customDialog.setCancelListener { t.closeDialog(it) }
            customDialog.show()
        }
    }

    private fun closeDialog(t: BaseDialog?) {
        t?.dismiss()
    }

    /**
     * Success toasts and closes the address dialog. Failure, including a null result, keeps the
     * dialog open so the user can edit and resubmit.
     */
    private fun onSubmitResult(t: OrderDetailActivity, b: Boolean?) {
        t.dismissDialog()
        if (b == true) {
            t.showToast(t.getString(R.string.address_set_success))
            t.addressDialog?.dismiss()
        } else {
            t.showToast(t.getString(R.string.address_set_failed))
        }
    }

    /**
     * A null order means the load failed or found nothing, so the loading dialog is closed and the
     * empty view with its retry button is shown.
     */
    private fun onOrderLoaded(t: OrderDetailActivity, b: OrderInfo?) {
        if (b != null) {
            t.showOrderDetail(b)
        } else {
            t.dismissDialog()
            t.showEmptyState(true)
        }
    }

    /**
     * On success the list tab is told to refresh and the screen closes. False or null shows a
     * toast and leaves the screen as it is.
     */
    private fun onConfirmResult(t: OrderDetailActivity, b: Boolean?) {
        if (b == true) {
            postEvent("event_refresh_share_order_tab")
            t.finish()
        } else {
            t.showToastRes(R.string.coupon_expired)
        }
    }

    /**
     * Opens a new dialog prefilled with an empty address (id 0, all text fields empty) on every
     * click, and remembers it so a successful save can close it.
     */
    private fun showAddressDialog() {
        val dialog = AddressEditDialog(
            this,
            ReceivingAddressInfo(
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                true
            )
        )
        // The submit listener receives the dialog itself, which onAddressDialogSubmit reads the
        // entered address from.
        dialog.setOnSubmitListener {
            onAddressDialogSubmit(this, it)
        }
        dialog.setDialogTitle(getString(R.string.add_receiving_address))
        dialog.show()
        addressDialog = dialog
    }

    /**
     * The cast holds because this listener is only attached to the AddressEditDialog built in
     * showAddressDialog. The loading dialog shown here is closed by onSubmitResult when the save
     * result arrives.
     */
    private fun onAddressDialogSubmit(t: OrderDetailActivity, it: BaseDialog?) {
        t.showDialog()
        val dialog = it as AddressEditDialog
        val address = dialog.collectAddress()
        t.viewModel.addAddress(address)
    }

    /**
     * Runs on every order delivery. The fields are set first because initView reads orderStatus
     * and orderDetail. Everything after initView can override what initView and the setup
     * functions chose.
     */
    private fun showOrderDetail(order: OrderInfo) {
        orderDetail = order
        orderStatus = order.getStatusLabel()
        // Keeps the intent id when the server omits one.
        orderId = order.id ?: orderId
        initView()
        dismissDialog()
        showEmptyState(false)
        skeletonScreen?.hide()
        // A missing or empty shipping address shows the add-address button for any status except
        // received, post and share. A present address shows the stored name, phone and address
        // text.
        var address = order.shippingAddress
        // The address button binding.countText was already shown or hidden by initView. This block
        // overrides that choice, since it runs afterwards.
        if (address == null || address == "") {
            if (orderStatus == "received" || orderStatus == "post" || orderStatus == "share") {
                binding.countText.visibility = View.GONE
            } else {
                binding.countText.visibility = View.VISIBLE
                // Requests the saved address if it has not been fetched. showAddress then fills in
                // the name and number, or the no-address text, and switches the button label.
                LoginRepository.fetchRewardListIfEmpty()
                LoginRepository.rewardLiveData.observe(this) { onAddressLoaded(this, it) }
            }
        } else {
            binding.countText.visibility = View.GONE
            binding.tvCcc.text = order.userName + " " + order.userPhone
            binding.tvAaa.text = address
        }
        // Only received and post set this text: received shows the delivery time (empty when
        // null), post shows the creation time. Other statuses leave the text unchanged.
        if (orderStatus == "received") {
            val deliveryTime = order.deliveryTime
            binding.lastText.text = deliveryTime ?: ""
        } else if (orderStatus == "post") {
            val postTime = order.createTime
            binding.lastText.text = postTime
        }
        skuId = order.productId ?: 0L
        val detail = binding.statusInclude
        val buyCodes = order.buyCodes

        // In the drawn state the number of buy codes picks the main button. For example, 3 codes
        // gives a continue-buying button, while exactly 6 codes gives the invite button and shows
        // the subtitle.
        if (orderStatus == "drawn") {
            if (buyCodes == null || buyCodes.size != 6) {
                detail.titleText.text = getString(R.string.order_buy_product)
                detail.titleText.setOnClickListener {
                    onContinueBuyClick(order, this, it)
                }
            } else {
                detail.titleText.text = getString(R.string.draw_invi_tip)
                detail.subtitleText.visibility = View.VISIBLE
                detail.titleText.setOnClickListener {
                    onInviteClick(order, this, it)
                }
            }
        }
        // Shows the first one or two codes in a two-column grid. The badge appears only with more
        // than two codes and toggles between those and the full list. For example, 5 codes shows
        // codes 0 and 1, and a tap on the badge shows all 5.
        if (!buyCodes.isNullOrEmpty()) {
            detail.infoGroup.visibility = View.VISIBLE
            val count = buyCodes[0]
            val codeAdapter = LotteryCodeAdapter(this, "")
            detail.listView.layoutManager = GridLayoutManager(this, 2)
            detail.listView.adapter = codeAdapter
            val normalCode = ArrayList<String>()
            normalCode.add(count)
            if (buyCodes.size > 1) {
                normalCode.add(buyCodes[1])
                codeAdapter.setCodes(normalCode)
            } else {
                codeAdapter.setCodes(normalCode)
            }
            if (buyCodes.size <= 2) {
                detail.badgeImage.visibility = View.GONE
            } else {
                detail.badgeImage.visibility = View.VISIBLE
            }
            // normalCode is captured here, so the toggle always returns to the same first two
            // codes.
            detail.badgeImage.setOnClickListener {
                onToggleCodesClick(detail, codeAdapter, order, normalCode, it)
            }
        } else {
            detail.infoGroup.visibility = View.GONE
            detail.badgeImage.visibility = View.GONE
        }
        // This checks the order's own drainage, not the intent extra that initView checked for the
        // same view (detail.avatarImage is binding.statusInclude.avatarImage). Because it runs later, it wins.
        val drainage = order.drainage
        if (drainage != null && drainage != "") {
            detail.avatarImage.visibility = View.VISIBLE
            detail.avatarImage.setOnClickListener {
                onAddWxClick(this, order, it)
            }
        } else {
            detail.avatarImage.visibility = View.GONE
        }
        // Wraps the period in fixed text; a null period clears the label.
        if (order.period != null) {
            detail.label7.text = "第" + order.period + "期"
        } else {
            detail.label7.text = ""
        }
        ImageLoader.load(detail.coverImage, order.productUrl)
        detail.label10.text = order.productName
        detail.label9.text = ""
        // Both prices are converted to Long and formatted by ViewHelper; a null price leaves a
        // null text.
        detail.nameText.text = order.price?.let { ViewHelper.formatPrice(it.toLong()) }
        detail.label8.text = order.discountPrice?.let { ViewHelper.formatPrice(it.toLong()) }
        // Joins the value of each specification with ", "; a null list leaves a null text.
        detail.label11.text = order.specifications?.joinToString(", ") {
            it.value
        }
        detail.label2.text = "x${order.productNum}"
        // A null or zero payable deposit hides the deposit row (label3 and label4); the amount
        // text itself is set further down regardless.
        if (order.depositPayable == null || order.depositPayable == 0L) {
            detail.label3.visibility = View.GONE
            detail.label4.visibility = View.GONE
        } else {
            detail.label3.visibility = View.VISIBLE
            detail.label4.visibility = View.VISIBLE
        }
        // Applies only to not_award, cancel and expired. fundStatus 1 shows refunded and stays
        // clickable; 2, 3 and 4 show their own text in the red stroke style and cannot be clicked.
        // Any other value, including null, hides label12 and icon2.
        if (orderStatus == "not_award" || orderStatus == "cancel" || orderStatus == "expired") {
            when (order.fundStatus) {
                1 -> {
                    detail.label12.text = getString(R.string.refunded)
                    detail.label12.setTextColor(ContextCompat.getColor(this, R.color.color_black))
                    detail.label12.isClickable = true
                    detail.label12.setBackgroundResource(R.drawable.section_background)
                }

                2 -> {
                    detail.label12.text = getString(R.string.refunding)
                    detail.label12.setTextColor(ContextCompat.getColor(this, R.color.color_861816))
                    detail.label12.isClickable = false
                    detail.label12.setBackgroundResource(R.drawable.gradient_stroke_ffd2d2)
                }

                3 -> {
                    detail.label12.text = getString(R.string.awaiting_refund)
                    detail.label12.setTextColor(ContextCompat.getColor(this, R.color.color_861816))
                    detail.label12.isClickable = false
                    detail.label12.setBackgroundResource(R.drawable.gradient_stroke_ffd2d2)
                }

                4 -> {
                    detail.label12.text = getString(R.string.refund_failed)
                    detail.label12.setTextColor(ContextCompat.getColor(this, R.color.color_861816))
                    detail.label12.isClickable = false
                    detail.label12.setBackgroundResource(R.drawable.gradient_stroke_ffd2d2)
                }

                else -> {
                    detail.label12.visibility = View.GONE
                    detail.icon2.visibility = View.GONE
                }
            }
        }
        // The final-payment row applies only to statuses outside not_award, drawn, award, cancel
        // and expired. source 1 picks the full-payment text and any other value the balance text.
        // Only an exact 0 hides the row.
        if (orderStatus != "not_award" && orderStatus != "drawn" && orderStatus != "award" && orderStatus != "cancel" && orderStatus != "expired") {
            val source = order.source
            if (source == 1) {
                detail.label6.text = "  已付全款"
            } else {
                detail.label6.text = "  已付尾款"
            }
            val finalPayment = order.finalPayment

            if (finalPayment == null || finalPayment != 0L) {
                detail.label6.visibility = View.VISIBLE
                detail.label5.visibility = View.VISIBLE
                detail.icon3.visibility = View.VISIBLE
                detail.label5.text = finalPayment?.let { ViewHelper.formatPrice(it) }
            } else {
                detail.label6.visibility = View.GONE
                detail.label5.visibility = View.GONE
                detail.icon3.visibility = View.GONE
            }
        } else {
            detail.label6.visibility = View.GONE
            detail.label5.visibility = View.GONE
            detail.icon3.visibility = View.GONE
        }
        // The rule icon opens the earnest deduction rule dialog whether or not it is visible.
        detail.label3.text = order.depositPayable?.let { ViewHelper.formatPrice(it) }
        detail.icon3.setOnClickListener {
            onEarnestRuleClick(this, it)
        }
        // In the share state label12 reflects isShared: false gets the highlighted not-shared
        // style, while true or null gets view order. Its click handler comes from setupShareView.
        if (orderStatus == "share") {
            if (order.isShared == false) {
                binding.statusInclude.label12.setBackgroundResource(R.drawable.button_highlight_background)
                binding.statusInclude.label12.text = getString(R.string.not_shared)
                binding.statusInclude.label12.setTextColor(ContextCompat.getColor(this, R.color.color_ff609c))
            } else {
                binding.statusInclude.label12.setBackgroundResource(R.drawable.section_background)
                binding.statusInclude.label12.text = getString(R.string.view_order)
                binding.statusInclude.label12.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            }
        }
        val endTime = order.endTime
        // Countdown target: 72 hours before the order's end time
        val drawTime = endTime?.minus(72 * 3600 * 1000)

        if (orderStatus == "drawn") {
            // A null end time gives 0. For example, an endTime 80 hours after serverTime leaves 8
            // hours, so 28,800,000 ms. Each tick shows the remaining time converted to whole
            // seconds.
            val millisUntilFinished = if (drawTime == null) 0L else drawTime - order.serverTime
            countDownCoroutines(
                lifecycleScope,
                millisUntilFinished,
                {
                    binding.statusInclude.label9.text = "待开奖" + ViewHelper.formatCountdown(it / 1000)
                },
                {
                    // When the countdown ends the list tab is refreshed and the screen closes,
                    // unless the user has already pressed back.
                    if (!backPressed) {
                        postEvent("event_refresh_share_order_tab")
                        finish()
                    }
                }
            )
        }

        // Each info row is hidden when its value is null or empty. Rows hidden here are never made
        // visible again by this method, so a later reload with a value leaves them hidden.
        val orderCode = order.orderCode
        if (orderCode != null && orderCode != "") {
            binding.itemOne.setInfo(orderCode)
        } else {
            binding.itemOne.visibility = View.GONE
        }
        // The payment method row always shows the WeChat pay string.
        binding.itemSeventh.setInfo(getString(R.string.pay_wx))
        val createTime = order.createTime
        if (createTime != null && createTime != "") {
            binding.itemSixth.setInfo(createTime)
        } else {
            binding.itemSixth.visibility = View.GONE
        }
        val logisticsCompany = order.logisticsCompany
        if (logisticsCompany != null && logisticsCompany != "") {
            binding.itemFourth.setInfo(logisticsCompany)
        } else {
            binding.itemFourth.visibility = View.GONE
        }
        val trackingNumber = order.trackingNumber
        if (trackingNumber != null && trackingNumber != "") {
            binding.itemFifth.setInfo(trackingNumber)
        } else {
            binding.itemFifth.visibility = View.GONE
        }
        var payTime = order.payTime
        if (payTime != null && payTime != "") {
            binding.itemThird.setInfo(payTime)
        } else {
            binding.itemThird.visibility = View.GONE
        }
        val deliveryTime = order.deliveryTime
        if (deliveryTime != null && deliveryTime != "") {
            binding.itemTwo.setInfo(deliveryTime)
        } else {
            binding.itemTwo.visibility = View.GONE
        }
    }

    /**
     * Forwards the saved address from LoginRepository to showAddress.
     */
    private fun onAddressLoaded(t: OrderDetailActivity, it: ReceivingAddressInfo?) {
        t.showAddress(it)
    }

    /**
     * Logs the click, then opens the invite screen. A missing product id becomes 0 and a missing
     * period an empty string.
     */
    private fun onInviteClick(t: OrderInfo, c: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("d_draw_invi_click", t.toProductMap())
        val productId = t.productId ?: 0L
        val period = t.period ?: ""
        SkuInviteFriendsActivity.start(c, productId, period)
    }

    /**
     * Logs the click, then opens the product page for the order's product with the extra flag
     * true.
     */
    private fun onContinueBuyClick(t: OrderInfo, c: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("d_draw_conti_buy_click", t.toProductMap())
        SkuDetailActivity.launchWithIdAndSnap(c, t.productId.toString(), true)
    }

    /**
     * The badge's selected state is the toggle: selected shows every buy code, unselected shows
     * the saved first two.
     */
    private fun onToggleCodesClick(
        t: DetailPageBinding2,
        codeAdapter: LotteryCodeAdapter,
        order: OrderInfo,
        normalCode: ArrayList<String>,
        it: View,
    ) {
        t.badgeImage.isSelected = !t.badgeImage.isSelected
        if (t.badgeImage.isSelected) {
            codeAdapter.setCodes(order.buyCodes)
        } else {
            codeAdapter.setCodes(normalCode)
        }
    }

    /**
     * Logs an event that depends on the status (statuses not listed log nothing), then opens a web
     * page titled with the WeChat group string at the order's drainage address.
     */
    private fun onAddWxClick(t: OrderDetailActivity, order: OrderInfo, it: View) {
        when (t.orderStatus) {
            "cancel" -> AnalyticsTracker.onEvent("d_add_wx_btn_s_c")
            "award" -> AnalyticsTracker.logEvent("awa_d_add_wx_click", t.orderDetail?.toProductMap())
            "drawn" -> AnalyticsTracker.logEvent("d_add_wx_btn_s_d", t.orderDetail?.toProductMap())
            "not_award" -> AnalyticsTracker.logEvent("n_awa_d_add_wx_click", t.orderDetail?.toProductMap())
        }
        WebViewActivity.launch(
            t,
            t.getString(R.string.product_detail_wechat_group),
            order.drainage
        )
    }

    /**
     * Information-only dialog: its confirm callback and its acknowledge handler both do nothing
     * beyond what CustomDialog2 does itself. It shows the same text as onEarnestHelpClick.
     */
    private fun onEarnestRuleClick(t: OrderDetailActivity, it: View) {
        val dialog = CustomDialog2(
            t,
            object : Callback2<String?> {
                override fun call(p0: String?) {
                }
            })
        dialog.setSubContent(t.getString(R.string.earnest_deduction_rule_title))
        dialog.setContent(t.getString(R.string.earnest_deduction_rule))
        dialog.showHint(t.getString(R.string.known))
        dialog.setCancelListener {
            onRuleKnownClick(it)
        }
        dialog.show()
    }

    private fun onRuleKnownClick(it: BaseDialog?) {
    }

    /**
     * With no network the empty view gets the error icon and the no-network tip; otherwise it gets
     * the no-data tip. Both show the retry button.
     */
    private fun showEmptyState(show: Boolean) {
        if (show) {
            skeletonScreen?.hide()
            binding.emptyView.visibility = View.VISIBLE
            if (!NetworkUtils.isNetworkAvailable(this)) {
                binding.emptyView.setIcon(R.drawable.ic_full_error)
                binding.emptyView.setTips(getString(R.string.empty_no_net_tips))
                binding.emptyView.setButtonVisible(true)
            } else {
                binding.emptyView.setTips(getString(R.string.empty_no_data_tips))
                binding.emptyView.setButtonVisible(true)
            }
            binding.emptyView.setButtonText(getString(R.string.empty_no_net_button))
            // Retry hides the empty view, brings back the skeleton and reloads with the same
            // nullId choice. onOrderLoaded then either renders the order or shows this view again.
            binding.emptyView.setOnRetryListener {
                binding.emptyView.visibility = View.GONE
                skeletonScreen?.show()
                if (nullId) {
                    orderViewModel?.loadOrderDetailForPeriod(period, productId)
                } else {
                    orderViewModel?.loadOrderDetail(orderId)
                }
            }
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * Without WeChat installed, shows a dialog built from the app name and the default title.
     * Otherwise opens the share dialog, whose boolean choice is passed to shareToWeChat with a
     * thumbnail decoded from resources.
     */
    private fun onShareClick() {
        if (!WXHelper.isWxAppInstalled()) {
            val shareTitle = App.getInstance().getString(R.string.app_name)
            ViewHelper.showNotInstalledDialog(
                this,
                getString(R.string.share_to_friends_tip, shareTitle, AppStrings.defaultTitle)
            )
        } else {
            val wxshareDialog = WeChatShareDialog(this)
            wxshareDialog.setSessionClick(object : WeChatShareDialog.SessionClickCallback {
                override fun onSessionSelected(content: Boolean) {
                    ViewHelper.shareToWeChat(
                        content,
                        BitmapFactory.decodeResource(resources, R.drawable.ic_share_thumb),
                        AppStrings.defaultTitle
                    )
                }
            })
            wxshareDialog.show()
        }
    }

    /**
     * Award state: label12 becomes the final payment button and titleText is hidden.
     */
    private fun setupAwardView() {
        binding.titleBar.setMidText(getString(R.string.prepare_get_award))
        binding.statusInclude.label12.setBackgroundResource(R.drawable.button_highlight_background)
        binding.statusInclude.titleText.visibility = View.GONE
        binding.statusInclude.label12.text = getString(R.string.final_payment_pay)
        binding.statusInclude.label12.setTextColor(ContextCompat.getColor(this, R.color.color_ff609c))
        binding.statusInclude.label12.setOnClickListener {
            onAwardClick(this, it)
        }
    }

    /**
     * Opens final payment for the loaded order's own id, or 0 when that id is null; does nothing
     * before an order has loaded.
     */
    private fun onAwardClick(t: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("awa_d_awa_click", t.orderDetail?.toProductMap())
        t.orderDetail?.let {
            val orderId = it.id ?: 0L
            FinalPayActivity.start(t, orderId)
        }
    }

    /**
     * Cancel state: label12 reads refunded and titleText becomes a customer service button with a
     * contact icon. setBounds is required because setCompoundDrawables draws each drawable at its
     * current bounds, unlike the intrinsic-bounds variant.
     */
    private fun setupCancelView() {
        binding.titleBar.setMidText(getString(R.string.order_cancel_text))
        binding.statusInclude.label12.setBackgroundResource(R.drawable.section_background)
        binding.statusInclude.label12.text = getString(R.string.refunded)
        binding.statusInclude.label12.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        binding.statusInclude.icon1.visibility = View.GONE
        binding.statusInclude.titleText.setBackgroundResource(R.drawable.section_background)
        binding.statusInclude.titleText.text = getString(R.string.contact_customer_service)
        binding.statusInclude.titleText.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        val drawableLeft = ContextCompat.getDrawable(this, R.drawable.ic_contact)
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        )
        binding.statusInclude.titleText.setCompoundDrawables(drawableLeft, null, null, null)
        binding.statusInclude.label12.setOnClickListener {
            onRefundFundClick(this, it)
        }
        binding.statusInclude.titleText.setOnClickListener {
            onCustomerServiceClick(this, it)
        }
    }

    /**
     * Logs, shows the loading dialog and requests the refund; onRefundResult later closes the
     * loading dialog. When deductionProportion is below 1 and not 0, a notice also shows that
     * value times 100. For example, 0.5 inserts "50.0".
     */
    private fun onRefundFundClick(t: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("c_o_d_fund_click", t.orderDetail?.toProductMap())
        t.showDialog()
        if (t.orderDetail != null) {
            t.orderViewModel?.refundOrder(t.orderId)
            if (t.orderDetail?.deductionProportion!! < 1 && t.orderDetail?.deductionProportion != 0.0) {
                val customDialog = CustomDialog2(
                    t,
                    object : Callback2<String?> {
                        override fun call(p0: String?) {
                        }
                    })
                customDialog.setSubContent(t.getString(R.string.notice_dialog_title))
                val i = t.orderDetail?.deductionProportion?.times(100)
                val content = String.format(
                    t.getString(R.string.refund_back_low_tips),
                    i.toString()
                )
                customDialog.setContent(content)
                customDialog.showHint(t.getString(R.string.known))
                customDialog.setCancelListener { it2 -> t.closeLowFundDialog(it2) }
                customDialog.show()
            }
        }
    }

    private fun closeLowFundDialog(it: BaseDialog?) {
        it?.dismiss()
    }

    /**
     * Opens the customer service chat with the user name and id stored in AppSettings.
     */
    private fun onCustomerServiceClick(t: OrderDetailActivity, it: View) {
        ServiceChatHelper.startServiceChat(
            t, AppSettings.getUserName(),
            AppSettings.getUserId()
        )
    }

    /**
     * Called once from onCreate for views outside statusInclude. Views inside statusInclude get
     * their listeners from the setup functions on every render.
     */
    private fun bindClickListeners() {
        binding.countText.setOnClickListener {
            onAddressClick(this, it)
        }
        binding.statusInclude.label1.setOnClickListener {
            onLogisticsClick(this, it)
        }
        binding.hintText.setOnClickListener {
            onConfirmReceiptClick(this, it)
        }
        binding.bottomText.setOnClickListener {
            onBuyAgainClick(this, it)
        }
        binding.imgOne.setOnClickListener {
            onEarnestHelpClick(this, it)
        }
    }

    /**
     * Opens a blank address dialog; the saved result is handled by onSubmitResult.
     */
    private fun onAddressClick(t: OrderDetailActivity, it: View) {
        t.showAddressDialog()
    }

    /**
     * Logs the click and opens the logistics screen for the current orderId.
     */
    private fun onLogisticsClick(t: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent(
            "me_order_del_det_logistics_click",
            t.orderDetail?.toProductMap()
        )
        LogisticsDetailActivity.start(t, t.orderId)
    }

    /**
     * Requests confirm receipt for the current orderId without showing a loading dialog;
     * onConfirmResult handles the result.
     */
    private fun onConfirmReceiptClick(c: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("me_order_del_det_confirm_click", c.orderDetail?.toProductMap())
        c.orderViewModel?.confirmReceipt(c.orderId)
    }

    /**
     * Logs an event that depends on the status, then opens the product page for skuId, which is 0
     * if no order has loaded.
     */
    private fun onBuyAgainClick(t: OrderDetailActivity, it: View) {
        when (t.orderStatus) {
            "cancel" -> AnalyticsTracker.logEvent("c_o_d_re_click", t.orderDetail?.toProductMap())
            "expired" -> AnalyticsTracker.logEvent("ex_re_click", t.orderDetail?.toProductMap())
            "received" -> AnalyticsTracker.logEvent(
                "me_order_del_detail_received_buy_again",
                t.orderDetail?.toProductMap()
            )

            "post" -> AnalyticsTracker.logEvent("me_order_del_detail_post_buy_again", t.orderDetail?.toProductMap())
            "award" -> AnalyticsTracker.logEvent("awa_d_re_click", t.orderDetail?.toProductMap())
            "drawn" -> AnalyticsTracker.logEvent("dr_d_re_click", t.orderDetail?.toProductMap())
            "not_award" -> AnalyticsTracker.logEvent("n_awa_d_re_click", t.orderDetail?.toProductMap())
        }
        SkuDetailActivity.launchWithId(t, t.skuId.toString())
    }

    /**
     * Same information-only dialog as onEarnestRuleClick, reached from imgOne in the cancel
     * header.
     */
    private fun onEarnestHelpClick(t: OrderDetailActivity, it: View) {
        val dialog = CustomDialog2(
            t,
            object : Callback2<String?> {
                override fun call(p0: String?) {
                }
            })
        dialog.setSubContent(t.getString(R.string.earnest_deduction_rule_title))
        dialog.setContent(t.getString(R.string.earnest_deduction_rule))
        dialog.showHint(t.getString(R.string.known))
        dialog.setCancelListener { it2 -> onHelpKnownClick(it2) }
        dialog.show()
    }

    private fun onHelpKnownClick(it: BaseDialog?) {
    }

    /**
     * Runs on every order delivery, but logs the show event only on the first. For example,
     * received shows the confirm-receipt button, the logistics link and the info rows, and hides
     * the address button. An unrecognised status calls no setup function.
     */
    private fun initView() {
        if (!viewInitialized) {
            viewInitialized = true
            when (orderStatus) {
                "cancel" -> AnalyticsTracker.logEvent("c_o_d_show", orderDetail?.toProductMap())
                "expired" -> AnalyticsTracker.logEvent("ex_d_show", orderDetail?.toProductMap())
                "received" -> AnalyticsTracker.logEvent("me_order_del_detail_received_show", orderDetail?.toProductMap())
                "post" -> AnalyticsTracker.logEvent("me_order_del_detail_post_show", orderDetail?.toProductMap())
                "award" -> AnalyticsTracker.logEvent("awa_d_show", orderDetail?.toProductMap())
                "drawn" -> AnalyticsTracker.logEvent("dr_d_show", orderDetail?.toProductMap())
                "not_award" -> AnalyticsTracker.logEvent("n_awa_d_show", orderDetail?.toProductMap())
            }
        }
        if (drainage != "") {
            binding.statusInclude.avatarImage.visibility = View.VISIBLE
        } else {
            binding.statusInclude.avatarImage.visibility = View.GONE
        }

        // Only drawn and award offer the address button here; showOrderDetail may then hide or
        // show it again based on the shipping address.
        if (orderStatus == "drawn" || orderStatus == "award") {
            binding.countText.visibility = View.VISIBLE
        } else {
            binding.countText.visibility = View.GONE
        }

        if (orderStatus == "received") {
            binding.hintText.visibility = View.VISIBLE
            binding.statusInclude.label1.visibility = View.VISIBLE
        } else {
            binding.hintText.visibility = View.GONE
            binding.statusInclude.label1.visibility = View.GONE
        }

        if (orderStatus == "received" || orderStatus == "post") {
            binding.infoContent.visibility = View.VISIBLE
        } else {
            binding.infoContent.visibility = View.GONE
        }

        // The rule icon shows for drawn, not_award and expired. Its listener is attached even when
        // it is hidden.
        if (orderStatus == "drawn" || orderStatus == "not_award" || orderStatus == "expired") {
            binding.statusInclude.icon2.visibility = View.VISIBLE
        } else {
            binding.statusInclude.icon2.visibility = View.GONE
        }
        binding.statusInclude.icon2.setOnClickListener {
            onRuleClick(this, it)
        }
        // The header appears only for cancel and expired. INVISIBLE keeps imgOne's space in the
        // expired header while hiding it, so both headers keep the same layout.
        if (orderStatus == "cancel" || orderStatus == "expired") {
            binding.titleContentView.visibility = View.VISIBLE
            if (orderStatus == "cancel") {
                binding.imgOne.visibility = View.VISIBLE
                binding.titleText.text = getString(R.string.event_cancel)
            } else {
                binding.imgOne.visibility = View.INVISIBLE
                binding.titleText.text = getString(R.string.event_expired)
            }
        } else {
            binding.titleContentView.visibility = View.GONE
        }
        when (orderStatus) {
            "cancel" -> setupCancelView()
            "expired" -> setupExpiredView()
            "received" -> setupReceivedView(getString(R.string.prod_prepare_get))
            "post" -> setupReceivedView(getString(R.string.prod_prepare_post))
            "award" -> setupAwardView()
            "drawn" -> setupDrawnView()
            "share" -> setupShareView()
            "not_award" -> setupNotAwardView()
        }
    }

    /**
     * Drawn state: label12 opens the refund rule. The text and listener of titleText are set later
     * in showOrderDetail from the number of buy codes.
     */
    private fun setupDrawnView() {
        binding.titleBar.setMidText(getString(R.string.prepare_to_open_award))
        binding.statusInclude.titleText.visibility = View.VISIBLE
        binding.statusInclude.label12.setBackgroundResource(R.drawable.gradient_stroke_ffd2d2)
        binding.statusInclude.titleText.setBackgroundResource(R.drawable.gradient_button)
        binding.statusInclude.label12.text = getString(R.string.refunded)
        binding.statusInclude.label12.setTextColor(ContextCompat.getColor(this, R.color.color_861816))
        binding.statusInclude.titleText.setTextColor(ContextCompat.getColor(this, R.color.color_white))
        binding.statusInclude.label12.setOnClickListener {
            onDrawnFundClick(this, it)
        }
    }

    /**
     * Always passes true, so the dialog uses the refund rule text with the formatted end time.
     */
    private fun onDrawnFundClick(t: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("dr_d_fun_click", t.orderDetail?.toProductMap())
        t.orderDetail?.let {
            t.showRefundRule(it, true)
        }
    }

    /**
     * Expired state: same layout as cancel but with its own title and analytics events.
     */
    private fun setupExpiredView() {
        binding.titleBar.setMidText(getString(R.string.expired_pay))
        binding.statusInclude.label12.setBackgroundResource(R.drawable.section_background)
        binding.statusInclude.label12.text = getString(R.string.refunded)
        binding.statusInclude.label12.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        binding.statusInclude.icon1.visibility = View.GONE
        binding.statusInclude.titleText.setBackgroundResource(R.drawable.section_background)
        binding.statusInclude.titleText.text = getString(R.string.contact_customer_service)
        binding.statusInclude.titleText.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        val drawableLeft = ContextCompat.getDrawable(this, R.drawable.ic_contact)
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        )
        binding.statusInclude.titleText.setCompoundDrawables(drawableLeft, null, null, null)
        binding.statusInclude.label12.setOnClickListener {
            onExpiredFundClick(this, it)
        }
        binding.statusInclude.titleText.setOnClickListener {
            onContactSupportClick(this, it)
        }
    }

    /**
     * Same refund flow as onRefundFundClick: request the refund, then a low-refund notice when
     * deductionProportion is below 1 and not 0.
     */
    private fun onExpiredFundClick(t: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("ex_fund_click", t.orderDetail?.toProductMap())
        t.showDialog()

        if (t.orderDetail != null) {
            t.orderViewModel?.refundOrder(t.orderId)
            if (t.orderDetail?.deductionProportion!! < 1 && t.orderDetail?.deductionProportion != 0.0) {
                val customDialog = CustomDialog2(
                    t,
                    object : Callback2<String?> {
                        override fun call(p0: String?) {
                        }
                    })

                customDialog.setSubContent(t.getString(R.string.notice_dialog_title))
                val i = t.orderDetail?.deductionProportion?.times(100)
                val content = String.format(
                    t.getString(R.string.refund_back_low_tips),
                    i.toString()
                )
                customDialog.setContent(content)
                customDialog.showHint(t.getString(R.string.known))
                customDialog.setCancelListener { it2 -> t.closeExpiredFundDialog(it2) }
                customDialog.show()
            }
        }
    }

    private fun closeExpiredFundDialog(it: BaseDialog?) {
        it?.dismiss()
    }

    private fun onContactSupportClick(t: OrderDetailActivity, it: View) {
        ServiceChatHelper.startServiceChat(
            t, AppSettings.getUserName(),
            AppSettings.getUserId()
        )
    }

    /**
     * A non-empty drainage extra hides titleText. Without one, titleText becomes the
     * see-draw-result button. label12 is wired to the refund flow in both cases.
     */
    private fun setupNotAwardView() {
        binding.titleBar.setMidText(getString(R.string.not_award))
        if (drainage != "") {
            binding.statusInclude.titleText.visibility = View.GONE
        } else {
            binding.statusInclude.titleText.visibility = View.VISIBLE
            binding.statusInclude.titleText.setBackgroundResource(R.drawable.gradient_button)
            binding.statusInclude.titleText.text = getString(R.string.see_draw_result)
            binding.statusInclude.titleText.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            binding.statusInclude.titleText.setOnClickListener {
                onNotAwardOpenClick(this, it)
            }
        }
        binding.statusInclude.label12.setOnClickListener {
            onNotAwardFundClick(this, it)
        }
    }

    /**
     * Opens the draw result for the loaded order's period with the flag true; does nothing before
     * an order loads.
     */
    private fun onNotAwardOpenClick(t: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("n_awa_d_open_click", t.orderDetail?.toProductMap())
        t.orderDetail?.let {
            RewardDetailActivity.start(t, it.period, true)
        }
    }

    /**
     * Same refund request as the other states. Unlike them, it also shows the earnest-money notice
     * when deductionProportion is 0 or at least 1.
     */
    private fun onNotAwardFundClick(t: OrderDetailActivity, it: View) {
        AnalyticsTracker.logEvent("n_awa_d_fund_click", t.orderDetail?.toProductMap())
        t.showDialog()

        if (t.orderDetail != null) {
            t.orderViewModel?.refundOrder(t.orderId)
            if (t.orderDetail?.deductionProportion!! < 1 && t.orderDetail?.deductionProportion != 0.0) {
                val customDialog = CustomDialog2(
                    t,
                    object : Callback2<String?> {
                        override fun call(p0: String?) {
                        }
                    })

                customDialog.setSubContent(t.getString(R.string.notice_dialog_title))
                val i = t.orderDetail?.deductionProportion?.times(100)
                val content = String.format(
                    t.getString(R.string.refund_back_low_tips),
                    i.toString()
                )
                customDialog.setContent(content)
                customDialog.showHint(t.getString(R.string.known))
                customDialog.setCancelListener { it2 -> t.closeNotAwardDialog(it2) }
                customDialog.show()
            } else {
                val customDialog = CustomDialog2(
                    t,
                    object : Callback2<String?> {
                        override fun call(p0: String?) {
                        }
                    })

                customDialog.setSubContent(t.getString(R.string.refund_order_tip))
                customDialog.setContent(t.getString(R.string.earnest_money_tips_other))
                customDialog.showHint(t.getString(R.string.known))
                customDialog.setCancelListener { it2 -> t.closeRefundDialog(it2) }
                customDialog.show()
            }
        }
    }

    private fun closeNotAwardDialog(it: BaseDialog?) {
        it?.dismiss()
    }

    /**
     * status picks the text resource: true gives the refund rule, false the earnest-money text.
     * The order's endTime is formatted into the text, which is then rendered as HTML.
     */
    private fun showRefundRule(order: OrderInfo, status: Boolean) {
        val customDialog = CustomDialog2(
            this,
            object : Callback2<String?> {
                override fun call(p0: String?) {
                }
            })
        customDialog.setSubContent(getString(R.string.refund_order_tip))
        val content = if (status) {
            R.string.refund_rule_content
        } else {
            R.string.earnest_money_tips_other
        }
        val endTime = order.endTime
        val reviewTime = ViewHelper.formatDateTime(endTime!!)
        val simpleContent = getString(content, reviewTime)
        customDialog.setContentHtml(Html.fromHtml(simpleContent))
        customDialog.showHint(getString(R.string.known))
        customDialog.setCancelListener { it2 -> ruleKnownClick(it2) }
        customDialog.show()
    }

    private fun closeRefundDialog(it: BaseDialog?) {
        it?.dismiss()
    }

    private fun ruleKnownClick(it: BaseDialog?) {
    }

    /**
     * Shared by received and post, which differ only in the title. titleText becomes share order,
     * and label12 becomes customer service with the contact icon bounded as in setupCancelView.
     */
    private fun setupReceivedView(title: String) {
        binding.titleBar.setMidText(title)
        binding.titleBar.setMidText(title)
        binding.statusInclude.titleText.setBackgroundResource(R.drawable.section_background)
        binding.statusInclude.titleText.text = getString(R.string.share_order)
        binding.statusInclude.titleText.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        binding.statusInclude.icon1.visibility = View.VISIBLE
        binding.statusInclude.label12.setBackgroundResource(R.drawable.section_background)
        binding.statusInclude.label12.text = getString(R.string.contact_customer_service)
        binding.statusInclude.label12.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        val drawableLeft = ContextCompat.getDrawable(this, R.drawable.ic_contact)
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        )
        binding.statusInclude.label12.setCompoundDrawables(drawableLeft, null, null, null)
        binding.statusInclude.titleText.setOnClickListener {
            onShareOrderClick(this, it)
        }
        binding.statusInclude.label12.setOnClickListener {
            onContactServiceClick(this, it)
        }
    }

    /**
     * Logs a share event only for post and received, then starts the WeChat share flow.
     */
    private fun onShareOrderClick(t: OrderDetailActivity, it: View) {
        val status = t.orderStatus
        if (status == "post") {
            AnalyticsTracker.logEvent("me_order_del_detail_post_share", t.orderDetail?.toProductMap())
        } else if (status == "received") {
            AnalyticsTracker.logEvent("me_order_del_detail_received_share", t.orderDetail?.toProductMap())
        }
        t.onShareClick()
    }

    /**
     * The address text joins province, city, region, street and detail without separators. The
     * button label switches between modify and configure depending on whether an address exists.
     */
    private fun showAddress(it: ReceivingAddressInfo?) {
        if (it != null) {
            binding.tvCcc.text = it.receiverName + "  " + it.receiverNumber
            binding.tvAaa.text =
                it.receiverProvince + it.receiverCity + it.receiverRegion + it.receiverStreet + it.receiverAddressDetail
            binding.tvAaa.visibility = View.VISIBLE
            binding.countText.text = getString(R.string.modify_address)
        } else {
            binding.tvCcc.text = getString(R.string.no_address)
            binding.tvAaa.visibility = View.GONE
            binding.countText.text = getString(R.string.address_config)
        }
    }

    private fun onContactServiceClick(t: OrderDetailActivity, it: View) {
        ServiceChatHelper.startServiceChat(
            t, AppSettings.getUserName(),
            AppSettings.getUserId()
        )
    }

    /**
     * Share state: titleText buys the product again, and label12's text and style are set later in
     * showOrderDetail from isShared.
     */
    private fun setupShareView() {
        binding.titleBar.setMidText(getString(R.string.share_get_award))
        binding.statusInclude.titleText.setBackgroundResource(R.drawable.section_background)
        binding.statusInclude.titleText.text = getString(R.string.order_buy_again)
        binding.statusInclude.titleText.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        binding.statusInclude.titleText.setOnClickListener {
            onShareBuyClick(this, it)
        }
        binding.statusInclude.label12.setOnClickListener {
            onEditShareClick(this, it)
        }
    }

    private fun onShareBuyClick(t: OrderDetailActivity, it: View) {
        SkuDetailActivity.launchWithId(t, t.skuId.toString())
    }

    /**
     * Does nothing before an order loads. A shared order opens the current user's shared orders;
     * otherwise the share editor opens with the order id, name and image address, falling back to
     * 0 or empty strings.
     */
    private fun onEditShareClick(t: OrderDetailActivity, it: View) {
        val orderDetail = t.orderDetail ?: return
        if (orderDetail.isShared == true) {
            val userId = AppSettings.getUserId()
            ShowOrderUserActivity.launch(t, userId.toLong(), 0, true)
        } else {
            val orderId = orderDetail.id ?: 0L
            val productName = orderDetail.productName ?: ""
            val productUrl = orderDetail.productUrl ?: ""
            EditOrderShareActivity.start(t, orderId, productName, productUrl)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 reloads the order and refreshes the list tab whatever the result code.
        if (requestCode == 100) {
            showDialog()
            if (nullId) {
                orderViewModel?.loadOrderDetailForPeriod(period, productId)
            } else {
                orderViewModel?.loadOrderDetail(orderId)
            }
            postEvent("event_refresh_share_order_tab")
        }
    }

    /**
     * The flag is set after the superclass handles back, and only the draw countdown's finish
     * callback reads it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    /**
     * The binding is created before anything reads it, and the intent extras are read before
     * initViewModel because it picks the load path. The skeleton is shown before the load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderDetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.color_f7f7f7))

        // Missing extras default to id 0, empty strings and nullId false, which selects the load
        // by id.
        orderId = intent.getLongExtra("id", 0)
        drainage = intent.getStringExtra("drainage") ?: ""
        period = intent.getStringExtra("period") ?: ""
        productId = intent.getLongExtra("product_id", 0)
        nullId = intent.getBooleanExtra("null_id", false)

        val contentView = binding.root
        // Overlays the skeleton layout on the whole root view until the first result arrives.
        val builder = Skeleton.bind(contentView)
            .load(R.layout.skeleton_order_detail)
            .color(R.color.color_f7f7f7)
        skeletonScreen = builder.show()

        initViewModel()
        bindClickListeners()
    }

    companion object {
        /**
         * Opens the screen by order id only, so drainage stays empty.
         */
        @JvmStatic
        fun start(context: Context, id: Long) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        /**
         * Same as start, plus a drainage value that initView and setupNotAwardView read.
         */
        fun startWithDrainage(context: Context, id: Long, drainage: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("drainage", drainage)
            context.startActivity(intent)
        }

        /**
         * No id extra is set here, so orderId is 0 until the order found by period and productId
         * arrives. nullId therefore has to be true for the lookup to use period and productId.
         */
        fun startWithPeriod(
            context: Context,
            period: String,
            productId: Long,
            nullId: Boolean
        ) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("period", period)
            intent.putExtra("product_id", productId)
            intent.putExtra("null_id", nullId)
            context.startActivity(intent)
        }
    }
}
