/*
 * Checkout screen for one product SKU: it reads the product, SKU details, SKU id and count from
 * intent extras, shows prices and a receiving address, then places an order and pays through
 * WXHelper. The nullable receivingAddress is shared state. updateAddress sets it from the
 * LoginRepository live data or from the address picker result. startPayment and the bottom bar
 * read it to decide between paying or picking and adding an address. During payment a loading
 * dialog is shown before the order request, and each outcome branch after the request dismisses
 * it.
 */
package com.talsavan.daily.baitao.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.requestWithResponse
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.base.toRequestBody
import com.talsavan.daily.baitao.binding.DetailPageBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.dialog.AddressEditDialog
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.SkuInfo
import com.talsavan.daily.baitao.helper.ServiceChatHelper
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.ReceivingAddressActivity
import com.talsavan.daily.baitao.me.viewmodel.AddressViewModel
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager
import com.talsavan.daily.baitao.util.AppSettings
import kotlinx.coroutines.launch

class PurchaseActivity : BaseActivity() {

    private lateinit var binding: DetailPageBinding

    /**
     * Must arrive through the intent, otherwise onCreate finishes the screen; the code then treats
     * it as non-null with !!.
     */
    private var product: Sku? = null
    private var skuInfo: SkuInfo? = null
    /**
     * Sent as-is in the order request; an absent extra leaves it empty.
     */
    private var skuId: String = ""
    private var skuCount: Int = 1

    /**
     * Null means no address is known yet: the bottom bar then opens the add dialog, and
     * startPayment refuses to place an order.
     */
    private var receivingAddress: ReceivingAddressInfo? = null

    /**
     * Kept so the add-result observer can close the dialog once the address is saved.
     */
    private var addressDialog: AddressEditDialog? = null
    /**
     * The Int input is ignored by ReceivingAddressContract; callers pass 0.
     */
    private var addressLauncher: ActivityResultLauncher<Int>? = null

