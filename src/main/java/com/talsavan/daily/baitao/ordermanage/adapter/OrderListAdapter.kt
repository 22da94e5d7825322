/*
 * Binds order records into rows of an order list, one row for each OrderDetailInfo in the
 * adapter's own list. onBindViewHolder first fills the fields every order shares through
 * bindOrderDetails. It then picks a binder by status 1 to 8, which sets the two action buttons,
 * their styles and their taps; most taps log an analytics event and then open another screen or
 * call a listener the host supplied. While a row is attached its holder sits in
 * CountDownHelper.listeners, so rows awaiting a draw can rewrite their status label on each tick.
 * Exposure analytics are scheduled on attach only when a lifecycle was given and is at least
 * RESUMED.
 */
package com.talsavan.daily.baitao.ordermanage.adapter

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.DetailPageBinding2
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.dialog.CustomDialog2
import com.talsavan.daily.baitao.entity.OrderDetailInfo
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.helper.CountDownHelper
import com.talsavan.daily.baitao.helper.ServiceChatHelper
import com.talsavan.daily.baitao.helper.TickListener
import com.talsavan.daily.baitao.helper.ViewExposureTracker
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.home.SkuInviteFriendsActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.me.WebViewActivity
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.DateUtils
import com.talsavan.daily.baitao.ordermanage.EditOrderShareActivity
import com.talsavan.daily.baitao.ordermanage.FinalPayActivity
import com.talsavan.daily.baitao.ordermanage.LogisticsDetailActivity
import com.talsavan.daily.baitao.ordermanage.OrderDetailActivity
import com.talsavan.daily.baitao.reward.RewardDetailActivity
import com.talsavan.daily.baitao.show.ShowOrderUserActivity
import com.talsavan.daily.baitao.show.adapter.LotteryCodeAdapter

/**
 * Adapter over an internal list of orders. orderType decides two things per list: whether rows
 * show the pickup label ("received") and whether exposures are logged ("drawn").
 */
