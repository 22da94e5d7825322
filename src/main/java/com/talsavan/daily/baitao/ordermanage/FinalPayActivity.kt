/*
 * Shows an order whose deposit is already paid and lets the user pay the balance, cancel the order
 * or set a receiving address. onCreate reads the order id from the launching intent, asks
 * OrderViewModel for the order and binds it, then wires the click handlers. The address reaches
 * the shared address field from LoginRepository.rewardLiveData or from the address-picker result,
 * and payFinal reads it from there. Payment sends the order id and address to the API, hands the
 * returned WechatPayInfo to WXHelper and waits for a result code. A paid order, a confirmed
 * cancellation or an expired countdown posts a refresh event and finishes the activity.
 */
package com.talsavan.daily.baitao.ordermanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.countDownCoroutines
import com.talsavan.daily.baitao.base.requestWithResponse
import com.talsavan.daily.baitao.base.toJsonBody
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.binding.OrderDetailBinding
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.dialog.DialogListener
import com.talsavan.daily.baitao.dialog.AddressEditDialog
import com.talsavan.daily.baitao.entity.OrderInfo
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo
import com.talsavan.daily.baitao.entity.WechatPayInfo
import com.talsavan.daily.baitao.flowbus.post
import com.talsavan.daily.baitao.helper.ServiceChatHelper
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.home.PurchaseActivity
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.http.getApi
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.viewmodel.AddressViewModel
import com.talsavan.daily.baitao.ordermanage.viewmodel.OrderViewModel
import com.talsavan.daily.baitao.util.AppSettings
import kotlinx.coroutines.launch

class FinalPayActivity : BaseActivity() {

    private lateinit var binding: OrderDetailBinding
    private val orderViewModel by viewModels<OrderViewModel>()
    private val addressViewModel by viewModels<AddressViewModel>()

    /**
     * Stays 0 when the launching intent has no "id" extra, and 0 is then still passed to
     * loadOrderDetail and cancelOrder.
     */
    private var orderId: Long = 0L

    /**
     * Null until the first order detail arrives, so every analytics block guarded by order?.let
     * logs nothing before then.
     */
    private var order: OrderInfo? = null
    private var addressDialog: AddressEditDialog? = null
    /**
     * Current receiving address. payFinal opens the add-address dialog instead of paying while
     * this is null, and the address area's click handler picks between edit and add on the same
     * test.
     */
    private var address: ReceivingAddressInfo? = null
    private var addressLauncher: ActivityResultLauncher<Int>? = null