    private val viewModel: AddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.color_white))

        // These keys must match the ones written by Launcher.launch.
        product = intent.getParcelableExtra("product")
        skuInfo = intent.getParcelableExtra("sku_info")

        // The early return is needed because binding is not inflated yet, and any later access to
        // the lateinit field would throw.
        if (product == null || skuInfo == null) {
            showToast(getString(R.string.toast_data_error))
            finish()
            return
        }

        skuId = intent.getStringExtra("sku_id") ?: ""
        skuCount = intent.getIntExtra("count", 1)

        binding = DetailPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With an address already set, the bar opens the picker to change it; with none, it opens
        // the add dialog.
        binding.bottomBar.setOnClickListener {
            if (receivingAddress != null) {
                addressLauncher?.launch(0)
            } else {
                showAddressDialog()
            }
        }

        binding.textTitle.setOnClickListener {
            ServiceChatHelper.startServiceChat(
                this@PurchaseActivity,
                AppSettings.getUserName(),
                AppSettings.getUserId()
            )
        }

        // The payment is launched in a coroutine, so the analytics event is logged right away,
        // before any result.
        binding.textDiscount.setOnClickListener {
            startPayment()
            AnalyticsTracker.logEvent("pur_sku_to_pay_click", product?.toProductMap())
        }

        // Populate product info
        binding.textName.text =
            getString(R.string.name_collected_product_price_per_period, product!!.getPeriod())
        binding.textAddress.text = product!!.productName

        // Load product image
        val photoUrl =
            if (skuInfo!!.skuPhoto.isNullOrBlank()) product!!.productPhotoUrl else skuInfo!!.skuPhoto
        ImageLoader.load(binding.avatar,photoUrl, R.drawable.bg_skeleton)

        // Attribute text
        binding.textShipping.text = skuInfo!!.skuAttrNameConcat ?: ""

        // Price display
        binding.textPhone.text = ViewHelper.formatPrice(skuInfo!!.discountPrice)
        binding.textPrice.text = ViewHelper.formatPrice(skuInfo!!.price)
        binding.textSubtitle.text = "x$skuCount"
        // The total is the discount price times the count: with a count of 3 the discount price is
        // tripled, and this value appears in two views.
        binding.textQuantity.text = ViewHelper.formatPrice(skuInfo!!.discountPrice * skuCount)
        binding.textTotal.text = ViewHelper.formatPrice(skuInfo!!.discountPrice * skuCount)

        // Default address prompt
        binding.tv_order_number.text = getString(R.string.tip_failed_no_address)
        binding.textNote.visibility = View.GONE
        binding.textStatus.visibility = View.VISIBLE
        binding.textStatus.text = getString(R.string.button_add_address)

        // Observe the receiving address
        LoginRepository.fetchRewardListIfEmpty()
        LoginRepository.rewardLiveData.observe(this) { updateAddress(it) }

        // Register the address selection launcher
        addressLauncher =
            registerForActivityResult(ReceivingAddressContract()) { addr -> addr?.let { updateAddress(it) } }

        // Observe add address result
        viewModel.addResult.observe(this) { success ->
            if (success == true) {
                showToast(getString(R.string.toast_added_successfully))
                addressDialog?.dismiss()
            } else {
                showToast(getString(R.string.toast_received_failed_add_address))
            }
        }

        AnalyticsTracker.logEvent("sku_whole_pri_buy_show", product?.toProductMap())
    }

    /**
     * Each call builds a fresh dialog from an empty template address and replaces the stored
     * reference.
     */
    private fun showAddressDialog() {
        val dialog = AddressEditDialog(
            this, ReceivingAddressInfo(
                0L, "", "", "", "", "", "", "", true
            )
        )
        dialog.setOnSubmitListener {
            // The listener receives the dialog as a generic type, so it is cast back to read the
            // entered fields.
            viewModel.addAddress((it as AddressEditDialog).collectAddress())
        }
        dialog.setDialogTitle(getString(R.string.add_receiving_address))
        dialog.show()
        addressDialog = dialog
    }

    /**
     * Called from the live data observer and the picker result; it is the only place
     * receivingAddress changes.
     */
    private fun updateAddress(addr: ReceivingAddressInfo?) {
        receivingAddress = addr
        if (addr != null) {
            binding.tv_order_number.text = addr.receiverName + "  " + addr.receiverNumber
            // The parts are joined with no separator. This displayed text is what startPayment
            // later sends as shippingAddress.
            val detail = addr.receiverProvince + addr.receiverCity +
                    addr.receiverRegion + addr.receiverStreet +
                    addr.receiverAddressDetail
            binding.textNote.text = detail
            binding.textNote.visibility = View.VISIBLE
            binding.textStatus.visibility = View.VISIBLE
            binding.textStatus.text = getString(R.string.tip_select_address)
        } else {
            binding.tv_order_number.text = getString(R.string.tip_failed_no_address)
            binding.textNote.visibility = View.GONE
            binding.textStatus.visibility = View.VISIBLE
            binding.textStatus.text = getString(R.string.button_add_address)
        }
    }

    /**
     * Requires an address; without one it opens the add dialog and stops there. The order proceeds
     * as: create order, start the WeChat pay call, wait for its result code.
     */
    private fun startPayment() {
        if (receivingAddress == null) {
            showAddressDialog()
            return
        }

        lifecycleScope.launch {
            // Falls back to 0 when user info has not loaded yet.
            val userId = LoginRepository.userInfoLiveData.value?.userId ?: 0L
            showDialog()

            val response = requestWithResponse(
                ApiClient.getApi().buyOrder(
                    mapOf(
                        "skuId" to skuId,
                        "skuCount" to skuCount,
                        "userId" to userId,
                        "shippingAddress" to binding.textNote.text.toString().trim(),
                        "userName" to receivingAddress!!.receiverName,
                        "userPhone" to receivingAddress!!.receiverNumber,
                        "orderVn" to "1",
                    ).toRequestBody()
                )
            )

            val body = response?.body()
            val bean = body?.data
            val status = body?.status
            val prepayId = bean?.payOrderId
            // A missing response, body or payOrderId all count as an order failure. The status
            // code picks the message, and an unknown or null code gets the generic one.
            if (prepayId.isNullOrEmpty()) {
                dismissDialog()
                val errorMsg = when (status?.code) {
                    4025 -> R.string.tip_cannot_purchase_collecting
                    4022 -> R.string.tip_collection_points_not_enough
                    4028 -> R.string.toast_failed_same_product
                    4029 -> R.string.toast_failed_limit_purchases
                    else -> R.string.toast_defeat_order
                }
                showRetryDialog(getString(errorMsg))
                AnalyticsTracker.logEvent("pur_sku_whole_pay_ord_fail",product?.toProductMap())
                return@launch
            }

            // A false return means the pay call could not be started, which is reported as a
            // signing failure.
            if (!WXHelper.callPay(prepayId)) {
                dismissDialog()
                showRetryDialog(getString(R.string.pay_sign_fail_tips))
                AnalyticsTracker.logEvent("pur_sku_whole_pay_wx_fail_no_sign",product?.toProductMap())
                return@launch
            }

            // Suspends until the payment result code arrives.
            val errCode = WXHelper.waitForPayResult(lifecycleScope)
            // -2: cancelled by the user, 0: paid
            when (errCode) {
                -2 -> {
                    dismissDialog()
                    showToastRes(R.string.tip_cancel_payment)
                    AnalyticsTracker.logEvent("pur_sku_whole_pay_cancel", product?.toProductMap())
                }

                0 -> {
                    showPaySuccess()
                }

                else -> {
                    dismissDialog()
                    showRetryDialog(getString(R.string.order_pay_pay_fail_tips))
                    AnalyticsTracker.logEvent("pur_sku_whole_pay_wx_fail_other", product?.toProductMap())
                }
            }
        }
    }

    /**
     * After a successful payment the order list opens with argument 3, and finish() keeps Back
     * from returning to this paid checkout.
     */
    private fun showPaySuccess() {
        dismissDialog()
        showToast(getString(R.string.toast_payment_successful))
        AnalyticsTracker.logEvent("pur_sku_whole_pay_ok", product?.toProductMap())
        TaskPopupManager.getInstance().onTaskClicked()
        OrderManagerActivity.start(this, 3)
        finish()
    }

    /**
     * Offers only customer service on confirm and dismissal on cancel; the user retries by
     * pressing pay again.
     */
    private fun showRetryDialog(content: String) {
        val dialog = CustomDialog2(this, object : Callback2<String> {
            override fun call(t: String) {
                ServiceChatHelper.startServiceChat(
                    this@PurchaseActivity,
                    AppSettings.getUserName(),
                    AppSettings.getUserId()
                )
            }
        })
        dialog.setSubContent(getString(R.string.common_tip_title))
        dialog.setContent(content)
        dialog.setTitle(getString(R.string.back_to_retry_tips))
        dialog.setConfirmText(getString(R.string.customer_service))
        dialog.setCancelListener {
            it?.dismiss()
        }
        dialog.show()
    }

    /** Activity Result Contract for selecting an address */
    class ReceivingAddressContract :
        ActivityResultContract<Int, ReceivingAddressInfo?>() {
        /**
         * The input is ignored; every launch opens the picker with the for_result flag 101.
         */
        override fun createIntent(context: Context, input: Int): Intent =
            Intent(context, ReceivingAddressActivity::class.java)
                .putExtra("for_result", 101)

        /**
         * Only result code 200 with data yields an address, so the picker must reply with exactly
         * 200. The standard RESULT_OK, or a cancel, gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ReceivingAddressInfo? =
            if (resultCode == 200 && intent != null)
                intent.getParcelableExtra("for_result_back")
            else null
    }

    /**
     * Writes the extras under the same keys onCreate reads; a null context makes the call do
     * nothing.
     */
    companion object Launcher {
        fun launch(
            context: Context?, product: Sku,
            skuId: String, skuInfo: SkuInfo,
            count: Int,
        ) {
            context?.startActivity(
                Intent(context, PurchaseActivity::class.java)
                    .putExtra("product", product)
                    .putExtra("sku_id", skuId)
                    .putExtra("sku_info", skuInfo)
                    .putExtra("count", count)
            )
        }
    }
}