class OrderListAdapter(private val context: Context, private val orderType: String) :
    RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {
    /**
     * Backing list. Only addOrders and replaceOrders change it, and each follows up with its own
     * notify call.
     */
    private val orders = ArrayList<OrderDetailInfo>()
    /**
     * Time in milliseconds when exposure was last scheduled, per adapter position. It lets
     * scheduleExposure skip the same position if it comes back within one second.
     */
    private val clickTimes = mutableMapOf<Int, Long>()

    /**
     * lateinit, so it must be set through setRefundListener before any refund button is tapped, or
     * reading it throws UninitializedPropertyAccessException. It receives the order id and the
     * deduction proportion.
     */
    private lateinit var mOnClickRefundListener: (Long, Double) -> Unit
    /**
     * Same rule, through setConfirmListener. It is called with the order id when the
     * confirm-receipt button is tapped.
     */
    private lateinit var mOnClickConfirmListener: (orderId: Long) -> Unit
    /**
     * Null until setLifecycle is called. While it is null, no exposure is ever scheduled on
     * attach.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Row holder. It also implements TickListener, so CountDownHelper can drive the countdown text
     * of the order it last bound.
     */
    inner class OrderViewHolder(val binding: DetailPageBinding2) :
        RecyclerView.ViewHolder(binding.root), TickListener {

        /**
         * Replaced on every bind, so update reads the order now shown and not one left over from
         * before recycling.
         */
        private var orderData: OrderDetailInfo? = null

        fun setOrderData(data: OrderDetailInfo) {
            this.orderData = data
        }

        /**
         * Schedules one exposure log for this row. If the same position was scheduled less than
         * 1000 ms ago it returns at once. Example: scheduled at t=10000 for position 3; a
         * re-attach at t=10600 is skipped, one at t=11200 schedules again.
         */
        fun scheduleExposure() {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION && System.currentTimeMillis() - (clickTimes[position]
                    ?: 0L) < 1000
            ) return

            // A new tracker is made per call. Its callback waits a further 500 ms before doing any
            // checks.
            val exposureTracker = ViewExposureTracker()
            val itemView1 = itemView
            exposureTracker.trackExposure(itemView1) {
                // This block runs later on the main thread, when the row may have scrolled away or
                // been rebound. That is why visibility and position are read again here rather
                // than captured earlier.
                ThreadUtils.getMainHandler().postDelayed({
                    val rootView = itemView1.rootView
                    if (rootView == null || rootView.visibility != View.VISIBLE || !rootView.isShown) {
                        return@postDelayed
                    }
                    // Read again because during the delay the holder may have been recycled to
                    // another position or removed.
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return@postDelayed
                    }
                    val item = orders[currentPosition]
                    // row counts two items per row: positions 0 and 1 give row 1, position 5 gives
                    // row 3. isWechat is true only when drainage is non-null and not empty.
                    val params = mapOf(
                        "productId" to item.productId,
                        "productName" to item.name,
                        "position" to currentPosition,
                        "row" to (currentPosition / 2 + 1),
                        "isWechat" to ((item.drainage != null && item.drainage != ""))
                    )
                    // Only the "drawn" list logs an event. Every other orderType builds params and
                    // logs nothing.
                    when (orderType) {
                        "drawn" -> {
                            AnalyticsTracker.logEvent("me_order_drawn_show", params.toMutableMap())
                        }

                        else -> {}
                    }
                }, 500)
            }
            // Stored after scheduling, even when position is NO_POSITION. The one-second gate
            // above counts from this moment.
            clickTimes[position] = System.currentTimeMillis()
        }


        /**
         * Only status 1 rows change here, and the text comes from the bound order's remainingTime.
         * Positive time shows the awaiting label plus a countdown of remainingTime/1000 seconds;
         * for example, 65000 ms passes 65 to formatCountdown.
         */
        private fun update() {
            val isAwaitPrize = orderData?.status == 1
            if (!isAwaitPrize) return
            val millSecond = orderData?.remainingTime ?: 0L
            if (millSecond > 0) {
                binding.label9.text = "待开奖" + ViewHelper.formatCountdown(millSecond / 1000)
            } else {
                // The time has run out, so the in-draw text is shown. Within 3000 ms past zero
                // (for example -1000) the share-order refresh event is posted; at -5000 nothing is
                // posted.
                binding.label9.text = context.getString(R.string.order_state_in_draw)
                if (millSecond > -3000) {
                    postEvent("event_refresh_share_order_tab")
                }
            }
        }

        /**
         * The tick value is not used; the text is recomputed from orderData.
         */
        override fun onTick(millSecond: Long) {
            update()
        }
    }


    /**
     * Shared fields go first and the status binder second, so the binder's settings for label5,
     * label6, titleText, label12 and icon2 win. A status outside 1 to 8 runs no binder, which
     * leaves those views as the recycled holder last had them.
     */
    override fun onBindViewHolder(holder: OrderListAdapter.OrderViewHolder, position: Int) {
        val currentOrderDetail = orders[position]
        holder.setOrderData(currentOrderDetail)
        val binding: DetailPageBinding2 = holder.binding

        bindOrderDetails(binding, currentOrderDetail)

        val status = currentOrderDetail.status
        when (status) {
            1 -> bindInviteState(binding, currentOrderDetail)
            2 -> bindTakeAwardState(binding, currentOrderDetail)
            3 -> bindDeliveredState(binding, currentOrderDetail)
            4 -> bindPaidDepositState(binding, currentOrderDetail)
            5 -> bindDepositPaidState(binding, currentOrderDetail)
            6 -> bindNotRewardedState(binding, currentOrderDetail)
            7 -> bindCancelableState(binding, currentOrderDetail)
            8 -> bindCancelledState(binding, currentOrderDetail)
        }

        // A tap on the whole row opens the order details. The listener captures this order at bind
        // time.
        binding.root.setOnClickListener {
            val orderStatus = currentOrderDetail.status
            // A non-empty virtualOrderId, parsed with toLong, is used instead of id; for example,
            // "5021" gives 5021. A null result falls back to 0 in the calls below.
            val orderId = if (currentOrderDetail.virtualOrderId == null || currentOrderDetail.virtualOrderId == "") {
                currentOrderDetail.id
            } else {
                currentOrderDetail.virtualOrderId!!.toLong()
            }
            // Status 6 also passes drainage, or an empty string when drainage is null.
            if (orderStatus == 6) {
                OrderDetailActivity.startWithDrainage(
                    context, orderId ?: 0, currentOrderDetail.drainage ?: ""
                )
            } else {
                OrderDetailActivity.start(context, orderId ?: 0)
            }
        }

    }

    /**
     * Status 6 binder. It hides the price labels, shows the check-draw button only when drainage
     * is the empty string, and styles label12 from fundStatus.
     */
    private fun bindNotRewardedState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.GONE
            label6.visibility = View.GONE

            // Any drainage other than the empty string, null included, hides the check-draw
            // button.
            if (currentOrderDetail.drainage != "") {
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
                titleText.text = context.getString(R.string.order_check_draw)
                titleText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
                titleText.setBackgroundResource(R.drawable.shape_round_stroke_primary)
                titleText.setCompoundDrawables(null, null, null, null)
            }
            label12.visibility = View.VISIBLE
            icon2.visibility = View.GONE
            label12.setCompoundDrawables(null, null, null, null)
            // fundStatus 1 is styled as active blue; 2, 3 and 4 are grey with different texts. Any
            // other value, null included, hides label12.
            when (currentOrderDetail.fundStatus) {
                1 -> {
                    label12.text = context.getString(R.string.order_state_in_money_back)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
                    label12.isClickable = true
                    label12.setBackgroundResource(R.drawable.bg_rect_round_stroke)
                }

                2 -> {
                    label12.text = context.getString(R.string.order_state_in_refund)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                3 -> {
                    label12.text = context.getString(R.string.order_state_to_money_back)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                4 -> {
                    label12.text = context.getString(R.string.order_state_has_refund)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                else -> {
                    label12.text = ""
                    label12.isClickable = false
                    label12.visibility = View.GONE
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }
            }
            // The refund listener runs only for fundStatus 1, and only when both id and
            // deductionProportion are non-null. Other states do nothing on tap.
            label12.setOnClickListener {
                val fundStatus = currentOrderDetail.fundStatus
                if (fundStatus != null) {
                    if (fundStatus == 1) {
                        AnalyticsTracker.onEvent(
                            "me_order_not_reward_dep_back"
                        )
                        currentOrderDetail.id?.let {
                            currentOrderDetail.deductionProportion?.let { it1 ->
                                mOnClickRefundListener(
                                    it, it1
                                )
                            }
                        }
                    }
                }
            }

            titleText.setOnClickListener {
                // 	点击查看中奖详情
                AnalyticsTracker.onEvent("me_order_not_reward_check_draw")
                // Opens reward detail for this order's period, passing true as the flag.
                RewardDetailActivity.start(context, currentOrderDetail.period, true)
            }
        }
    }


    /**
     * Status 4 binder. It shows the final price, a confirm-receipt button, and a contact-service
     * button with the service icon on its left.
     */
    private fun bindPaidDepositState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.VISIBLE
            label6.visibility = View.VISIBLE
            label5.text = currentOrderDetail.finalPrice?.let { ViewHelper.formatPrice(it) }
            titleText.visibility = View.VISIBLE
            label12.visibility = View.VISIBLE
            label12.setBackgroundResource(R.drawable.bg_rect_round_red)
            label12.text = context.getString(R.string.order_state_to_confirm_receive)
            label12.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            icon2.visibility = View.GONE
            titleText.setBackgroundResource(R.drawable.bg_rect_round_stroke)
            titleText.text = context.getString(R.string.contact_service)
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
            val drawableText = ContextCompat.getDrawable(context, R.drawable.icon_service)
            // setCompoundDrawables draws nothing unless bounds are set first, so the icon is sized
            // to its minimum width and height.
            drawableText?.setBounds(0, 0, drawableText.minimumWidth, drawableText.minimumHeight)
            titleText.setCompoundDrawables(drawableText, null, null, null)

            label12.setCompoundDrawables(null, null, null, null)
            label12.setOnClickListener {
                AnalyticsTracker.onEvent("me_order_received_confirm_click")
                currentOrderDetail.id?.let { id ->
                    mOnClickConfirmListener(id)
                }
            }
            // The cast needs this adapter's context to be a FragmentActivity; any other Context
            // throws ClassCastException on tap.
            titleText.setOnClickListener {
                ServiceChatHelper.startServiceChat(
                    context as FragmentActivity,
                    AppSettings.getUserName(),
                    AppSettings.getUserId()
                )
            }
        }
    }

    /**
     * Status 2 binder. Only label12 shows, as the take-award button.
     */
    private fun bindTakeAwardState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.GONE
            label6.visibility = View.GONE
            titleText.visibility = View.GONE
            titleText.text = ""
            label12.visibility = View.VISIBLE
            icon2.visibility = View.GONE
            label12.setBackgroundResource(R.drawable.bg_rect_round_red)
            label12.text = context.getString(R.string.go_take_award)
            label12.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            titleText.setCompoundDrawables(null, null, null, null)
            label12.setCompoundDrawables(null, null, null, null)
            label12.setOnClickListener {
                AnalyticsTracker.onEvent("me_order_award_take_click")
                // Without an id, nothing is logged or opened. With one, the product id and name
                // (empty when null) are logged before FinalPayActivity starts.
                currentOrderDetail.id?.let { id ->
                    val params = hashMapOf<String, Any>()
                    params["productId"] = currentOrderDetail.productId ?: ""
                    params["productName"] = currentOrderDetail.name ?: ""
                    AnalyticsTracker.logEvent(
                        "me_order_award_final_pay_show",
                        params
                    )
                    FinalPayActivity.start(context, id)
                }

            }
        }
    }

    /**
     * Status 7 binder. icon2 opens the deposit rule dialog and stays visible unless fundStatus
     * falls to the else branch, where icon2 and label12 are both hidden.
     */
    private fun bindCancelableState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.GONE
            label6.visibility = View.GONE
            titleText.visibility = View.GONE
            titleText.text = ""
            label12.visibility = View.VISIBLE
            label12.setBackgroundResource(R.drawable.bg_rect_round_stroke)
            icon2.visibility = View.VISIBLE
            titleText.setCompoundDrawables(null, null, null, null)
            label12.setCompoundDrawables(null, null, null, null)

            when (currentOrderDetail.fundStatus) {
                1 -> {
                    label12.text = context.getString(R.string.order_state_in_money_back)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
                    label12.isClickable = true
                    icon2.visibility = View.VISIBLE
                    label12.setBackgroundResource(R.drawable.bg_rect_round_stroke)
                }

                2 -> {
                    label12.text = context.getString(R.string.order_state_in_refund)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    icon2.visibility = View.VISIBLE
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                3 -> {
                    label12.text = context.getString(R.string.order_state_to_money_back)
                    icon2.visibility = View.VISIBLE
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                4 -> {
                    label12.text = context.getString(R.string.order_state_has_refund)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                else -> {
                    label12.text = ""
                    label12.isClickable = false
                    label12.visibility = View.GONE
                    icon2.visibility = View.GONE
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }
            }
            // The event is logged on every tap. The refund listener runs only for fundStatus 1
            // with both id and deductionProportion present.
            label12.setOnClickListener {
                AnalyticsTracker.onEvent("me_order_cancel_dep_back")
                val fundStatus = currentOrderDetail.fundStatus
                if (fundStatus != null) {
                    if (fundStatus == 1) {
                        currentOrderDetail.id?.let {
                            currentOrderDetail.deductionProportion?.let { it1 ->
                                mOnClickRefundListener(
                                    it,
                                    it1
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Status 5 binder. titleText is the buy-again button, and label12 either asks the user to
     * share the order or opens the shared view, depending on shared.
     */
    private fun bindDepositPaidState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.VISIBLE
            label6.visibility = View.VISIBLE
            label5.text = currentOrderDetail.finalPrice?.let { ViewHelper.formatPrice(it) }
            titleText.visibility = View.VISIBLE
            label12.visibility = View.VISIBLE
            icon2.visibility = View.GONE
            if (currentOrderDetail.shared == false) {
                label12.setBackgroundResource(R.drawable.bg_rect_round_red)
                label12.text = context.getString(R.string.order_state_to_share_order)
                label12.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            } else {
                label12.setBackgroundResource(R.drawable.bg_rect_round_stroke)
                label12.text = context.getString(R.string.order_look_share)
                label12.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
            }
            titleText.setBackgroundResource(R.drawable.bg_rect_round_stroke)
            titleText.text = context.getString(R.string.order_state_to_repurchase)
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
            titleText.setCompoundDrawables(null, null, null, null)
            label12.setCompoundDrawables(null, null, null, null)
            titleText.setOnClickListener {
                AnalyticsTracker.onEvent("me_order_share_buy_again")
                SkuDetailActivity.launchWithId(context, currentOrderDetail.productId.toString())
            }
            label12.setOnClickListener {
                if (currentOrderDetail.shared == true) {
                    AnalyticsTracker.onEvent("me_order_look_share")
                    ShowOrderUserActivity.launch(context, AppSettings.getUserId().toLong(), 0, true)
                } else {
                    AnalyticsTracker.onEvent("me_order_share_review")
                    EditOrderShareActivity.start(
                        context,
                        currentOrderDetail.id ?: 0L,
                        currentOrderDetail.name ?: "",
                        currentOrderDetail.mainPhoto ?: ""
                    )
                }
            }
        }
    }

    /**
     * Fills the views every status shares: period, photo, name, specs, buy codes, drainage avatar,
     * prices, deposit labels, payment label and the default status text.
     */
    private fun bindOrderDetails(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        // The period is shown as "第N期" when it is non-empty; otherwise the label is cleared.
        if (currentOrderDetail.period != null && currentOrderDetail.period != "") {
            binding.label7.text = "第" + currentOrderDetail.period + "期"
        } else {
            binding.label7.text = ""
        }

        ImageLoader.load(binding.coverImage, currentOrderDetail.mainPhoto)
        binding.label10.text = currentOrderDetail.name
        // Specs are joined with ", ", so ["Red", "XL"] becomes "Red, XL" and null gives empty
        // text. The result is put into label11 further down.
        val sb = StringBuilder()
        currentOrderDetail.specifications?.forEachIndexed { index, spec ->
            sb.append(spec)
            if (index != currentOrderDetail.specifications.size - 1) {
                sb.append(", ")
            }
        }

        val status = currentOrderDetail.status
        val codes: List<String>? = currentOrderDetail.buyCodes
        // The subtitle shows only for status 1 with exactly six codes; five or seven codes hide
        // it.
        if (status != null && status == 1 && codes != null && codes.size == 6) {
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        // No codes hides the code area and badge. Otherwise a new LotteryCodeAdapter is made on
        // each bind and shows at most the first two codes.
        if (codes == null || codes.isEmpty()) {
            binding.infoGroup.visibility = View.GONE
            binding.badgeImage.visibility = View.GONE
        } else {
            binding.infoGroup.visibility = View.VISIBLE
            val mainCode = codes[0]
            val lotteryCodeAdapter = LotteryCodeAdapter(context, "")
            binding.listView.layoutManager = GridLayoutManager(context, 2)
            binding.listView.adapter = lotteryCodeAdapter
            val displayCodes = ArrayList<String>()
            displayCodes.add(mainCode)
            if (codes.size > 1) {
                displayCodes.add(codes[1])
                lotteryCodeAdapter.setCodes(displayCodes)
            } else {
                lotteryCodeAdapter.setCodes(displayCodes)
            }

            // Example: with 5 codes the first two are shown and the badge is visible and
            // unselected, because the collapsed list holds 2. Tapping selects it and shows all 5;
            // tapping again goes back to two. With 1 or 2 codes the badge is hidden.
            if (codes.size <= 2) {
                binding.badgeImage.visibility = View.GONE
            } else {
                binding.badgeImage.visibility = View.VISIBLE
                if (lotteryCodeAdapter.itemCount == 2) {
                    binding.badgeImage.isSelected = false
                } else {
                    binding.badgeImage.isSelected = true
                }
            }
            // The toggle flips the selection first and then swaps in the full or the collapsed
            // list to match.
            binding.badgeImage.setOnClickListener {
                // 展开或收起全部抽奖码
                binding.badgeImage.isSelected = !binding.badgeImage.isSelected
                if (binding.badgeImage.isSelected) {
                    lotteryCodeAdapter.setCodes(codes)
                } else {
                    lotteryCodeAdapter.setCodes(displayCodes)
                }
            }
        }

        // The avatar shows for any drainage other than the empty string. Its tap logs an event
        // chosen by status (1, 6 or 7; other statuses log nothing) and then opens drainage in
        // WebViewActivity.
        if (currentOrderDetail.drainage != "") {
            binding.avatarImage.visibility = View.VISIBLE
            binding.avatarImage.setOnClickListener {
                val state = currentOrderDetail.status
                when (state) {
                    1 -> {
                        //	添加微信
                        AnalyticsTracker.onEvent("l_add_wx_btn_s_d")
                    }

                    6 -> {
                        //	添加微信
                        AnalyticsTracker.logEvent("n_awa_l_add_wx_click", currentOrderDetail.toProductMap())
                    }

                    7 -> {
                        //	添加微信
                        AnalyticsTracker.onEvent("l_add_wx_btn_s_c")
                    }
                }
                WebViewActivity.launch(
                    context,
                    context.getString(R.string.lucky_link),
                    currentOrderDetail.drainage
                )
            }
        } else {
            binding.avatarImage.visibility = View.GONE
        }
        binding.label11.text = sb

        binding.nameText.text = currentOrderDetail.price?.let { ViewHelper.formatPrice(it) }
        binding.label8.text = currentOrderDetail.realPrice?.let { ViewHelper.formatPrice(it) }
        binding.label2.text = "x\ufe0f" + currentOrderDetail.num

        // A missing proportion counts as 1.0, which means no deduction and no question icon.
        val deductionProportion = currentOrderDetail.deductionProportion ?: 1.0
        binding.label3.text = currentOrderDetail.earnestPrice?.let { ViewHelper.formatPrice(it) }
        // Only exactly 0 hides the deposit labels; a null earnestPrice shows them with label3
        // empty. A proportion of, say, 0.8 adds the question icon, and tapping it opens the
        // dialog.
        if (currentOrderDetail.earnestPrice == 0L) {
            binding.label3.visibility = View.GONE
            binding.label4.visibility = View.GONE
            // The listener is cleared so a recycled row does not keep opening the previous order's
            // dialog.
            binding.label4.setOnClickListener(null)
        } else {
            binding.label3.visibility = View.VISIBLE
            binding.label4.visibility = View.VISIBLE
            binding.label4.text = "已付定金"
            if (deductionProportion < 1.0) {
                binding.label4.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.bg_deduction_deposit, 0, R.drawable.icon_question_mark, 0
                )
                binding.label4.setOnClickListener {
                    AnalyticsTracker.onEvent("me_order_deposit_deduction_ques_click")
                    showDepositRuleDialog(currentOrderDetail,"me_order_deposit_deduction_ques")
                }
            } else {
                binding.label4.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.bg_deduction_deposit, 0, 0, 0
                )
                binding.label4.setOnClickListener(null)
            }
        }

        // The pickup label shows only in the "received" list, and tapping it opens logistics for
        // the order id.
        if (orderType == "received") {
            binding.label1.visibility = View.VISIBLE
            //已取件
        } else {
            binding.label1.visibility = View.GONE
        }

        // source 1 gets the full-payment text; any other value, or null, gets the final-balance
        // text. label6 is visible only in statuses 3, 4 and 5.
        if (currentOrderDetail.source == null || currentOrderDetail.source != 1) {
            //已付尾款
            binding.label6.text = "已付尾款"

        } else {
            // 已付全款
            binding.label6.text = "已付全款"
        }

        // icon2 opens the deposit rule dialog with the prefix me_order_drawn_ques. The status
        // binders decide whether icon2 is visible.
        binding.icon2.setOnClickListener {
            //已抽中图标
            AnalyticsTracker.onEvent("me_order_drawn_ques_click")
            showDepositRuleDialog(currentOrderDetail,"me_order_drawn_ques")
        }

        binding.label1.setOnClickListener {
            //	点击已取件
            AnalyticsTracker.onEvent("me_order_received_logistics_click")
            currentOrderDetail.id?.let { id -> LogisticsDetailActivity.start(context, id) }
        }

        // Default status text. The binders leave label9 alone, but for status 1 update replaces it
        // on each tick.
        val str = when (currentOrderDetail.status) {
            1 -> context.getString(R.string.order_state_in_draw)
            2 -> context.getString(R.string.order_state_take_award)
            3 -> context.getString(R.string.order_state_delivered)
            4 -> context.getString(R.string.order_state_wait_deposit_paid)
            5 -> context.getString(R.string.order_state_deposit_paid)
            6 -> context.getString(R.string.order_state_to_draw)
            7 -> context.getString(R.string.order_state_cancel_share_reward)
            8 -> context.getString(R.string.order_state_has_cancel)
            else -> ""
        }
        binding.label9.text = str
    }

    /**
     * Status 3 binder: a buy-again button plus contact service, with the same FragmentActivity
     * rule as status 4.
     */
    private fun bindDeliveredState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.VISIBLE
            label6.visibility = View.VISIBLE
            label5.text = currentOrderDetail.finalPrice?.let { ViewHelper.formatPrice(it) }
            titleText.visibility = View.VISIBLE
            label12.visibility = View.VISIBLE
            icon2.visibility = View.GONE

            titleText.setBackgroundResource(R.drawable.bg_rect_round_stroke)
            titleText.text = context.getString(R.string.order_state_to_repurchase)
            titleText.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
            titleText.setCompoundDrawables(null, null, null, null)

            label12.setBackgroundResource(R.drawable.bg_rect_round_stroke)
            label12.text = context.getString(R.string.contact_service)
            label12.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
            val drawableText = ContextCompat.getDrawable(context, R.drawable.icon_service)
            drawableText?.setBounds(0, 0, drawableText.minimumWidth, drawableText.minimumHeight)
            label12.setCompoundDrawables(drawableText, null, null, null)
            titleText.setOnClickListener {
                //点击再次购买埋点
                AnalyticsTracker.onEvent("me_order_delivered_buy_again")
                SkuDetailActivity.launchWithId(context, currentOrderDetail.productId.toString())
            }
            label12.setOnClickListener {
                ServiceChatHelper.startServiceChat(
                    context as FragmentActivity,
                    AppSettings.getUserName(),
                    AppSettings.getUserId()
                )
            }
        }
    }

    /**
     * Status 1 binder. label12 is grey and opens the deposit rule dialog; what titleText says and
     * does depends on how many codes the order has.
     */
    private fun bindInviteState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.GONE
            label6.visibility = View.GONE
            titleText.visibility = View.VISIBLE
            label12.visibility = View.VISIBLE
            icon2.visibility = View.VISIBLE
            label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
            titleText.setBackgroundResource(R.drawable.shape_round_stroke_primary)
            titleText.setCompoundDrawables(null, null, null, null)
            label12.setCompoundDrawables(null, null, null, null)
            label12.text = context.getString(R.string.order_state_in_money_back)
            label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
            titleText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            val currentCodes = currentOrderDetail.buyCodes
            // Exactly six codes gives invite friends, falling back to productId 0 and period ""
            // when missing. Any other count reopens the product detail for a result.
            if (currentCodes != null && currentCodes.size == 6) {
                titleText.text = context.getString(R.string.order_startup_invite)
                titleText.setOnClickListener {
                    AnalyticsTracker.logEvent("l_draw_invi_click",currentOrderDetail.toProductMap())
                    SkuInviteFriendsActivity.start(
                        context,
                        currentOrderDetail.productId ?: 0,
                        currentOrderDetail.period ?: ""
                    )
                }
            } else {
                titleText.text = context.getString(R.string.order_startup_invite_continue)
                titleText.setOnClickListener {
                    AnalyticsTracker.logEvent("l_draw_conti_buy_click",currentOrderDetail.toProductMap())
                    // The cast needs the context to be an Activity, because it starts a screen for
                    // a result.
                    SkuDetailActivity.launchForResult(context as Activity, currentOrderDetail.productId.toString(),true)
                }
            }

            label12.setOnClickListener {
                AnalyticsTracker.onEvent("me_order_drawn_dep_back_click")
                // 	定金规则
                showDepositRuleDialog(currentOrderDetail,"me_order_drawn_dep_back")
            }
        }
    }

    /**
     * Status 8 binder. Its views, fundStatus styling and refund rule are the same as the status 7
     * binder's.
     */
    private fun bindCancelledState(binding: DetailPageBinding2, currentOrderDetail: OrderDetailInfo) {
        with(binding) {
            label5.visibility = View.GONE
            label6.visibility = View.GONE
            titleText.visibility = View.GONE
            titleText.text = ""
            label12.visibility = View.VISIBLE
            label12.setBackgroundResource(R.drawable.bg_rect_round_stroke)
            icon2.visibility = View.VISIBLE
            titleText.setCompoundDrawables(null, null, null, null)
            label12.setCompoundDrawables(null, null, null, null)
            when (currentOrderDetail.fundStatus) {
                1 -> {
                    label12.text = context.getString(R.string.order_state_in_money_back)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.color_4AA4FD))
                    label12.isClickable = true
                    icon2.visibility = View.VISIBLE
                    label12.setBackgroundResource(R.drawable.bg_rect_round_stroke)
                }

                2 -> {
                    label12.text = context.getString(R.string.order_state_in_refund)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    icon2.visibility = View.VISIBLE
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                3 -> {
                    label12.text = context.getString(R.string.order_state_to_money_back)
                    icon2.visibility = View.VISIBLE
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                4 -> {
                    label12.text = context.getString(R.string.order_state_has_refund)
                    label12.setTextColor(ContextCompat.getColor(context, R.color.c_C4C6CD))
                    label12.isClickable = false
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }

                else -> {
                    label12.text = ""
                    label12.isClickable = false
                    label12.visibility = View.GONE
                    icon2.visibility = View.GONE
                    label12.setBackgroundResource(R.drawable.bg_rect_round_gray)
                }
            }
            label12.setOnClickListener {
                AnalyticsTracker.onEvent("me_order_cancel_dep_back")
                val fundStatus = currentOrderDetail.fundStatus
                if (fundStatus != null) {
                    if (fundStatus == 1) {
                        currentOrderDetail.id?.let {
                            currentOrderDetail.deductionProportion?.let { it1 ->
                                mOnClickRefundListener(
                                    it,
                                    it1
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the deposit rule dialog. The dialog argument is an event prefix:
     * "me_order_drawn_ques" yields me_order_drawn_ques_dia_show, me_order_drawn_ques_known_click
     * and me_order_drawn_ques_close_click.
     */
    private fun showDepositRuleDialog(currentOrderDetail: OrderDetailInfo, dialog: String) {
        CustomDialog2(
            context,
            object : Callback2<String> {
                override fun call(t: String) {
                    AnalyticsTracker.onEvent("${dialog}_known_click")
                }
            }
        ).run {
            setTitle(this@OrderListAdapter.context.getString(R.string.deposit_rule_dialog_title))
            // The body is HTML from a string resource. It is filled with lotteryTime, formatted by
            // DateUtils and then by ViewHelper.
            setContentHtml(
                Html.fromHtml(
                    this@OrderListAdapter.context.getString(
                        R.string.exchange_reward_content,
                        ViewHelper.formatTimeText(DateUtils.formatTime(currentOrderDetail.lotteryTime))
                    )
                )
            )
            showHint(this@OrderListAdapter.context.getString(R.string.known))
            setIconListener {
                AnalyticsTracker.onEvent("${dialog}_close_click")
            }
            show()
            // The show event is logged after show() has been called.
            AnalyticsTracker.onEvent("${dialog}_dia_show")
        }
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(DetailPageBinding2.inflate(LayoutInflater.from(context), parent, false))

    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Appends and notifies only the new range: 10 existing orders plus 5 new ones gives
     * notifyItemRangeInserted(10, 5). An empty list notifies a range of length zero.
     */
    fun addOrders(orderList: List<OrderDetailInfo>) {
        val currentSize = orders.size
        orders.addAll(orderList)
        notifyItemRangeInserted(currentSize, orders.size - currentSize)
    }

    /**
     * Replaces everything and refreshes all rows, since old and new rows are never compared.
     */
    fun replaceOrders(orderList: List<OrderDetailInfo>) {
        orders.clear()
        orders.addAll(orderList)
        notifyDataSetChanged()
    }

    /**
     * 设置确认收货监听器（回调中携带 orderId）
     */
    fun setConfirmListener(listener: (orderId: Long) -> Unit) {
        mOnClickConfirmListener = listener
    }

    /**
     * Must be called before any row with a refund-enabled button is tapped.
     */
    fun setRefundListener(listener: (Long, Double) -> Unit) {
        mOnClickRefundListener = listener
    }

    /**
     * Needed for exposure logging, and checked again on each attach.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /**
     * Each attach adds the holder to the countdown listeners. If the page is not resumed, or no
     * lifecycle was set, exposure is skipped rather than deferred and is tried again only on a
     * later attach.
     */
    override fun onViewAttachedToWindow(holder: OrderViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 注册倒计时回调
        CountDownHelper.listeners.add(holder)
        // 页面处于 RESUMED 时才上报曝光
        val currentState = lifecycle?.currentState
        if (currentState != null && currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            holder.scheduleExposure()
        }
    }

    /**
     * Paired with attach, so a holder that has left the screen is no longer in
     * CountDownHelper.listeners.
     */
    override fun onViewDetachedFromWindow(holder: OrderViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 通知 CountDownHelper 顶层：我滚出屏幕了，不要再给我发心跳了
        CountDownHelper.listeners.remove(holder)
    }
}