    companion object {
        /**
         * The extra key must match the "id" key that onCreate reads with getLongExtra.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, FinalPayActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.alpha_30))
        binding = OrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // showDialog is called here and again in observeOrder, and the detail observer's
        // dismissDialog is what closes it.
        orderId = intent.getLongExtra("id", 0L)
        showDialog()
        observeOrder()

        // Only logs and opens a confirmation dialog. The constructor callback just records an
        // analytics event; the cancel request is sent from the cancel listener's onConfirm, and
        // its result comes back through the cancelResult observer in observeOrder.
        binding.valueText.setOnClickListener {
            // The product fields fall back to "" so the map never holds null, even though order
            // was just checked.
            order?.let {
                val map = HashMap<String, Any>()
                map["productId"] = order?.productId ?: ""
                map["productName"] = order?.productName ?: ""
                AnalyticsTracker.logEvent("me_final_pay_cancel", map)
            }

            val dialog = CustomDialog2(this, object : Callback2<String> {
                override fun call(item: String) {
                    order?.let {
                        val map = HashMap<String, Any>()
                        map["productId"] = order?.productId ?: ""
                        map["productName"] = order?.productName ?: ""
                        AnalyticsTracker.logEvent("me_order_cancel_dia_close_click", map)
                    }
                }
            })
            dialog.setSubContent(getString(R.string.cancel_order_title_tips))
            dialog.setContent(getString(R.string.cancel_order_rule))
            dialog.setTitle(getString(R.string.cancel_order_tips))
            dialog.setConfirmText(getString(R.string.close))
            dialog.setCancelListener(object : DialogListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog?.dismiss()
                    showDialog()
                    orderViewModel.cancelOrder(orderId)

                    AnalyticsTracker.onEvent("me_order_cancel_dia_cancel_order_click")
                }
            })
            dialog.setIconListener {
                AnalyticsTracker.onEvent("me_order_cancel_dia_up_close_click")
            }
            dialog.show()
            order?.let {
                val map = HashMap<String, Any>()
                map["productId"] = order?.productId ?: ""
                map["productName"] = order?.productName ?: ""
                AnalyticsTracker.logEvent("me_order_cancel_dia_show", map)
            }
        }


        // The pay button logs, then delegates to payFinal, which may open the add-address dialog
        // instead of paying.
        binding.phoneText.setOnClickListener {
            order?.let {
                val map = HashMap<String, Any>()
                map["productId"] = order?.productId ?: ""
                map["productName"] = order?.productName ?: ""
                AnalyticsTracker.logEvent("me_final_pay_now", map)
            }
           payFinal()
        }

        // Sets up the same empty-address state that updateAddressView(null) produces, so the
        // screen looks the same before any address arrives.
        binding.quantityText.text = getString(R.string.address_placeholder)
        binding.headerText.visibility = View.GONE
        binding.timeText.visibility = View.VISIBLE
        binding.timeText.text = getString(R.string.address_name_phone_optional)

        // Every emission, including null, replaces the address field through updateAddressView, so
        // a later null clears an address chosen earlier.
        LoginRepository.fetchRewardListIfEmpty()
        LoginRepository.rewardLiveData.observe(this) { address ->
            updateAddressView(address)
        }

        // This handler reads addressLauncher, which is assigned a few lines below; onCreate
        // finishes before any click can run, so the launcher is set by then.
        binding.contentLayout.setOnClickListener {
            if (address != null) {
                AnalyticsTracker.onEvent("me_order_address_edit_click")
                addressLauncher?.launch(0)
            } else {
                AnalyticsTracker.onEvent("me_order_address_add_click")
                showAddAddressDialog()
            }
        }
        // Registered inside onCreate because Android requires result launchers to be registered
        // before the activity starts. A null result leaves the current address untouched.
        addressLauncher = registerForActivityResult(PurchaseActivity.ReceivingAddressContract()) { address ->
            if (address != null) {
                updateAddressView(address)
            }
        }

        // Only a result of true dismisses the dialog. False or null shows the failure toast and
        // leaves the dialog open so the user can resubmit.
        addressViewModel.addResult.observe(this) { success ->
            if (success == true) {
                showToast(getString(R.string.address_added))
                addressDialog?.dismiss()
            } else {
                showToast(getString(R.string.address_add_failed))
            }
        }

        // Informational only: both the acknowledgement callback and the close icon just log
        // analytics events.
        binding.iconImage.setOnClickListener {
            AnalyticsTracker.onEvent("me_final_pay_tips_click")
            val dialog2 = CustomDialog2(this, object : Callback2<String> {
                override fun call(item: String) {
                    AnalyticsTracker.onEvent("me_final_pay_tips_dia_known_click")
                }
            })
            dialog2.setSubContent(getString(R.string.earnest_deduction_rule_title))
            dialog2.setContent(getString(R.string.earnest_deduction_rule))
            dialog2.showHint(getString(R.string.known))
            dialog2.setIconListener {
                AnalyticsTracker.onEvent("me_final_pay_tips_dia_close_click")
            }
            dialog2.show()
            AnalyticsTracker.onEvent("me_final_pay_tips_dia_show")
        }
    }

    /**
     * Seeds the dialog with a blank ReceivingAddressInfo with id 0. The reference is kept in
     * addressDialog so the addResult observer can dismiss it after a successful save.
     */
    private fun showAddAddressDialog() {
        val dialog = AddressEditDialog(
            this,
            ReceivingAddressInfo(
                0L, "", "", "",
                "", "", "", "", true
            )
        )
        // The submitted dialog is cast back to AddressEditDialog to read the entered fields.
        dialog.setOnSubmitListener { d ->
            addressViewModel.addAddress(
                (d as AddressEditDialog).collectAddress()
            )
        }
        dialog.setDialogTitle(getString(R.string.add_receiving_address))
        dialog.show()
        addressDialog = dialog
    }

    /**
     * Calls submitFinalPayment with payChannel fixed at 0 and returns the parsed body. The result
     * is null whenever requestWithResponse yields null.
     */
    private suspend fun createDepositOrder(
        orderId: Long, address: String, userName: String, phone: String
    ): ApiResponse<WechatPayInfo>? {
        return requestWithResponse(
            getApi().submitFinalPayment(
                mapOf<String, Any>(
                    "orderId" to orderId,
                    "payChannel" to 0,
                    "shippingAddress" to address,
                    "userName" to userName,
                    "userPhone" to phone
                ).toJsonBody()
            )
        )?.body()
    }

    /**
     * Called for each non-null order detail. Any price field that is null leaves its TextView text
     * null, except the deduction label, which keeps its prefix and shows an empty amount.
     */
    private fun bindOrder(info: OrderInfo) {
        dismissDialog()
        if (info.period != null) {
            // A null period clears the label rather than showing a number.
            binding.statusText.text = "第${info.period}期"
        } else {
            binding.statusText.text = ""
        }
        ImageLoader.load(binding.avatarImage, info.productUrl)
        binding.addressText.text = info.productName
        binding.labelText.text = info.price?.let { ViewHelper.formatPrice(it) }
        binding.nameText.text = info.specifications?.joinToString(", ") { it.value }
        binding.noteText.text = info.discountPrice?.let { ViewHelper.formatPrice(it) }
        binding.totalText.text = "x${info.productNum}"
        binding.discountText.text = "定金抵扣：-" + (info.deposit?.let { ViewHelper.formatPrice(it) } ?: "")
        binding.remarkText.text = info.finalPayment?.let { ViewHelper.formatPrice(it) }
        binding.priceText.text = info.finalPayment?.let { ViewHelper.formatPrice(it) }
        // orderCode and createTime are set only when present; otherwise the rows keep whatever
        // they showed before.
        info.orderCode?.let { binding.orderInfoTop.setInfo(it) }
        info.createTime?.let { binding.orderInfoBottom.setInfo(it) }
        binding.dateText.visibility = View.VISIBLE
        // Remaining time is endTime minus serverTime, or 0 when endTime is null. For example,
        // endTime 1,060,000 and serverTime 1,000,000 give 60,000, and each tick value is divided
        // by 1000 before formatDuration.
        countDownCoroutines(lifecycleScope, info.endTime?.let { it - info.serverTime } ?: 0L, {
            binding.dateText.text =
                Html.fromHtml(getString(R.string.time, ViewHelper.formatDuration(it / 1000)))
        }, {
            binding.dateText.visibility = View.GONE
            // On expiry the order list is told to refresh before this screen closes.
            post("event_refresh_share_order_tab")
            finish()
        })
    }

    /**
     * Needs a stored address; without one the user is sent to the add-address dialog and no
     * request is made.
     */
    private fun payFinal() {
        if (address == null) {
            showAddAddressDialog()
            return
        }
        showDialog()
        lifecycleScope.launch {
            val response = createDepositOrder(
                orderId, binding.headerText.text.toString().trim(), address!!.receiverName,
                address!!.receiverNumber
            )
            val data = response?.data
            val error = response?.status
            // A null response and a response without data both take this branch. A null response
            // also has no status, so it falls to the generic message.
            if (data == null) {
                dismissDialog()
                // Each known status code maps to its own message. Any other code, or a missing
                // status, uses format_fail_code.
                val errorMsg = when (error?.code) {
                    4022 -> R.string.buy_the_same
                    4024 -> R.string.type_sign_failed
                    4025 -> R.string.identification_failed_purchase
                    4028 -> R.string.no_address
                    4029 -> R.string.detail_address_long
                    else -> R.string.format_fail_code
                }
                showPayError(getString(errorMsg))
                return@launch
            }
            val orderIdForPay = data.payOrderId
            WXHelper.sendPayRequest(data)
            // Suspends until WXHelper reports a code: 0 is treated as success, -2 as a user cancel
            // that only shows a toast, and any other value opens the error dialog.
            val result = WXHelper.waitForPayResult(lifecycleScope)
            when (result) {
                0 -> {
                    onPaySuccess()
                }

                -2 -> {
                    dismissDialog()
                    showToastRes(R.string.user_cancel_payment)
                }

                else -> {
                    dismissDialog()
                    showPayError(getString(R.string.order_pay_pay_fail_tips))
                }
            }
        }
    }

    /**
     * Posts a refresh, then an order-switch event with argument 3, before closing. The
     * order-cancel path posts the same switch event with 0.
     */
    private fun onPaySuccess() {
        dismissDialog()
        showToastRes(R.string.pay_success)
        post("event_refresh_share_order_tab")
        post("event_switch_order", 3)
        finish()
    }

    /**
     * The constructor callback opens the customer-service chat with the stored user name and id.
     * The cancel listener only dismisses, so the user stays on this screen and can retry payment.
     */
    private fun showPayError(msg: String) {
        val dialog = CustomDialog2(this, object : Callback2<String> {
            override fun call(item: String) {
                ServiceChatHelper.startServiceChat(
                    this@FinalPayActivity,
                    AppSettings.getUserName(),
                    AppSettings.getUserId()
                )
            }
        })
        dialog.setSubContent(getString(R.string.common_tip_title))
        dialog.setContent(msg)
        dialog.setTitle(getString(R.string.back_to_retry_tips))
        dialog.setConfirmText(getString(R.string.customer_service))
        dialog.setCancelListener(object : DialogListener {
            override fun onConfirm(dialog: BaseDialog?) {
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * The load is requested before observing. A null detail only closes the progress dialog and
     * leaves the order field and views unchanged.
     */
    private fun observeOrder() {
        showDialog()
        orderViewModel.loadOrderDetail(orderId)
        orderViewModel.orderDetail.observe(this) {
            dismissDialog()
            if (it != null) {
                order = it
                bindOrder(it)
            }
        }
        // On success the activity finishes only after the user acknowledges the dialog. On failure
        // the retry path calls cancelOrder with the same id again, so its result arrives back in
        // this observer.
        orderViewModel.cancelResult.observe(this) { can ->
            dismissDialog()
            if (can) {
                val dialog = CustomDialog2(this, object : Callback2<String> {
                    override fun call(item: String) {
                        post("event_refresh_share_order_tab")
                        post("event_switch_order", 0)
                        finish()

                        AnalyticsTracker.onEvent("me_order_cancel_ok_known_click")
                    }
                })
                dialog.setContent(getString(R.string.cancel_order_success_tips))
                dialog.showHint(getString(R.string.known))
                dialog.show()

                AnalyticsTracker.onEvent("me_order_cancel_ok_show")
            } else {
                val dialog = CustomDialog2(this, object : Callback2<String> {
                    override fun call(item: String) {
                        ServiceChatHelper.startServiceChat(
                            this@FinalPayActivity,
                            AppSettings.getUserName(),
                            AppSettings.getUserId()
                        )
                        AnalyticsTracker.onEvent("me_order_cancel_error_cus_ser_click")

                    }
                })
                dialog.setContent(getString(R.string.cancel_order_fail_tips))
                dialog.setTitle(getString(R.string.retry_tips))
                dialog.setConfirmText(getString(R.string.customer_service))
                dialog.setCancelListener(object : DialogListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        dialog?.dismiss()
                        showDialog()
                        orderViewModel.cancelOrder(orderId)
                        AnalyticsTracker.onEvent("me_order_cancel_error_retry_click")
                    }
                })

                dialog.show()

                AnalyticsTracker.onEvent("me_order_cancel_error_show")
            }
        }
    }

    /**
     * Stores the address before touching views, because payFinal and the address click handler
     * both read the field. For example, receiverName "A" and receiverNumber "123" show as "A
     * 123", with two spaces.
     */
    private fun updateAddressView(address: ReceivingAddressInfo?) {
        this.address = address
        if (address != null) {
            binding.quantityText.text = address.receiverName + "  " + address.receiverNumber
            binding.headerText.text =
                address.receiverProvince + address.receiverCity + address.receiverRegion + address.receiverStreet + address.receiverAddressDetail
            // headerText is made visible here because payFinal reads its text as the shipping
            // address. The null branch hides it again.
            binding.headerText.visibility = View.VISIBLE
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = getString(R.string.click_to_edit)
        } else {
            binding.quantityText.text = getString(R.string.address_placeholder)
            binding.headerText.visibility = View.GONE
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = getString(R.string.address_name_phone_optional)
        }
    }

}
