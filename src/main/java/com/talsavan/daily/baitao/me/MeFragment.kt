/*
 * Drives the personal account screen: it inflates a view binding, routes taps on rows and figures
 * to handlers that log an analytics event and open the matching screen or dialog, and renders
 * account data pushed from repositories and view models. Data arrives asynchronously:
 * onViewCreated and onResume start loads of user info, lucky value, order tab counts and the
 * latest withdrawal record, and observers tied to the view lifecycle bind each result into the
 * layout. Whether the withdraw figure is visible depends on two flags fed by different sources, so
 * each source sets its own flag and then recomputes visibility from both. The click listener must
 * be created before it is attached, because its field is lateinit.
 */
package com.talsavan.daily.baitao.me

import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.AppStrings
import com.talsavan.daily.baitao.base.BaseFragment
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.FragmentMeBinding2
import com.talsavan.daily.baitao.dialog.InviteCodeDialog
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.entity.AutoBindInvitationInfo
import com.talsavan.daily.baitao.entity.OrderCount
import com.talsavan.daily.baitao.entity.QueryUsersInfo
import com.talsavan.daily.baitao.entity.WithdrawalRecordInfo as WithdrawalRecord
import com.talsavan.daily.baitao.helper.ServiceChatHelper
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.home.luckyvalue.LuckyValueActivity
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository
import com.talsavan.daily.baitao.login.BindNumberActivity
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.me.cash.CashActivity
import com.talsavan.daily.baitao.me.coin.BaiTaoCoinActivity
import com.talsavan.daily.baitao.me.viewmodel.MeViewModel
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalApplyActivity
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity
import com.talsavan.daily.baitao.ordermanage.viewmodel.OrderViewModel
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.CacheUtils
import com.talsavan.daily.baitao.util.Logger
import com.talsavan.daily.baitao.view.MessageDialog
import com.talsavan.daily.baitao.view.OrderItemView
import com.qq.e.R
import java.math.BigDecimal
import java.math.RoundingMode

class MeFragment : BaseFragment() {

    companion object {
        /**
         * Factory with no arguments; nothing in this fragment reads an arguments bundle.
         */
        fun create(): MeFragment {
            return MeFragment()
        }
    }

    /**
     * Fixed page identifier handed to BaseFragment through this override.
     */
    override fun getPageName(): String {
        val pageName = "MeFragment"
        return pageName
    }

    /**
     * Set only by onBindStateChanged: true when the latest withdrawal record has a creation time
     * and a status of 0 or 4.
     */
    private var hasWithdrawAccount = false
    /**
     * Set only by bindUserInfo: true when the user's amount is nonzero, negative values included.
     */
    private var hasBalance = false
    /**
     * Both view models are scoped to this fragment, so they survive configuration changes but are
     * not shared with the hosting activity.
     */
    private val meViewModel by viewModels<MeViewModel>()
    private val orderViewModel by viewModels<OrderViewModel>()
    /**
     * Usable from onCreateView onward; reading it before inflation throws because it is lateinit.
     */
    private lateinit var binding: FragmentMeBinding2

