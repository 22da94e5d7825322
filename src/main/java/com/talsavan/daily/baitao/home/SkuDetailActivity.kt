/*
 * Shows one product's detail page as a single RecyclerView built from several stacked adapters,
 * and runs the snap-up flows that add codes to that product. onCreate takes the product or its id
 * from the intent, wires the adapters and click listeners, then initData subscribes to the
 * SkuViewModel streams and starts the loads. Product, related-list and countdown results come back
 * through observers that update the product field, the adapters and the footer button. Getting a
 * code goes through createBuyCode, which waits for login, pays a deposit through WeChat or plays a
 * reward ad, and each success ends in appendCodes.
 */
package com.talsavan.daily.baitao.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.AnalyticsReporter
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.AppStrings
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.requestWithResponse
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.base.toJsonBody
import com.talsavan.daily.baitao.binding.ListPageBinding3
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.analytics.EventReporter
import com.talsavan.daily.baitao.dialog.BuyCodeLoadingDialog
import com.talsavan.daily.baitao.dialog.ChanceDialog2
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.dialog.GetCodeDialog
import com.talsavan.daily.baitao.dialog.ProgressRewardDialog
import com.talsavan.daily.baitao.dialog.SkuBuyDialog
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.entity.CountdownInfo
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.SkuInfo
import com.talsavan.daily.baitao.entity.SnapCode
import com.talsavan.daily.baitao.flowbus.observeEvent
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.helper.AdHelper
import com.talsavan.daily.baitao.helper.CountDownHelper
import com.talsavan.daily.baitao.helper.GuideOverlay
import com.talsavan.daily.baitao.helper.LuckyValueTipHelper
import com.talsavan.daily.baitao.helper.ServiceChatHelper
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.home.adapter.ImageListAdapter
import com.talsavan.daily.baitao.home.adapter.RuleAdapter
import com.talsavan.daily.baitao.home.adapter.SkuAdapter
import com.talsavan.daily.baitao.home.adapter.SkuDetailBuyerAdapter
import com.talsavan.daily.baitao.home.adapter.SkuHeaderAdapter
import com.talsavan.daily.baitao.home.adapter.SkuListAdapter
import com.talsavan.daily.baitao.home.adapter.TagsAdapter
import com.talsavan.daily.baitao.home.model.SkuViewModel
import com.talsavan.daily.baitao.http.getApi
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.LiveEventBus
import com.talsavan.daily.baitao.view.MessageDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener itself, so every view registered in onCreate is routed through
 * the single onClick method below.
 */
class SkuDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * lateinit, and only inflated after onCreate finds a non-empty id; onDestroy checks
     * isInitialized because of this.
     */
    private lateinit var binding: ListPageBinding3

    /**
     * The nine section adapters are nullable and created in onCreate; their order in the
     * ConcatAdapter fixes where each section sits in the list.
     */
    private var concatAdapter: ConcatAdapter? = null
    private var productAdapter: SkuAdapter? = null
    private var actionAdapter: RuleAdapter? = null
    private var headerAdapter: SkuListAdapter? = null
    private var footerAdapter: SkuHeaderAdapter? = null
    private var codeAdapter: TagsAdapter? = null
    private var buyerAdapter: SkuDetailBuyerAdapter? = null
    private var broadcastAdapter: ImageListAdapter? = null
    private var tipAdapter: SkuHeaderAdapter? = null

    /**
     * Held only while a GetCodeDialog is open, so each countdown tick in startCountDown can update
     * it; its dismiss listener sets it back to null.
     */
    private var snapDialog: GetCodeDialog? = null
    /**
     * Filled first from the intent's parcelable extra, then replaced by each skuDetail result in
     * onProductChanged; most methods read it with ?. and do nothing useful while it is null.
     */
    private var product: Sku? = null
    private var skuId: String = ""
    /**
     * Running total of vertical scroll, summed from every dy in the scroll listener;
     * scrollByScreenWidth subtracts it to land at a fixed offset.
     */
    private var scrollOffset = 0
    /**
     * Taken from the intent; when true, the first product result starts createBuyCode once and the
     * flag is cleared so later refreshes don't repeat it.
     */
    private var snapNow = false
    /**
     * Set when createBuyCode finds the user logged out; onLoginStateChanged clears it and resumes
     * the purchase after login.
     */
    private var pendingBuyAfterLogin = false
    /**
     * Lets onBackPressed show the ProgressRewardDialog only once; createBuyCode clears it through
     * resetBackConfirmFlag, so the dialog can appear again after another attempt.
     */
    private var backConfirmShown = false
    /**
     * Picks between the deposit flow and the ad flow; recomputed from product flags on every
     * product load and flipped by onToggleClick in between.
     */
    private var isNineNinePrice = false
    /**
     * Latest countdown result; the countdown ticks, the snap dialog and the deposit success date
     * all read from it rather than from their own copies.
     */
    private var depositInfo: CountdownInfo? = null
    /**
     * Makes the product-view analytics in onProductChanged fire once per activity, even though
     * pull-to-refresh delivers the product again.
     */
    private var productReported = false
    /**
     * Makes the broadcast-shown event fire once per activity, however many countdown results
     * arrive.
     */
    private var broadcastShown = false

    private val viewModel by viewModels<SkuViewModel>()
    /**
     * Created on first use, so activities that never reach a purchase flow never build it.
     */
    private val loadingDialog: BuyCodeLoadingDialog by lazy { BuyCodeLoadingDialog(this) }

    /**
     * Registered at construction, before onCreate; the first handler refreshes the related-product
     * adapter with the changed sku, the second forwards a buy click from the buyer list to the
     * footer button only while that button is enabled.
     */
    init {
        observeEvent("event_sku_changed") {
            if (it is Sku) {
                headerAdapter?.updateSku(it)
            }
        }
        observeEvent("event_sku_buyer_list_click_buy") {
            if (binding.footerLayout.isEnabled) {
                binding.footerLayout.performClick()
            }
        }
    }

    // 刷新页面数据
    private fun refreshData() {
        // The three loads run independently; their results come back through the observers set in
        // initData (onProductChanged, onBuyersUpdated, onDepositInfoChanged) in whatever order
        // they finish.
        viewModel.loadSkuDetail(skuId)
        // The true argument here differs from the false passed by onLoadMore.
        viewModel.loadRelationSkus(skuId, true)
        viewModel.loadBroadcast(skuId)
    }

    // 显示分享弹窗
    private fun showShareDialog() {
        // With WeChat installed the user picks chat or friend circle and a placeholder image is
        // shared; without it a formatted text goes to the plain text share instead.
        if (WXHelper.isWxAppInstalled()) {
            val dialog = WeChatShareDialog(this)
            dialog.setSessionClick(object : WeChatShareDialog.SessionClickCallback {
                override fun onSessionSelected(isFriendCircle: Boolean) {
                    ViewHelper.shareImageToWx(
                        isFriendCircle,
                        BitmapFactory.decodeResource(resources, R.drawable.place_holder),
                        AppStrings.defaultTitle
                    )
                }
            })
            dialog.show()
        } else {
            val text = getString(R.string.share_h5_txt, App.instance.getString(R.string.app_name),
                AppStrings.defaultTitle)
            ViewHelper.shareText(this, text)
        }
    }

    // 支付成功后的处理
    private fun onPaySuccess(tags: List<String>) {
        // Codes from the payment response are appended before the success dialog opens, so the
        // list and footer already show the new state behind it.
        appendCodes(null, tags)
        scrollByScreenWidth()
        TaskPopupManager.getInstance().onTaskShown()
        showDepositSuccessDialog()
        AnalyticsReporter.reportEvent("snap_pay_suc")
        EventReporter.trackSnapUp(skuId)

        // After a WeChat-fans payment the shared flag flips, which makes isWechatFansBuy false
        // from now on, and the footer's left text is rebound to open orders instead of toggling
        // the mode.
        if(isWechatFansBuy()){
            AppSettings.putBoolean("action_sku_wechat_fans_payed", true)
            binding.footerLeftText.setOnClickListener {
                onPaidOrderClick(it)
            }
        }
    }

    /**
     * Opens the order list only while snap-up is active; the 1 passed in matches the one used by
     * the deposit success dialog.
     */
    private fun onPaidOrderClick(view: View) {
        if (product?.isSnapUpActive == true){
            OrderManagerActivity.start(this, 1)
        }
    }

    // 埋点：9.9按钮展示
    private fun trackNineNineShow() {
        // Logs only while in 9.9 mode, so it is called after every change of isNineNinePrice and
        // after each product load.
        if (isNineNinePrice) {
            AnalyticsTracker.logEvent("sku_detail_9_9_btn_show", product?.toProductMap())
        }
    }

    // 重置返回弹窗显示标记
    private fun resetBackConfirmFlag() {
        backConfirmShown = false
    }

    // 列表按屏幕宽度滚动
    private fun scrollByScreenWidth() {
        // Scrolls vertically, not horizontally: the screen width is used as a target distance.
        // With widthPixels 1080 and scrollOffset 300 the list moves down 780 px over 500 ms,
        // leaving the total scroll at 1080 px.
        binding.listView.smoothScrollBy(
            0,
            resources.displayMetrics.widthPixels - scrollOffset,
            null,
            500
        )
    }

    // 选择商品SKU
    private fun selectSku(depositRequired: Boolean, callback: (String, SkuInfo, Int) -> Unit) {
        // With no specifications the callback runs at once with count 1 and a SkuInfo built from
        // the product's prices; if the product is null those prices fall back to 0. With
        // specifications the choice is left to SkuBuyDialog, which also receives depositRequired.
        val specifications = product?.specifications
        if (specifications.isNullOrEmpty()) {
            // Copied to a local so the callback receives the page id while the SkuInfo apply block
            // still reaches the field through the activity label.
            val skuId = skuId
            val skuInfo = SkuInfo().apply {
                id = this@SkuDetailActivity.skuId
                skuAttrNameConcat = ""
                price = product?.price ?: 0L
                discountPrice = product?.discountPrice ?: 0L
                snapUpPrice = product?.snapUpPrice ?: 0L
            }
            callback(skuId, skuInfo, 1)
        } else {
            product?.let { sku ->
                SkuBuyDialog(sku, depositRequired) { skuId, skuInfo, count ->
                    callback(skuId, skuInfo, count)
                }.showSkuBuy(supportFragmentManager)
            }
        }
    }

    // 显示购物码引导
    private fun showCodeMask() {
        // The guide appears once per install: the flag is only set after the guide is actually
        // shown, and the 500 ms delay gives the list time to lay out.
        if (!AppSettings.getBoolean("action_sku_code_mask")) {
            binding.listView.postDelayed({ showCodeMaskOnHolder() }, 500)
        }
    }

    // 在购物码条目上显示引导
    private fun showCodeMaskOnHolder() {
        // Looks only at adapter position 3 in the combined list; if a different holder is there or
        // nothing is laid out yet, no guide is shown and the flag stays unset.
        val index = 3
        val holder = binding.listView.findViewHolderForAdapterPosition(index)
        if (holder is TagsAdapter.TagsViewHolder) {
            val skuImage = holder.findActionView()
            skuImage?.let {
                GuideOverlay.showGuide(this@SkuDetailActivity, skuImage)
                AnalyticsTracker.onEvent("buy_code_gu_show")
                AppSettings.putBoolean("action_sku_code_mask", true)
            }
        }
    }

    // 显示错误提示弹窗
    private fun showErrorDialog(errorText: String) {
        // The callback's string argument is ignored; confirming opens customer-service chat with
        // the stored user name and id, and cancelling only dismisses.
        val errorDialog = CustomDialog2(this, object : Callback2<String> {
            override fun call(url: String) {
                ServiceChatHelper.startServiceChat(
                    this@SkuDetailActivity,
                    AppSettings.getUserName(),
                    AppSettings.getUserId()
                )
            }
        })
        errorDialog.setSubContent(getString(R.string.common_tip_title))
        errorDialog.setContent(errorText)
        errorDialog.setTitle(getString(R.string.back_to_retry_tips))
        errorDialog.setConfirmText(getString(R.string.customer_service))
        errorDialog.setCancelListener { dismissDialog(it) }
        errorDialog.show()
    }

    // 关闭弹窗
    private fun dismissDialog(dialog: BaseDialog?) {
        // Accepts null so it can be passed straight as a dialog cancel or action listener.
        dialog?.dismiss()
    }


    // 显示定金付款成功弹窗
    private fun showDepositSuccessDialog() {
        val messageDialog = MessageDialog(this)
        messageDialog.setTitle(getString(R.string.common_tip_title))
        messageDialog.setTitleIcon(R.drawable.finished)
        // Falls back to an empty date when no countdown info has arrived yet, so the message still
        // formats.
        val date = depositInfo?.run { ViewHelper.formatTime2(lotteryTimeStamp) } ?: ""
        val content = getString(R.string.deposit_success_content, date)
            .replace("\n", "<br />")
        messageDialog.setContent(Html.fromHtml(content))
        messageDialog.setContentGravity(Gravity.LEFT)
        messageDialog.setConfirmText(getString(R.string.go_to_order))
        messageDialog.setOnConfirmListener(object : MessageDialog.ConfirmListener {
            override fun onConfirm(dialogInterface: Dialog) {
                OrderManagerActivity.start(this@SkuDetailActivity, 1)
                AnalyticsTracker.logEvent("pur_sku_to_drawn_dia_order_click", product?.toProductMap())
            }
        })
        messageDialog.setOnCancelListener(object : MessageDialog.CancelListener {
            override fun onCancel(dialogInterface: Dialog) {
                messageDialog.dismiss()
            }
        })
        // The action listener only logs the close event; it does not dismiss the dialog itself.
        messageDialog.setOnActionListener { trackDepositDialogClose(it) }
        messageDialog.show()

        AnalyticsTracker.logEvent("pur_sku_to_drawn_dia_show", product?.toProductMap())/*定金商品支付成功下单弹窗*/
        AnalyticsTracker.logEvent("pur_s_deposit_code_ok", product?.toProductMap())/*定金商品使用微信支付下单成功*/
    }

    // 埋点：定金弹窗关闭
    private fun trackDepositDialogClose(dialog: BaseDialog?) {
        AnalyticsTracker.logEvent("pur_sku_to_drawn_dia_up_close_click", product?.toProductMap())/*定金商品支付成功下单弹窗-关闭按钮*/
    }

    // 开始倒计时
    private fun startCountDown(remainingTime: Long) {
        // Ticks every 1000 ms, but the shown value is read from depositInfo each tick, so a newer
        // countdown result replaces what the buyer row and the snap dialog display.
        CountDownHelper.start(this, remainingTime, 1000L) { millisUntilFinished ->
            val remaining = depositInfo?.remainingTime ?: 0L
            buyerAdapter?.setCountdown(remaining)
            snapDialog?.updateCountdown(remaining)
            // When time runs out the timer stops and the page reloads under the loading dialog;
            // the fresh broadcast result then calls startCountDown again through
            // onDepositInfoChanged.
            if (remaining <= 0) {
                CountDownHelper.cancel(this)
                showDialog()
                refreshData()
            }
        }
    }

    // 追加购物码/开奖码
    private fun appendCodes(buyCode: String?, lotteryTags: List<String>?) {
        // tags is a copy of the product's code list, or a new list; it is stored back on the product
        // only when a code is added.
        product?.let { currentProduct ->
            val tags = currentProduct.buyCode?.toMutableList() ?: ArrayList()

            // Either argument may be null; each non-null one adds to the same list and recomputes
            // the status: with 5 codes adding one gives 6, so status becomes 2; with 2 codes it
            // stays 1.
            if (buyCode != null) {
                tags.add(buyCode)
                currentProduct.buyCode = tags
                currentProduct.snapUpStatus = if (tags.size < 6) 1 else 2
                updateActionButton()
                postEvent("event_sku_changed", currentProduct)
            }

            // When both arguments are null, as from onProductChanged, nothing is stored and the
            // existing codes are just pushed to the adapters below.
            if (lotteryTags != null) {
                tags.addAll(lotteryTags)
                currentProduct.buyCode = tags
                currentProduct.snapUpStatus = if (tags.size < 6) 1 else 2
                updateActionButton()
                postEvent("event_sku_changed", currentProduct)
            }

            // Runs on every call so the code row and buyer row always show the product's current
            // code list.
            codeAdapter?.setTags(tags)
            buyerAdapter?.update(currentProduct)

            // Status 0 and 1 each log their own show event; other values log nothing.
            if (product?.snapUpStatus == 0) {
                AnalyticsTracker.logEvent("p_prod_code_empty_show", product?.toProductMap())
            } else if (product?.snapUpStatus == 1) {
                AnalyticsTracker.logEvent("p_prod_code_increase_show", product?.toProductMap())
            }
        }
    }

    // 更新商品价格展示
    private fun updatePriceViews() {
        // A non-zero skuStatus shows the full price and disables the header, which stops
        // onBuyClick from running through the header.
        product?.let { currentProduct ->
            if (currentProduct.skuStatus != 0) {
                binding.centerText.text = ViewHelper.formatPrice(currentProduct.price)
                binding.headerLayout.isEnabled = false
            } else {
                // Shows price minus discount. Price 1000 with discountPrice 300 shows 700, and the
                // ratio is 300 * 10 / 1000 = 3.0, formatted as "3.0" for the discount label.
                if (currentProduct.discountPrice > 0) {
                    binding.titleText.setText(R.string.actual_price)
                    binding.centerText.text = ViewHelper.formatPrice(
                        currentProduct.price - currentProduct.discountPrice
                    )
                    val discountRatio =
                        currentProduct.discountPrice * 10.0f / currentProduct.price
                    // The label is hidden at 10 or above, which covers discountPrice equal to
                    // price; a price of 0 gives an infinite float ratio and is hidden as well.
                    if (discountRatio < 10.0f) {
                        binding.leftText.visibility = View.VISIBLE
                        val ratioText =
                            String.format("%.1f", discountRatio)
                        binding.leftText.text = getString(R.string.discount_description, ratioText)
                    } else {
                        binding.leftText.visibility = View.GONE
                    }
                } else {
                    binding.titleText.setText(R.string.price)
                    binding.centerText.text = ViewHelper.formatPrice(currentProduct.price)
                    binding.leftText.visibility = View.GONE
                }
            }
        }
    }

    // 更新收藏图标
    private fun updateCollectIcon() {
        // The fav icon is the top compound drawable of rightText; only its colour changes with
        // isFavorite.
        product?.let { currentProduct ->
            binding.rightText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (currentProduct.isFavorite) R.drawable.ic_fav_orange else R.drawable.ic_fav_gray,
                0,
                0
            )
        }
    }

    // 更新底部操作按钮文案
    private fun updateActionButton() {
        // A null product also takes this branch, since null != 0; the footer is disabled until a
        // product with skuStatus 0 arrives.
        if (product?.skuStatus != 0) {
            binding.footerText.setText(R.string.photo_report_of_products)
            binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            binding.footerLayout.isEnabled = false
            return
        }
        // The mode must already be settled, so onProductChanged runs updateNineNineState before
        // this.
        if (isNineNinePrice) {
            updateNineNineButtons()
        } else {
            updateNormalButtons()
        }
    }

    // 定金模式按钮文案
    private fun updateNineNineButtons() {
        binding.footerLayout.isEnabled = true
        // The deposit text is set for every status, even 2, where footerRightText is then hidden.
        binding.footerRightText.text =
            getString(R.string.notice_deposit_price, product?.depositText)
        when (product?.snapUpStatus) {
            0 -> {
                binding.footerLeftText.visibility = View.VISIBLE
                // WeChat-fans products swap the left label but keep the same layout for statuses 0
                // and 1.
                binding.footerLeftText.setText(if (!isWechatFansBuy()) R.string.deposit_snap_now else R.string.click_here_to_get_an_opportunity)
                binding.footerText.setText(R.string.i_have_to_join_you)
                binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.footerRightText.visibility = View.VISIBLE
            }

            1 -> {
                binding.footerLeftText.visibility = View.VISIBLE
                binding.footerLeftText.setText(if (!isWechatFansBuy()) R.string.invite_friends_you_can_get_an_opportunity else R.string.click_here_to_get_an_opportunity)
                binding.footerText.setText(R.string.i_have_to_join_you)
                binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.footerRightText.visibility = View.VISIBLE
            }

            2 -> {
                binding.footerLeftText.visibility = View.VISIBLE
                binding.footerLeftText.setText(if (isWechatFansBuy()) R.string.more_than_95_off_goods_outside_the_group else R.string.more_than_95_off_goods)
                // Status 2 clears the arrow drawable; updateNineNineState puts it back on the next
                // product load.
                binding.footerLeftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.footerText.setText(R.string.buy_now)
                binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                binding.footerRightText.visibility = View.GONE
                AnalyticsTracker.logEvent("p_prod_no_re_show", product?.toProductMap())
            }

            else -> binding.footerLayout.isEnabled = false
        }
    }

    // 普通模式按钮文案
    private fun updateNormalButtons() {
        binding.footerLayout.isEnabled = true
        // Size and right-text visibility are reset first because the 9.9 branch may have changed
        // them before a toggle back.
        binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        binding.footerRightText.visibility = View.GONE
        when (product?.snapUpStatus) {
            0 -> {
                binding.footerLeftText.visibility = View.VISIBLE
                binding.footerLeftText.setText(R.string.snap_now)
                binding.footerText.setText(R.string.invite_friends_to_get_codes)
            }

            1 -> {
                binding.footerLeftText.visibility = View.VISIBLE
                binding.footerLeftText.setText(R.string.list_title_currently_available)
                binding.footerText.setText(R.string.invite_friends_to_increase_your_chances_of_winning)
            }

            2 -> {
                binding.footerLeftText.visibility = View.VISIBLE
                binding.footerLeftText.setText(R.string.snaped)
                binding.footerLeftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.footerText.text = getString(R.string.invite_friends)
                AnalyticsTracker.logEvent("p_prod_no_re_show", product?.toProductMap())
            }

            else -> binding.footerLayout.isEnabled = false
        }
    }

    // 显示继续抽奖提示弹窗
    private fun showContinueDialog() {
        // Only offered while status is 1; the dialog is told how many codes the product already
        // has, and declining shows the code guide instead.
        val currentProduct = product
        if (currentProduct != null && currentProduct.snapUpStatus == 1) {
            val tagCount = currentProduct.buyCode?.size ?: 0
            ChanceDialog2(this, tagCount) { isContinue ->
                if (isContinue) {
                    createBuyCode()
                } else {
                    showCodeMask()
                }
            }.show()
        }
    }

    // 创建购物码
    private fun createBuyCode() {
        // Clears the back flag first so a back press after this attempt can ask again.
        resetBackConfirmFlag()
        // A logged-out user is sent through checkLogin and the purchase resumes from
        // onLoginStateChanged once the login state turns true.
        if (!ViewHelper.checkLogin(this)) {
            pendingBuyAfterLogin = true
            return
        }

        // Nothing is bought while snap-up is active; the footer click opens invite friends in that
        // state instead.
        if (product?.isSnapUpActive == true) {
            return
        }

        // Deposit mode always goes through selectSku with depositRequired true before paying; the
        // ad path uses no sku choice and builds its attribute id itself in onRewardVerify.
        if (isNineNinePrice) {
            // 定金购买
            selectSku(true) { skuId, _, _ ->
                createBuyCodeByDeposit(skuId)
            }
            if (isWechatFansBuy()) {
                AnalyticsTracker.logEvent("d_${product?.getProductId()}_ea_buy_c", product?.toProductMap())
            }
        } else {
            createBuyCodeByAd()
            if (isWechatFansBuy()) {
                AnalyticsTracker.logEvent("d_${product?.getProductId()}_ad_buy_c", product?.toProductMap())
            }
        }
    }

    // 定金购买流程
    private fun createBuyCodeByDeposit(skuId: String) {
        // The loading dialog stays up through the whole request and payment and is dismissed in
        // every branch below.
        showDialog()
        lifecycleScope.launch {
            val paramMap = mapOf(
                "payChannel" to 0
            )
            // Sends both ids: the page product id and the one chosen in selectSku, which this
            // parameter shadows.
            val response = getApi().paySnapUp(
                this@SkuDetailActivity.skuId,
                skuId,
                paramMap.toJsonBody()
            )
            val info = response.requestWithResponse()

            val body = info?.body()
            val payData = body?.data
            val tags = payData?.buyCodeList ?: emptyList()
            // WeChat pay starts only when the response carries pay data and at least one code;
            // these codes are the ones appended if payment succeeds.
            if (payData != null && tags.isNotEmpty()) {
                WXHelper.sendPayRequest(payData)
                // The result code picks the branch: -2 is a cancel toast, 0 goes to onPaySuccess,
                // and any other value shows the failure dialog.
                when (WXHelper.waitForPayResult(lifecycleScope)) {
                    -2 -> {
                        dismissDialog()
                        showToastRes(R.string.pay_cancel)
                        AnalyticsTracker.logEvent("pur_s_deposit_code_cancel", product?.toProductMap())
                    }

                    0 -> {
                        dismissDialog()
                        onPaySuccess(tags)
                    }

                    else -> {
                        dismissDialog()
                        showErrorDialog(getString(R.string.order_pay_pay_fail_tips))
                        AnalyticsTracker.logEvent("pur_s_deposit_code_wx_fail_other", product?.toProductMap())
                    }
                }
            } else {
                dismissDialog()
                // Maps known server status codes to their own messages; a missing body or any
                // other code uses the generic purchase-failed text.
                val errorTextRes = when (body?.status?.code) {
                    4022 -> R.string.inventory_shortage
                    4025 -> R.string.payment_was_abnormal
                    4028 -> R.string.product_status_has_changed_error
                    4029 -> R.string.product_price_has_changed
                    else -> R.string.purchase_failed
                }
                showErrorDialog(getString(errorTextRes))
                AnalyticsTracker.logEvent("pur_s_deposit_code_wx_fail_no_order", product?.toProductMap())
            }
        }
    }

    // 广告购买流程
    private fun createBuyCodeByAd() {
        // The loading dialog covers the time before the ad appears; each ad callback below
        // dismisses it, so it closes whichever way the ad ends.
        loadingDialog.show()
        AdHelper.showFullScreenAd(
            this,
            "YOUR_AD_UNIT_ID",
            false,
            object : LuckyValueTipHelper() {
                override fun onAdShow(adKey: String, customAdKey: String, rewardInfo: String) {
                    super.onAdShow(adKey, customAdKey, rewardInfo)
                    loadingDialog.dismiss()
                    AnalyticsTracker.logEvent("p_prod_buy_ad_show", product?.toProductMap())
                }

                override fun onRewardVerify(adKey: String) {
                    super.onRewardVerify(adKey)
                    loadingDialog.dismiss()
                    // Attribute id is the sku id alone without specifications; otherwise the first
                    // attribute of each non-empty spec is joined: skuId "12" with attribute ids
                    // "a", "b", "a" gives "12-a_b" after distinct.
                    val specifications = product?.specifications ?: emptyList()
                    val attrId = if (specifications.isEmpty()) {
                        skuId
                    } else {
                        val attrIds = specifications
                            .mapNotNull { it.attrs }
                            .filter { it.isNotEmpty() }
                            .map { it[0].getAttrId() }
                            .distinct()
                        "$skuId-${attrIds.joinToString("_")}"
                    }
                    // The result arrives later through the snapSku observer in showSnapResult.
                    viewModel.loadSnapSku(skuId, attrId, getPid())
                }

                override fun onAdError(adKey: String) {
                    super.onAdError(adKey)
                    loadingDialog.dismiss()
                    showToastRes(R.string.error_place_try_again)
                }

                override fun onAdClose(adKey: String) {
                    super.onAdClose(adKey)
                    loadingDialog.dismiss()
                }
            }
        )
    }

    // 初始化数据和监听
    private fun initData() {
        // Observers are attached before refreshData so no load result is missed; the loading
        // dialog shown here is closed by onProductChanged.
        viewModel.skuDetail.observe(this) { onProductChanged(it) }
        viewModel.relationSkus.observe(this) { onBuyersUpdated(it) }
        viewModel.broadcast.observe(this) { onDepositInfoChanged(it) }
        viewModel.snapSku.observe(this) { showSnapResult(it) }
        LoginRepository.loggedInLiveData.observe(this) { onLoginStateChanged(it) }
        LoginRepository.fetchRewardListIfEmpty()
        // These two draw from the intent's product, if any, so the page shows something before the
        // first load returns.
        updateCollectIcon()
        updatePriceViews()
        refreshData()
        showDialog()
        EventReporter.trackSkuClick(skuId)
    }

    /**
     * Also dismisses the ad loading dialog; a null result only shows a retry toast and adds no
     * code.
     */
    private fun showSnapResult(snapCode: SnapCode?) {
        loadingDialog.dismiss()
        if (snapCode == null) {
            showToastRes(R.string.error_place_try_again)
        } else {
            // The dialog's choice continues the chain: yes starts another createBuyCode, no falls
            // to showContinueDialog, which may offer again while status is 1.
            snapDialog =
                GetCodeDialog(this, snapCode, product ?: Sku()) { isContinue ->
                    if (isContinue) {
                        createBuyCode()
                    } else {
                        showContinueDialog()
                    }
                }.also { dialog ->
                    dialog.setOnDismissListener { dialogInterface ->
                        snapDialog = null
                    }
                    // Starts at the current remaining time so the dialog doesn't wait a full tick
                    // for its first value.
                    dialog.updateCountdown(depositInfo?.remainingTime ?: 0L)
                    dialog.show()
                }

            TaskPopupManager.getInstance().onTaskShown()
            // The new code is appended after the dialog opens, so the list updates behind it.
            appendCodes(snapCode.buyCode, null)
            scrollByScreenWidth()
        }
    }

    // 登录状态变化时处理
    private fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Both must hold; a login with no pending purchase does nothing.
        if (isLoggedIn && pendingBuyAfterLogin) {
            pendingBuyAfterLogin = false
            createBuyCode()
        }
    }

    // 数据更新时处理商品
    private fun onProductChanged(newProduct: Sku?) {
        // Closes the loading dialog from initData or startCountDown even when the result is null.
        dismissDialog()
        // A null product leaves the current state as it is.
        newProduct?.let {
            if (!productReported) {
                if (it.hasWechatFansTag) {
                    AnalyticsTracker.logEvent("s_d_${it.getProductId()}_bt", it.toProductMap())
                }
                AnalyticsTracker.logEvent("product_click", it.toProductMap())/*产品点击*/
                if (!it.detailPhotos.isNullOrEmpty()) {
                    AnalyticsTracker.logEvent("p_prod_detail_images_show", it.toProductMap())
                }
                productReported = true
            }
            product = it
            productAdapter?.update(it)
            broadcastAdapter?.setItems(it.detailPhotos)
            tipAdapter?.setVisible(!it.detailPhotos.isNullOrEmpty())
            // Order matters: the mode is set first, then the footer, logging and price views read
            // it.
            updateNineNineState()
            updateActionButton()
            trackNineNineShow()
            updatePriceViews()
            updateCollectIcon()
            // Pushes the new product's existing codes into the code and buyer rows without adding
            // any.
            appendCodes(null, null)
            if (snapNow) {
                snapNow = false
                createBuyCode()
            } else if (!AppSettings.getBoolean("action_sku_snap_mask") && !it.isSnapUpActive) {
                binding.root.post { showSnapMask() }
            }
        }
    }

    // 显示Snap按钮引导遮罩
    private fun showSnapMask() {
        // The flag is written right after the guide call, so the guide is not retried.
        ViewHelper.showSnapGuide(binding.footerLayout, isNineNinePrice)
        AppSettings.putBoolean("action_sku_snap_mask", true)
    }

    // 刷新推荐商品列表
    private fun onBuyersUpdated(buyers: List<Sku>) {
        // Both refresh states are closed whether the result came from pull-to-refresh or
        // load-more.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        val filtered = ArrayList<Sku>()
        lifecycleScope.launch {
            // Drops the page's own product from the recommendations; filtering runs on IO, then
            // the adapters update on the main thread.
            withContext(Dispatchers.IO) {
                buyers.filterTo(filtered) { it.getProductId() != skuId }
            }
            withContext(Dispatchers.Main) {
                // The recommendation header is hidden when nothing is left after filtering.
                footerAdapter?.setVisible(filtered.isNotEmpty())
                headerAdapter?.setSkus(filtered)
            }
        }
    }

    // 定金/倒计时信息变化
    private fun onDepositInfoChanged(countdown: CountdownInfo?) {
        // A null result is ignored and keeps the previous countdown running.
        countdown?.let { info ->
            depositInfo = info
            // Each result restarts the countdown from its remaining time.
            startCountDown(info.remainingTime)

            // Each page of the buyer row shows 2 entries.
            info.infoList?.let { list ->
                buyerAdapter?.addBuyers(list.items?.chunked(2))
            }

            val broadcastItems = info.infoList?.items
            if (!broadcastItems.isNullOrEmpty() && !broadcastShown) {
                AnalyticsTracker.onEvent("p_prod_detail_broadcast_show")
                broadcastShown = true
            }
        }
    }

    // 更新9.9状态和图标样式
    private fun updateNineNineState() {
        // Any one of source4, the WeChat-fans tag or deposit puts the page in 9.9 mode; this
        // overwrites any earlier toggle.
        val nineNine = product?.source4 == true ||
                product?.hasWechatFansTag == true || product?.hasDeposit == true
        isNineNinePrice = nineNine
        binding.footerLeftText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_gray,
            0
        )
        // Rebinds the left text to the toggle on every load, which also replaces the order
        // listener set in onPaySuccess.
        binding.footerLeftText.setOnClickListener { onToggleClick(it) }
        actionAdapter?.setState(isNineNinePrice, isWechatFansBuy())
    }

    // 点击切换9.9/普通模式
    private fun onToggleClick(view: View) {
        // The mode is locked while snap-up is active.
        if (product?.isSnapUpActive == true) {
            return
        }
        AnalyticsTracker.logEvent("sku_detail_toggle_click", product?.toProductMap())
        // Only flips the local mode; the product is unchanged, and the next product load
        // recomputes it.
        isNineNinePrice = !isNineNinePrice
        actionAdapter?.setState(isNineNinePrice, isWechatFansBuy())
        updateActionButton()
        trackNineNineShow()
    }

    private fun isWechatFansBuy(): Boolean {
        // The paid flag key carries no product id, so once set it turns this false for every
        // WeChat-fans product.
        return product?.hasWechatFansTag == true && !AppSettings.getBoolean("action_sku_wechat_fans_payed")
    }

    // 点击购买按钮
    private fun onBuyClick() {
        if (isWechatFansBuy()) {
            AnalyticsTracker.logEvent("d_${product?.getProductId()}_buy_now_c", product?.toProductMap())
        } else {
            AnalyticsTracker.logEvent("p_prod_normal_buy_click", product?.toProductMap())
        }
        // The !! is reached only after source4 was true, which requires a non-null product. Such
        // products are bought in the app: login, then sku choice, then PurchaseActivity with the
        // chosen id, info and count.
        if (product?.source4 == true && !product!!.hasWechatFansTag) {
            if (!ViewHelper.checkLogin(this)) {
                return
            }
            selectSku(false) { skuId, skuInfo, count ->
                product?.let {
                    PurchaseActivity.launch(
                        this@SkuDetailActivity,
                        it,
                        skuId,
                        skuInfo,
                        count
                    )
                }
            }
        } else {
            // Every other product opens its actionUrl: type 1 as an app link, 2 as a mini program,
            // anything else as a web page; a blank url does nothing.
            product?.let { sku ->
                val actionUrl = sku.actionUrl
                if (actionUrl.isNullOrBlank()) {
                    return
                }
                val actionType = sku.actionType
                if (actionType == 1) {
                    ViewHelper.openAppLink(this, actionUrl)
                } else if (actionType == 2) {
                    ViewHelper.openMiniProgram(this, actionUrl)
                } else {
                    ViewHelper.openWebUrl(this, actionUrl)
                }
            }
        }
    }

    /**
     * Leaves at once for a missing or unavailable product, after the dialog has already been shown
     * once, or when status isn't 1; only status 1 gets one chance to keep the user with the reward
     * dialog.
     */
    override fun onBackPressed() {
        if (product?.skuStatus != 0) {
            super.onBackPressed()
            return
        }
        if (backConfirmShown) {
            super.onBackPressed()
            return
        }
        if (product?.snapUpStatus != 1) {
            super.onBackPressed()
        } else {
            val tagCount = product?.buyCode?.size ?: 0
            ProgressRewardDialog(this, tagCount) { isConfirm ->
                if (isConfirm) {
                    createBuyCode()
                }
            }.show()
            // Set right after showing, so the next back press leaves even if the dialog was
            // ignored.
            backConfirmShown = true
        }
    }

    // 底部及点击事件处理
    override fun onClick(view: View?) {
        // Views are matched by identity against the binding; only the footer and favourite buttons
        // are guarded against fast repeat clicks.
        if (view == binding.backButton) {
            onBackPressed()
            return
        }
        if (view == binding.moreButton) {
            AnalyticsTracker.logEvent("p_prod_detail_share_click", product?.toProductMap())
            showShareDialog()
            return
        }
        if (view == binding.footerLayout) {
            if (ViewHelper.isFastClick(view)) return
            // While snap-up is active the footer opens invite friends with the product id as a
            // Long and its period instead of buying.
            if (product?.isSnapUpActive == true) {
                AnalyticsTracker.logEvent("p_prod_no_re_click", product?.toProductMap())
                val currentProduct = product
                if (currentProduct != null) {
                    SkuInviteFriendsActivity.start(
                        this,
                        currentProduct.getProductId().toLong(),
                        currentProduct.getPeriod()
                    )
                }
            } else {
                // Only logs which button was pressed; every inactive path ends in createBuyCode.
                if (!isNineNinePrice) {
                    if (product?.snapUpStatus == 0) {
                        AnalyticsTracker.logEvent("p_prod_detail_buy_click", product?.toProductMap())/* 商品详情/非9.9 抢购按钮点击*/
                    } else if (product?.snapUpStatus == 1) {
                        AnalyticsTracker.logEvent("p_prod_add_click", product?.toProductMap())/* 商品详情/非9.9 追加按钮点击*/
                    }
                } else {
                    AnalyticsTracker.logEvent("p_prod_9_9_buy_click", product?.toProductMap())/*商品详情9.9按钮点击*/
                }
                createBuyCode()
            }
            return
        }
        if (view == binding.rightText) {
            if (ViewHelper.isFastClick(view)) return
            AnalyticsTracker.logEvent("p_prod_detail_collect_click", product?.toProductMap())/*商品详情收藏按钮点击*/
            if (!ViewHelper.checkLogin(this)) {
                return
            }
            product?.let { currentProduct ->
                val shouldCollect = !currentProduct.isFavorite
                viewModel.toggleCollect(skuId, shouldCollect) { success ->
                    if (success) {
                        currentProduct.isFavorite = shouldCollect
                        updateCollectIcon()
                        postEvent("event_sku_collection_status_changed", currentProduct)
                        if (shouldCollect) {
                            showToast(getString(R.string.collect_succeed))
                        } else {
                            showToast(getString(R.string.moved))
                        }
                    } else {
                        showToast(getString(R.string.error_try_again))
                    }
                }
            }
            return
        }
        if (view == binding.headerLayout) {
            onBuyClick()
            return
        }
        if (view == binding.emptyText) {
            ServiceChatHelper.startServiceChat(this, AppSettings.getUserName(), AppSettings.getUserId())
        }
    }

    // 初始化参数和页面
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A parcelable product is preferred; its id wins over any "id" extra, and the adapters get
        // it as a first state.
        product = intent.getParcelableExtra("data")
        if (product == null) {
            skuId = intent.getStringExtra("id") ?: ""
        } else {
            skuId = product!!.getProductId()
        }
        // Without an id the activity finishes before inflating, which is why onDestroy checks the
        // binding.
        if (TextUtils.isEmpty(skuId)) {
            finish()
            showToast(getString(R.string.failed_to_obtain_product_id))
            return
        }
        snapNow = intent.getBooleanExtra("snap_now", false)
        binding = ListPageBinding3.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.backButton.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
        binding.rightText.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        binding.emptyText.setOnClickListener(this)
        headerAdapter = SkuListAdapter(this)
        footerAdapter = SkuHeaderAdapter(R.string.related_product_recommend)
        headerAdapter?.setLifecycle(lifecycle)
        productAdapter = SkuAdapter(this, product)
        actionAdapter = RuleAdapter(this)
        // Tapping the code row logs by status, then acts as the footer button if it is enabled.
        codeAdapter = TagsAdapter(this) {
            if (product != null && product?.snapUpStatus == 0) {
                AnalyticsTracker.logEvent("p_prod_code_empty_click", product?.toProductMap())
            } else if (product?.snapUpStatus == 1) {
                AnalyticsTracker.logEvent("p_prod_code_increase_click", product?.toProductMap())
            }

            if (binding.footerLayout.isEnabled) {
                binding.footerLayout.performClick()
            }
        }

        // Code 0 opens the full buyer list in the current mode; any other code logs and acts as
        // the footer button.
        buyerAdapter = SkuDetailBuyerAdapter(this, product) { code ->
            if (code == 0) {
                // 查看买家列表
                product?.let {
                    SkuBuyerListActivity.start(this, it, isNineNinePrice)
                }
            } else {
                AnalyticsTracker.logEvent("p_prod_broadcast_btn_click", product?.toProductMap())
                if (binding.footerLayout.isEnabled) {
                    binding.footerLayout.performClick()
                }
            }
        }
        tipAdapter = SkuHeaderAdapter(R.string.product_detail)
        broadcastAdapter = ImageListAdapter()
        // Top to bottom: product, buyers, rule, codes, detail title, detail images, recommendation
        // title, recommendation list.
        concatAdapter =
            ConcatAdapter(
                productAdapter,
                buyerAdapter,
                actionAdapter,
                codeAdapter,
                tipAdapter,
                broadcastAdapter,
                footerAdapter,
                headerAdapter
            )
        // Two columns, vertical; 1 is the value of StaggeredGridLayoutManager.VERTICAL.
        binding.listView.layoutManager = StaggeredGridLayoutManager(2, 1)
        binding.listView.adapter = concatAdapter
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sums every vertical delta so scrollByScreenWidth knows the current position.
                scrollOffset += dy
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more fetches only related products; pull-to-refresh reloads all three
                // sources.
                viewModel.loadRelationSkus(skuId, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        // Runs last, after adapters and listeners exist, because the observers it attaches write
        // into them.
        initData()
    }

    override fun onDestroy() {
        // Detaches the adapter so the list releases its adapters and holders.
        if (::binding.isInitialized) {
            binding.listView.adapter = null
        }
        super.onDestroy()
        // Tells the app the main screen is back and signals the exit to channel listeners.
        App.instance.setMainActivityVisible(true)
        LiveEventBus.getInstance().getChannel<Boolean>("event_sku_detail_exit").setValue(true)
    }

    /**
     * Returns true for every instance.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {

        /**
         * Sends the whole sku so the page can draw before loading; a Context that isn't an
         * Activity needs NEW_TASK to start an activity.
         */
        fun launchWithSku(context: Context?, sku: Sku, snapNow: Boolean? = false) {
            context?.let {
                val intent = Intent(it, SkuDetailActivity::class.java)
                if (it !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("data", sku)
                intent.putExtra("snap_now", snapNow)
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun launchWithId(context: Context?, skuId: String) {
            // Callable from Java as a static method; always passes snapNow false.
            launchWithIdAndSnap(context, skuId, false)
        }

        /**
         * Only the id is sent, so the page stays empty until the first load; a null snapNow reads
         * back as false.
         */
        fun launchWithIdAndSnap(context: Context?, skuId: String, snapNow: Boolean?) {
            context?.let {
                val intent = Intent(it, SkuDetailActivity::class.java)
                if (it !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("id", skuId)
                intent.putExtra("snap_now", snapNow)
                it.startActivity(intent)
            }
        }

        /**
         * Needs an Activity to get a result back, so no NEW_TASK flag is added.
         */
        fun launchForResult(activity: Activity?, skuId: String, snapNow: Boolean?) {
            activity?.let {
                val intent = Intent(it, SkuDetailActivity::class.java)
                intent.putExtra("id", skuId)
                intent.putExtra("snap_now", snapNow)
                it.startActivityForResult(intent, 0x64)
            }
        }
    }

}