    /**
     * Built in createClickListener, which onViewCreated calls before bindClickListeners reads it.
     */
    private lateinit var clickListener: View.OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent lets the fragment manager add the returned root to the
        // container itself.
        binding = FragmentMeBinding2.inflate(inflater, container, false)
        val root = binding.root
        val nestedScrollView = root
        return nestedScrollView
    }

    /**
     * Runs on every return to the screen, so the cache size and server-side figures refresh after
     * visiting other activities. The fetched data reaches the layout through the observers set up
     * in observeViewModels, not through return values.
     */
    override fun onResume() {
        super.onResume()
        val clearCacheItem = binding.clearCacheItem
        val cacheSize = CacheUtils.getCacheSize(requireContext())
        clearCacheItem.setRightText(cacheSize)
        LoginRepository.fetchUserInfo()
        LuckyValueRepository.loadLuckyValue()
        // On first display this request follows the one issued in onViewCreated, so tab counts are
        // requested twice and each result simply overwrites the row counts.
        orderViewModel.loadTabCounts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventId = "page_me_show"
        AnalyticsTracker.onEvent(eventId)
        bindOrderItems()
        // Must come before bindClickListeners, which reads the lateinit clickListener field and
        // would throw if it were still unset.
        createClickListener()
        bindClickListeners()
        orderViewModel.loadTabCounts()
        // The loads above are asynchronous, so their results are consumed here through observers
        // rather than returned to the caller.
        observeViewModels()
        meViewModel.loadLatestWithdrawal()
    }

    /**
     * The withdraw amount and its label appear if the user has a usable withdrawal record or a
     * nonzero amount. For example, amount 0 with a record of status 4 still shows them, while
     * amount 0 with no record hides both. The local variable shadows the field of the same name
     * and holds the combined condition.
     */
    private fun updateVisibility() {
        val hasBalance = hasWithdrawAccount || hasBalance
        if (!hasBalance) {
            binding.withdrawAmountText.visibility = View.GONE
            binding.withdrawLabel.visibility = View.GONE
        } else {
            binding.withdrawAmountText.visibility = View.VISIBLE
            binding.withdrawLabel.visibility = View.VISIBLE
        }
    }

    /**
     * Every view here shares one listener, and onClickMe tells them apart by reference identity,
     * so a view added here without a matching branch there gets clicks that do nothing.
     */
    private fun bindClickListeners() {
        val listener = clickListener
        binding.withdrawAmountText.setOnClickListener(listener)
        binding.myCollectionsItem.setOnClickListener(listener)
        binding.receivingAddressItem.setOnClickListener(listener)
        binding.bindPhoneItem.setOnClickListener(listener)
        binding.shareAppItem.setOnClickListener(listener)
        binding.feedbackItem.setOnClickListener(listener)
        binding.customerServiceItem.setOnClickListener(listener)
        binding.clearCacheItem.setOnClickListener(listener)
        binding.aboutUsItem.setOnClickListener(listener)
        binding.settingsButton.setOnClickListener(listener)
        binding.inviteCodeItem.setOnClickListener(listener)
        binding.luckyValueView.setOnClickListener(listener)
        binding.cashAmountText.setOnClickListener(listener)
        binding.coinAmountText.setOnClickListener(listener)
        binding.cashLabel.setOnClickListener(listener)
        binding.withdrawLabel.setOnClickListener(listener)
        binding.coinLabel.setOnClickListener(listener)
        binding.luckyValueLabel.setOnClickListener(listener)
    }

    /**
     * Stores the avatar, id and name in AppSettings before rendering; the customer service branch
     * in onClickMe later reads the name and id back from there.
     */
    private fun bindUserInfo(userInfo: QueryUsersInfo) {
        AppSettings.setAvatar(userInfo.avatar)
        AppSettings.setUserId(userInfo.userId.toString())
        AppSettings.setUserName(userInfo.name)
        val url = userInfo.avatar
        val placeholder = R.drawable.ic_avatar_default
        val iconSrc = binding.avatarImage
        // Glide ties the request to this fragment's lifecycle, and the default avatar shows while
        // loading and when the load fails.
        Glide.with(this)
            .load(url)
            .placeholder(placeholder).error(placeholder)
            .into(iconSrc)
        binding.userNameText.text = userInfo.name
        // An empty or null address falls back to the no_location string.
        if (TextUtils.isEmpty(userInfo.address)) {
            val string = getString(R.string.no_location)
            binding.addressText.text = string
        } else {
            val string = userInfo.address
            binding.addressText.text = string
        }
        val phone = userInfo.phone
        // Numbers of 7 characters or fewer are left unmasked, and the row keeps whatever text it
        // had before.
        if (!TextUtils.isEmpty(phone) && userInfo.phone.length > 7) {
            // Mask the middle digits of the phone number
            val header = userInfo.phone.substring(0, 3)
            val footer = userInfo.phone
            val len = userInfo.phone.length
            val s = footer.substring(7, len)
            // Keeps the first three characters and everything from index 7 on, replacing indexes 3
            // to 6 with four asterisks; for example, 12345678901 becomes 123****8901.
            val secre = "$header****$s"
            binding.bindPhoneItem.setRightText(secre)
        }
        val amount = userInfo.amount
        // Any nonzero amount counts as a balance, and visibility is recomputed at once so the
        // result also reflects hasWithdrawAccount.
        if (amount != 0L) {
            hasBalance = true
            updateVisibility()
        } else {
            hasBalance = false
            updateVisibility()
        }
        // Stored amounts are divided by 100 and rounded half up to two places, so 12345 renders as
        // 123.45 and 5 as 0.05. The same conversion is applied to the withdrawable amount and the
        // coin amount below.
        val cashAmount = BigDecimal(userInfo.cashAmount / 100.0)
            .setScale(2, RoundingMode.HALF_UP)
        val string1 = getString(R.string.withdrawal_amount, cashAmount.toString())
        binding.cashAmountText.text = string1
        val string2 = getString(
            R.string.withdrawal_amount,
            BigDecimal(userInfo.amount / 100.0)
                .setScale(2, RoundingMode.HALF_UP).toString()
        )
        binding.withdrawAmountText.text = string2
        binding.coinAmountText.text = getString(R.string.withdrawal_amount, BigDecimal(userInfo.baitaoCoinAmount / 100.0)
            .setScale(2, RoundingMode.HALF_UP).toString())
    }

    /**
     * Confirming clears the cache and reads its size again, so the row shows the new figure at
     * once rather than waiting for the next onResume.
     */
    private fun showClearCacheDialog() {
        val context = requireContext()
        val messageDialog = MessageDialog(context)
        val string = getString(R.string.sure_clear_cache)
        messageDialog.setContentText(string)
        messageDialog.setOnConfirmListener(object : MessageDialog.ConfirmListener {
            override fun onConfirm(dialog: Dialog) {
                CacheUtils.clearCache(requireContext())
                val clearCacheItem = binding.clearCacheItem
                val cacheSize = CacheUtils.getCacheSize(requireContext())
                clearCacheItem.setRightText(cacheSize)
            }

        })
        messageDialog.setOnCancelListener(object : MessageDialog.CancelListener {
            override fun onCancel(dialog: Dialog) {
                messageDialog.dismiss()
            }

        })
        messageDialog.show()
    }

    /**
     * An empty code shows a toast and leaves the dialog open for another try. A non-empty code is
     * sent to meViewModel and the dialog closes, with the outcome reported later through
     * onInviteCodeResult.
     */
    private fun showInviteCodeDialog() {
        val context = requireContext()
        val inviteDialog = InviteCodeDialog(context)
        inviteDialog.setOnSubmitListener(object : InviteCodeDialog.SubmitListener {
            override fun onSubmit(dialog: Dialog, code: String) {
                val eventId = "invi_code_confirm"
                AnalyticsTracker.onEvent(eventId)
                if (code.length == 0) {
                    val msg = inviteDialog.getContext().getString(R.string.plz_input_invite_code)
                    ToastUtils.showShortToast(msg)
                } else {
                    meViewModel.bindInvitationCode(code)
                    dialog.dismiss()
                }
            }

        })
        inviteDialog.show()
    }

    /**
     * When WeChat is not installed, this falls back to a plain text share built from the app name
     * and the default title. Otherwise a dialog lets the user pick between a chat session and
     * moments, and the choice is passed on as isMoment.
     */
    private fun shareApp() {
        if (!WXHelper.isWxAppInstalled()) {
            val activity = activity
            val appName = R.string.app_name
            val formatText = App.getInstance().getString(appName)
            val shareTitle = AppStrings.defaultTitle
            val string = getString(R.string.share_content_url, formatText, shareTitle)
            ViewHelper.shareText(activity, string)
        } else {
            val context = requireContext()
            val shareDialog = WeChatShareDialog(context)
            shareDialog.setSessionClick(object : WeChatShareDialog.SessionClickCallback {
                override fun onSessionSelected(isMoment: Boolean) {
                    val appIconId = R.drawable.share_icon
                    // The share icon is decoded again on each selection rather than cached.
                    val defaultBitmap = BitmapFactory.decodeResource(resources, appIconId)
                    val shareTitle = AppStrings.defaultTitle
                    ViewHelper.shareToWeChat(isMoment, defaultBitmap, shareTitle)
                }
            })
            shareDialog.show()
        }
    }

    private fun createClickListener() {
        clickListener =
            View.OnClickListener { view -> onClickMe(view) }
    }

    /**
     * The cash amount and cash label are handled in the outer else branch, and every other view is
     * matched in turn; a view with no branch does nothing. Most branches log their event before
     * starting the target, but the cash and coin branches start their screen first, and the clear
     * cache and about us branches log no event.
     */
    private fun onClickMe(view: View) {
        if (view !== binding.cashAmountText && view !== binding.cashLabel) {
            if (view === binding.withdrawAmountText || view === binding.withdrawLabel) {
                val eventId = "p_me_with_balance_click"
                AnalyticsTracker.onEvent(eventId)
                val context = requireContext()
                WithdrawalApplyActivity.start(context)
            } else if (view === binding.coinAmountText || view === binding.coinLabel) {
                val context = requireContext()
                BaiTaoCoinActivity.launch(context)
                val eventId = "p_me_bt_coin_click"
                AnalyticsTracker.onEvent(eventId)
            } else if (view === binding.luckyValueView || view === binding.luckyValueLabel) {
                val eventId = "me_lucky_value_click"
                AnalyticsTracker.onEvent(eventId)
                val context = requireContext()
                LuckyValueActivity.start(context)
            } else if (view === binding.myCollectionsItem) {
                val eventId = "p_me_collect_click"
                AnalyticsTracker.onEvent(eventId)
                val context = requireContext()
                MyCollectionsActivity.launch(context)
            } else if (view === binding.receivingAddressItem) {
                val eventId = "me_address_click"
                AnalyticsTracker.onEvent(eventId)
                val context = requireContext()
                ReceivingAddressActivity.start(context)
            } else if (view === binding.bindPhoneItem) {
                val eventId = "me_bind_phone_click"
                AnalyticsTracker.onEvent(eventId)
                val context = requireContext()
                BindNumberActivity.launch(context, false)
            } else if (view === binding.shareAppItem) {
                val eventId = "share_app_click"
                AnalyticsTracker.onEvent(eventId)
                shareApp()
            } else if (view === binding.feedbackItem) {
                val eventId = "feedback_click"
                AnalyticsTracker.onEvent(eventId)
                val context = requireContext()
                AdviceActivity.launch(context)
            } else if (view === binding.customerServiceItem) {
                val eventId = "me_service_click"
                AnalyticsTracker.onEvent(eventId)
                // The name and id are the values bindUserInfo last saved in AppSettings, so they
                // reflect the most recent user info received.
                val activity = requireActivity()
                val name = AppSettings.getUserName()
                val id = AppSettings.getUserId()
                ServiceChatHelper.startServiceChat(activity, name, id)
            } else if (view === binding.clearCacheItem) {
                showClearCacheDialog()
            } else if (view === binding.aboutUsItem) {
                val context = requireContext()
                AboutUsActivity.launch(context)
            } else if (view === binding.settingsButton) {
                val eventId = "p_settings_click"
                AnalyticsTracker.onEvent(eventId)
                val context = requireContext()
                SettingsActivity.start(context)
            } else if (view === binding.inviteCodeItem) {
                val eventId = "invite_code_input_click"
                AnalyticsTracker.onEvent(eventId)
                showInviteCodeDialog()
            }
        } else {
            val context = requireContext()
            CashActivity.start(context)
            val eventId = "p_me_cash_click"
            AnalyticsTracker.onEvent(eventId)
        }
    }

    /**
     * Configures each order row from a preset on OrderItemView and gives each row its own click
     * handler; the "all" row keeps the appearance defined in its layout.
     */
    private fun bindOrderItems() {
        val orders = binding.orderLayout
        orders.orderDrawn.setAttrsInfo(OrderItemView.pendingOpenInfo)
        orders.orderAward.setAttrsInfo(OrderItemView.pendingClaimInfo)
        orders.orderDelivered.setAttrsInfo(OrderItemView.pendingShipInfo)
        orders.orderReceived.setAttrsInfo(OrderItemView.pendingReceiptInfo)
        orders.orderShare.setAttrsInfo(OrderItemView.showRedPacketInfo)
        binding.orderLayout.orderAll.setOnClickListener { view -> onOrderAllClick(view) }
        binding.orderLayout.orderDrawn.setOnClickListener { view -> onOrderDrawnClick(view) }
        binding.orderLayout.orderAward.setOnClickListener { view -> onOrderAwardClick(view) }
        binding.orderLayout.orderDelivered.setOnClickListener { view -> onOrderDeliveredClick(view) }
        binding.orderLayout.orderReceived.setOnClickListener { view -> onOrderReceivedClick(view) }
        binding.orderLayout.orderShare.setOnClickListener { view -> onOrderShareClick(view) }
    }

    /**
     * The index passed to OrderManagerActivity runs from 0 for all orders through 5, and indexes 1
     * to 5 match the tab numbers that onOrderCountsChanged uses for the same rows.
     */
    private fun onOrderAllClick(view: View) {
        val eventId = "me_order_all_click"
        AnalyticsTracker.onEvent(eventId)
        val context = requireContext()
        OrderManagerActivity.start(context, 0)
    }

    private fun onOrderDrawnClick(view: View) {
        val eventId = "me_order_drawn_click"
        AnalyticsTracker.onEvent(eventId)
        val context = requireContext()
        OrderManagerActivity.start(context, 1)
    }

    private fun onOrderAwardClick(view: View) {
        val eventId = "me_order_award_click"
        AnalyticsTracker.onEvent(eventId)
        val context = requireContext()
        OrderManagerActivity.start(context, 2)
    }

    private fun onOrderDeliveredClick(view: View) {
        val eventId = "me_order_delivered_click"
        AnalyticsTracker.onEvent(eventId)
        val context = requireContext()
        OrderManagerActivity.start(context, 3)
    }

    private fun onOrderReceivedClick(view: View) {
        val eventId = "me_order_received_click"
        AnalyticsTracker.onEvent(eventId)
        val context = requireContext()
        OrderManagerActivity.start(context, 4)
    }

    private fun onOrderShareClick(view: View) {
        val eventId = "me_order_share_click"
        AnalyticsTracker.onEvent(eventId)
        val context = requireContext()
        OrderManagerActivity.start(context, 5)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is destroyed
     * and never touch a binding that no longer exists. Binding them to the fragment itself would
     * add duplicate observers each time the view is recreated.
     */
    private fun observeViewModels() {
        val owner = viewLifecycleOwner
        LoginRepository.userInfoLiveData.observe(owner) { userInfo ->
            onUserInfoChanged(userInfo)
        }
        LuckyValueRepository.getLuckyValueText().observe(owner) {
            onLuckyValueChanged(it)
        }
        meViewModel.latestWithdrawal.observe(owner) { bindState ->
            onBindStateChanged(bindState)
        }
        meViewModel.invitationBindResult.observe(owner) { inviteResult ->
            onInviteCodeResult(inviteResult)
        }
        orderViewModel.tabCounts.observe(owner) {
            onOrderCountsChanged(it)
        }
    }

    /**
     * Null user info is ignored, so whatever was rendered before stays on screen.
     */
    private fun onUserInfoChanged(userInfo: QueryUsersInfo?) {
        if (userInfo != null) {
            bindUserInfo(userInfo)
            Logger.info(userInfo.toString())
        }
    }

    private fun onLuckyValueChanged(luckyValue: String?) {
        // A null value leaves the view with empty text.
        binding.luckyValueView.text = luckyValue
    }

    /**
     * An empty creation time means there is no usable withdrawal record, which clears the flag.
     * Otherwise only statuses 0 and 4 set it, so status 1, for example, clears it.
     */
    private fun onBindStateChanged(bindState: WithdrawalRecord?) {
        val time = bindState!!.createTime
        val isEmpty = TextUtils.isEmpty(time)
        if (isEmpty) {
            hasWithdrawAccount = false
            updateVisibility()
        } else {
            val status = bindState.status
            val enabled = status == 0 || status == 4
            hasWithdrawAccount = enabled
            updateVisibility()
        }
    }

    /**
     * A null result shows the generic bind_fail message. A result with success false shows a
     * failure prefix followed by the massage text from the server.
     */
    private fun onInviteCodeResult(inviteResult: AutoBindInvitationInfo?) {
        if (inviteResult != null) {
            val menuDisabled = inviteResult.success
            if (menuDisabled) {
                showToast(getString(R.string.input_invite_code_success))
            } else {
                showToast("绑定邀请码失败 " + inviteResult.massage)
            }
        } else {
            val string = getString(R.string.bind_fail)
            showToast(string)
        }
    }

    /**
     * Each entry updates the row whose number matches its tab, 1 through 5; other tab numbers and
     * entries with a null count are skipped. Rows missing from the list keep their previous count.
     * For example, an entry with tab 3 and count 2 sets orderDelivered to 2.
     */
    private fun onOrderCountsChanged(orderCounts: List<OrderCount?>?) {
        if (orderCounts != null) {
            val orders = binding.orderLayout
            for (result in orderCounts) {
                val orderCount = result
                val tag = orderCount!!.tab
                val orderCount1 = orderCount
                val count = orderCount1.count ?: continue
                val intCount = count.toInt()
                when (tag) {
                    1 -> {
                        orders.orderDrawn.setCount(intCount)
                    }
                    2 -> {
                        orders.orderAward.setCount(intCount)
                    }
                    3 -> {
                        orders.orderDelivered.setCount(intCount)
                    }
                    4 -> {
                        orders.orderReceived.setCount(intCount)
                    }
                    5 -> {
                        orders.orderShare.setCount(intCount)
                    }
                }
            }
        }
    }
}
