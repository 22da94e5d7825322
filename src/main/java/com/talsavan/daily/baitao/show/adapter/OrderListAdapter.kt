/*
 * Feeds a RecyclerView with ShowOrderInfo items in one of three layouts, fixed by the type string
 * given at construction: "sort_by_hot", "sort_by_time", or any other value for the user layout.
 * The caller loads data through replaceOrders or appendOrders. onCreateViewHolder inflates the
 * layout for the type, and onBindViewHolder fills it, building styled titles and lottery text with
 * spans and using bindAwardNumbers and matchLevel to pick which buy code to show against the prize
 * number. Taps on the product panel log an analytics event and open the product detail screen.
 * Taps on the avatar or name open the user screen, and taps on the order photos go to the listener
 * set through setOnClickItemListener.
 */
package com.talsavan.daily.baitao.show.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.IncludeItemBinding
import com.talsavan.daily.baitao.binding.TicketResultBinding3
import com.talsavan.daily.baitao.binding.TicketResultStubBinding
import com.talsavan.daily.baitao.entity.ShowOrderInfo
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.show.ShowOrderUserActivity
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.view.TicketResultWinnerView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The type string is read in both onCreateViewHolder and onBindViewHolder, so one adapter instance
 * only ever shows one layout; viewType is never used to mix layouts.
 */
class OrderListAdapter(private val context: Context, private val type: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list; callers only change it through replaceOrders and appendOrders,
     * which also send the matching RecyclerView notification.
     */
    private val orders: MutableList<ShowOrderInfo> = mutableListOf()

    // Invoked with the adapter position and the index of the tapped photo
    private lateinit var mOnClickItemListener: (Int, Int) -> Unit
    /**
     * Must be called before any order photo can be tapped, because the dispatch methods invoke the
     * lateinit field directly and Kotlin throws UninitializedPropertyAccessException if it was
     * never assigned.
     */
    fun setOnClickItemListener(listener: (Int, Int) -> Unit) {
        this.mOnClickItemListener = listener
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list are not
     * seen; a full notifyDataSetChanged is used because old and new contents are not compared.
     */
    fun replaceOrders(orderList: List<ShowOrderInfo>) {
        orders.clear()
        orders.addAll(orderList)
        notifyDataSetChanged()
    }

    fun appendOrders(orderList: List<ShowOrderInfo>) {
        // The old size is captured before adding, so it becomes the index of the first new row;
        // for example, 10 existing plus 5 new notifies the range starting at 10 with count 15 - 10
        // = 5, and an empty list notifies a count of 0.
        val pos = orders.size
        orders.addAll(orderList)
        notifyItemRangeInserted(pos, orders.size - pos)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Each branch checks the holder class as well as the type, so a type value other than the
     * three literals binds nothing into the user holder that onCreateViewHolder made for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = orders[position]
        when (type) {
            "user" -> {
                if (holder is UserViewHolder) {
                    // This local shadows the orders field and is the single item at this position,
                    // the same object as order above.
                    val orders = orders[position]
                    val binding = holder.binding
                    // A null or empty phase number hides the header row, meaning the text, divider
                    // and lottery note, so a recycled row does not keep the previous item's
                    // header.
                    if (orders.phaseNum != null && orders.phaseNum != "") {
                        binding.textOne.text = "${orders.phaseNum}期晒单"
                        binding.textOne.visibility = View.VISIBLE
                        binding.divider.visibility = View.VISIBLE
                        binding.textTwo.visibility = View.VISIBLE

                        binding.textTwo.text = buildLotteryNoteText(orders.prizeNum, orders.phaseNum)
                    } else {
                        binding.textOne.text = ""
                        binding.textOne.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                        binding.textTwo.visibility = View.GONE
                    }
                    ImageLoader.loadImage(binding.includeItem.icon, orders.userPhoto)
                    binding.includeItem.nameText.text = buildTitleWithIcon(orders.nickName, orders.address)
                    // INVISIBLE rather than GONE keeps the winner view's space in the layout when
                    // there are no buy codes.
                    if (orders.buyCodes != null && orders.buyCodes.isNotEmpty()) {
                        binding.includeItem.winnerView.visibility = View.VISIBLE
                        bindAwardNumbers(orders.buyCodes, binding.includeItem.winnerView, orders.prizeNum)
                    } else {
                        binding.includeItem.winnerView.visibility = View.INVISIBLE
                    }

                    if (orders.phaseNum != null && orders.phaseNum != "") {
                        binding.includeItem.amountText.text = "${orders.phaseNum}期中奖"
                    } else {
                        binding.includeItem.amountText.text = ""
                    }
                    binding.includeItem.footer.titleText.text = orders.content
                    binding.includeItem.footer.nameText.text = orders.name
                    // snapUpPrice is parsed to Long before formatting, and any text that is not a
                    // whole number is shown as the price of 0.
                    binding.includeItem.footer.levelText.text = ViewHelper.formatPrice(orders.snapUpPrice.toLongOrNull() ?: 0L)
                    // Only productStatus 0 gets the running label and background; any other value,
                    // including unknown codes, gets the finished pair.
                    if (orders.productStatus == 0) {
                        binding.includeItem.footer.scoreText.setBackgroundResource(R.drawable.bg_order_running_label)
                        binding.includeItem.footer.scoreText.setText(R.string.status_label_running)
                    } else {
                        binding.includeItem.footer.scoreText.setBackgroundResource(R.drawable.bg_order_finished_label)
                        binding.includeItem.footer.scoreText.setText(R.string.status_label_finished)
                    }
                    // Shows up to three order photos. The else branch covers three or more, so
                    // photos after the third are never shown, and unused slots are INVISIBLE so
                    // the remaining ones keep their positions.
                    when (orders.photos.size) {
                        0 -> {
                            binding.includeItem.footer.avatarOne.visibility = View.INVISIBLE
                            binding.includeItem.footer.avatarTwo.visibility = View.INVISIBLE
                            binding.includeItem.footer.avatarThree.visibility = View.INVISIBLE
                        }
                        1 -> {
                            binding.includeItem.footer.avatarOne.visibility = View.VISIBLE
                            binding.includeItem.footer.avatarTwo.visibility = View.INVISIBLE
                            binding.includeItem.footer.avatarThree.visibility = View.INVISIBLE
                            ImageLoader.loadImage(binding.includeItem.footer.avatarOne, orders.photos[0])
                        }
                        2 -> {
                            binding.includeItem.footer.avatarOne.visibility = View.VISIBLE
                            binding.includeItem.footer.avatarTwo.visibility = View.VISIBLE
                            binding.includeItem.footer.avatarThree.visibility = View.INVISIBLE
                            ImageLoader.loadImage(binding.includeItem.footer.avatarOne, orders.photos[0])
                            ImageLoader.loadImage(binding.includeItem.footer.avatarTwo, orders.photos[1])
                        }
                        else -> {
                            binding.includeItem.footer.avatarOne.visibility = View.VISIBLE
                            binding.includeItem.footer.avatarTwo.visibility = View.VISIBLE
                            binding.includeItem.footer.avatarThree.visibility = View.VISIBLE
                            ImageLoader.loadImage(binding.includeItem.footer.avatarOne, orders.photos[0])
                            ImageLoader.loadImage(binding.includeItem.footer.avatarTwo, orders.photos[1])
                            ImageLoader.loadImage(binding.includeItem.footer.avatarThree, orders.photos[2])
                        }
                    }
                    // The lambdas capture the position at bind time and pass it with the slot
                    // index 0, 1 or 2 to the item listener; an invisible avatar receives no
                    // clicks, so an empty slot never reports a photo index.
                    binding.includeItem.footer.avatarOne.setOnClickListener {
                        dispatchUserFirstClick(position, it)
                    }
                    binding.includeItem.footer.avatarTwo.setOnClickListener {
                        dispatchUserSecondClick(position, it)
                    }
                    binding.includeItem.footer.avatarThree.setOnClickListener {
                        dispatchUserThirdClick(position, it)
                    }
                    // Clearing the drawable when there is no product photo keeps a recycled row
                    // from showing the previous item's product image.
                    if (orders.productPhotos != null && orders.productPhotos.isNotEmpty()) {
                        ImageLoader.loadImage(binding.includeItem.footer.avatarFour, orders.productPhotos[0])
                    } else {
                        binding.includeItem.footer.avatarFour.setImageDrawable(null)
                    }
                    // The closure captures this item, so the tap opens the product of the row as
                    // it was bound.
                    binding.includeItem.footer.panelLayout.setOnClickListener {
                        shareUserItem(orders, it)
                    }
                }
            }
            "sort_by_time" -> {
                if (holder is TimeViewHolder) {
                    val binding = holder.binding
                    ImageLoader.loadImage(binding.icon, order.userPhoto)
                    // The time layout uses the title variant with no bold name and no address
                    // color, only the map icon and the smaller address size.
                    binding.nameText.text = buildTitleWithoutIcon(order.nickName, order.address)
                    // Unlike the user branch, the time and hot layouts always show the phase text
                    // and winner view without checking for an empty phase or empty buy codes.
                    binding.amountText.text = "${order.phaseNum}期中奖"
                    bindAwardNumbers(order.buyCodes, binding.winnerView,order.prizeNum)
                    binding.footer.titleText.visibility = View.GONE
                    binding.footer.nameText.text = order.name
                    binding.footer.levelText.text = ViewHelper.formatPrice(order.snapUpPrice.toLongOrNull() ?: 0L)
                    if (order.productStatus == 0) {
                        binding.footer.scoreText.setBackgroundResource(R.drawable.bg_order_running_label)
                        binding.footer.scoreText.setText(R.string.status_label_running)
                    } else {
                        binding.footer.scoreText.setBackgroundResource(R.drawable.bg_order_finished_label)
                        binding.footer.scoreText.setText(R.string.status_label_finished)
                    }
                    binding.footer.avatarOne.visibility = View.GONE
                    binding.footer.avatarTwo.visibility = View.GONE
                    binding.footer.avatarThree.visibility = View.GONE
                    if (order.productPhotos != null && order.productPhotos.isNotEmpty()) {
                        ImageLoader.loadImage(binding.footer.avatarFour, order.productPhotos[0])
                    }
                    // Like the other panel handlers, this logs the share-click event and opens the
                    // product detail screen by product id.
                    binding.footer.panelLayout.setOnClickListener {
                        shareOrderByTime(order, it)
                    }
                    // Both the avatar and the name open the user screen with mode 1; the hot
                    // layout passes 0 instead.
                    binding.icon.setOnClickListener {
                        openUserByTime(order, it)
                    }
                    binding.nameText.setOnClickListener {
                        openUserByTimeName(order, it)
                    }
                }
            }
            "sort_by_hot" -> {
                if (holder is HotViewHolder) {
                    val binding = holder.binding
                    ImageLoader.loadImage(binding.icon, order.userPhoto)
                    // The hot layout uses the same bold name, colored address and map icon title
                    // as the user layout.
                    binding.nameText.text = buildTitleWithIcon(order.nickName, order.address)
                    binding.amountText.text = "${order.phaseNum}期中奖"
                    bindAwardNumbers(order.buyCodes, binding.winnerView,order.prizeNum)
                    binding.footer.titleText.text = order.content
                    binding.footer.nameText.text = order.name
                    binding.footer.levelText.text = ViewHelper.formatPrice(order.snapUpPrice.toLongOrNull() ?: 0L)
                    if (order.productStatus == 0) {
                        binding.footer.scoreText.setBackgroundResource(R.drawable.bg_order_running_label)
                        binding.footer.scoreText.setText(R.string.status_label_running)
                    } else {
                        binding.footer.scoreText.setBackgroundResource(R.drawable.bg_order_finished_label)
                        binding.footer.scoreText.setText(R.string.status_label_finished)
                    }
                    // Same photo slot rules as the user layout: up to three slots, unused ones
                    // INVISIBLE, and photos after the third are ignored.
                    when (order.photos.size) {
                        0 -> {
                            binding.footer.avatarOne.visibility = View.INVISIBLE
                            binding.footer.avatarTwo.visibility = View.INVISIBLE
                            binding.footer.avatarThree.visibility = View.INVISIBLE
                        }
                        1 -> {
                            binding.footer.avatarOne.visibility = View.VISIBLE
                            binding.footer.avatarTwo.visibility = View.INVISIBLE
                            binding.footer.avatarThree.visibility = View.INVISIBLE
                            ImageLoader.loadImage(binding.footer.avatarOne, order.photos[0])
                        }
                        2 -> {
                            binding.footer.avatarOne.visibility = View.VISIBLE
                            binding.footer.avatarTwo.visibility = View.VISIBLE
                            binding.footer.avatarThree.visibility = View.INVISIBLE
                            ImageLoader.loadImage(binding.footer.avatarOne, order.photos[0])
                            ImageLoader.loadImage(binding.footer.avatarTwo, order.photos[1])
                        }
                        else -> {
                            binding.footer.avatarOne.visibility = View.VISIBLE
                            binding.footer.avatarTwo.visibility = View.VISIBLE
                            binding.footer.avatarThree.visibility = View.VISIBLE
                            ImageLoader.loadImage(binding.footer.avatarOne, order.photos[0])
                            ImageLoader.loadImage(binding.footer.avatarTwo, order.photos[1])
                            ImageLoader.loadImage(binding.footer.avatarThree, order.photos[2])
                        }
                    }
                    if (order.productPhotos != null && order.productPhotos.isNotEmpty()) {
                        ImageLoader.loadImage(binding.footer.avatarFour, order.productPhotos[0])
                    }
                    binding.footer.panelLayout.setOnClickListener {
                        shareHotItem(order, it)
                    }
                    binding.icon.setOnClickListener {
                        openUserByHotPhoto(order, it)
                    }
                    binding.nameText.setOnClickListener {
                        openUserByHotName(order, it)
                    }
                    // Photo taps go to the shared item listener with the bind-time position and
                    // the slot index.
                    binding.footer.avatarOne.setOnClickListener {
                        dispatchHotFirstClick(position, it)
                    }
                    binding.footer.avatarTwo.setOnClickListener {
                        dispatchHotSecondClick(position, it)
                    }
                    binding.footer.avatarThree.setOnClickListener {
                        dispatchHotThirdClick(position, it)
                    }
                }
            }
        }
    }

    /**
     * Chooses the binding by the adapter's type alone. Any value other than "sort_by_hot" or
     * "sort_by_time" gets the user layout, inflated without attaching to the parent, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (type == "sort_by_hot") {
            val binding = TicketResultBinding3.inflate(LayoutInflater.from(context), parent, false)
            HotViewHolder(binding)
        } else if (type == "sort_by_time") {
            val binding = TicketResultStubBinding.inflate(LayoutInflater.from(context), parent, false)
            TimeViewHolder(binding)
        } else {
            val binding = IncludeItemBinding.inflateAttach(LayoutInflater.from(context), parent, false)
            UserViewHolder(binding)
        }
    }

    /**
     * Records the share-click analytics event, then opens the product detail screen; productId is
     * converted to a string for launchWithId.
     */
    private fun shareOrderByTime(order: ShowOrderInfo, view: View) {
        AnalyticsTracker.onEvent("pr_url_click_share_order")
        SkuDetailActivity.launchWithId(context, order.productId.toString())
    }

    private fun openUserByTime(order: ShowOrderInfo, view: View) {
        // The third argument is 1 for both time-layout handlers and 0 for both hot-layout
        // handlers; the view parameter is unused in every click handler here.
        ShowOrderUserActivity.launch(context, order.userId, 1)
    }

    private fun openUserByTimeName(order: ShowOrderInfo, view: View) {
        ShowOrderUserActivity.launch(context, order.userId, 1)
    }

    private fun dispatchHotFirstClick(position: Int, view: View) {
        // Each dispatcher forwards the adapter position and a fixed slot index, 0, 1 or 2, that
        // matches the photo's index in order.photos.
        mOnClickItemListener.invoke(position, 0)
    }

    private fun dispatchHotSecondClick(position: Int, view: View) {
        mOnClickItemListener.invoke(position, 1)
    }

    private fun dispatchHotThirdClick(position: Int, view: View) {
        mOnClickItemListener.invoke(position, 2)
    }

    private fun dispatchUserFirstClick(position: Int, view: View) {
        mOnClickItemListener.invoke(position, 0)
    }

    private fun dispatchUserSecondClick(position: Int, view: View) {
        mOnClickItemListener.invoke(position, 1)
    }

    private fun dispatchUserThirdClick(position: Int, view: View) {
        mOnClickItemListener.invoke(position, 2)
    }

    private fun shareUserItem(order: ShowOrderInfo, view: View) {
        AnalyticsTracker.onEvent("pr_url_click_share_order")
        SkuDetailActivity.launchWithId(context, order.productId.toString())
    }

    private fun shareHotItem(order: ShowOrderInfo, view: View) {
        AnalyticsTracker.onEvent("pr_url_click_share_order")
        SkuDetailActivity.launchWithId(context, order.productId.toString())
    }

    private fun openUserByHotPhoto(order: ShowOrderInfo, view: View) {
        ShowOrderUserActivity.launch(context, order.userId, 0)
    }

    private fun openUserByHotName(order: ShowOrderInfo, view: View) {
        ShowOrderUserActivity.launch(context, order.userId, 0)
    }

    /**
     * Each holder just keeps the generated binding so onBindViewHolder can reach the layout's
     * views after the type check.
     */
    class HotViewHolder(mItemBinding: TicketResultBinding3) : RecyclerView.ViewHolder(mItemBinding.root) {
        val binding: TicketResultBinding3 = mItemBinding
    }

    class TimeViewHolder(mItemBinding: TicketResultStubBinding) : RecyclerView.ViewHolder(mItemBinding.root) {
        val binding: TicketResultStubBinding = mItemBinding
    }

    class UserViewHolder(mItemBinding: IncludeItemBinding) : RecyclerView.ViewHolder(mItemBinding.root) {
        val binding: IncludeItemBinding = mItemBinding
    }

    /**
     * Picks the buy code closest to the prize by the lowest matchLevel. Because the comparison is
     * strict, ties keep the earlier code, and an exact match stops the loop. For example, prize
     * "12345" with codes ["12399", "12346"] scores 2, then 1, so "12346" is shown.
     */
    private fun bindAwardNumbers(array: Array<String>?, winnerView: TicketResultWinnerView, prize: String?) {
        if (array != null && array.isNotEmpty() && prize != null) {
            var lotterNo = ""
            var bestLevel = Int.MAX_VALUE
            for (item in array) {
                val level = matchLevel(prize = prize.toCharArray(), user = item.toCharArray())
                if (level < bestLevel) {
                    bestLevel = level
                    lotterNo = item
                }
                // Level 0 is the lowest possible score, so nothing later in the array can replace
                // it.
                if (level == 0) {
                    break
                }
            }
            winnerView.showResult(prize, lotterNo)
        }else{
            // With no codes or no prize, the prize (possibly null) is passed as both values, so
            // the view gets no separate user code to compare.
            winnerView.showResult(prize, prize)
        }
    }

    /**
     * Builds "name   address", with three spaces between. For name "abc" and address "xyz", the
     * text has length 9 and offset = 9 - 3 = 6. Characters 0 to 6 are bold, the space at 5 is
     * drawn as the map icon, and 6 to 9 get the title color and 10sp.
     */
    private fun buildTitleWithIcon(name: String?, address: String?): SpannableStringBuilder {
        val text = "$name   ${address ?: ""}"
        val stringBuilder = SpannableStringBuilder(text)
        // With no address, the whole text is bold and no icon is added, since there is no address
        // start to anchor the icon.
        if (address == null) {
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return stringBuilder
        }
        val mAddressLength = address.length
        val offset = stringBuilder.length - mAddressLength
        val transparent = ContextCompat.getColor(context, R.color.show_item_ticket_result_title)
        val span1 = ForegroundColorSpan(transparent)
        val span2 = AbsoluteSizeSpan(DisplayUtils.spToPx(10f))
        val menuIcon = ContextCompat.getDrawable(context, R.drawable.ic_map_icon)
        menuIcon?.setBounds(0, 0, DisplayUtils.dipToPx(10f), DisplayUtils.dipToPx(10f))
        // If the icon drawable cannot be loaded, the icon span is null, and that null is still
        // passed to setSpan below.
        val imageSpan = if (menuIcon == null) null else ImageSpan(menuIcon, ImageSpan.ALIGN_BASELINE)
        stringBuilder.setSpan(span1, offset, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(span2, offset, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            offset,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The span covers the last of the three separator spaces, offset - 1 to offset, so the
        // icon replaces that space right before the address; an empty address still gets the icon
        // at the end.
        stringBuilder.setSpan(
            imageSpan,
            offset - 1,
            offset,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    /**
     * Same text and icon position as buildTitleWithIcon, but the name is not bold and the address
     * keeps its default color, only shrinking to 10sp.
     */
    private fun buildTitleWithoutIcon(name: String?, address: String?): SpannableStringBuilder {
        val text = "$name   ${address ?: ""}"
        val stringBuilder = SpannableStringBuilder(text)
        if (address == null) {
            return stringBuilder
        }
        val mAddressLength = address.length
        val offset = stringBuilder.length - mAddressLength
        val menuIcon = ContextCompat.getDrawable(context, R.drawable.ic_map_icon)
        menuIcon?.setBounds(0, 0, DisplayUtils.dipToPx(10f), DisplayUtils.dipToPx(10f))
        val imageSpan = if (menuIcon == null) null else ImageSpan(menuIcon, ImageSpan.ALIGN_BASELINE)
        val span2 = AbsoluteSizeSpan(DisplayUtils.spToPx(10f))
        stringBuilder.setSpan(
            imageSpan,
            offset - 1,
            offset,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(span2, offset, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    /**
     * Shows the fixed prefix followed by the lottery number, with only the trailing number styled;
     * when no number is drawn yet, it returns one of two fixed notes instead.
     */
    private fun buildLotteryNoteText(lotteryNumber: String?, phaseNum: String?): SpannableStringBuilder {
        if (lotteryNumber == null || lotteryNumber == ""){
            val date = Date()
            // Today's date is formatted as yyyyMMdd in the device's default time zone and compared
            // with phaseNum. Only an equal phase gets the first note; any other phase, including
            // null, gets the second.
            val format = SimpleDateFormat("yyyyMMdd").format(date)
            return if(format == phaseNum){
                SpannableStringBuilder("明天上午十点开奖")
            }else{
                SpannableStringBuilder("今天上午十点开奖")
            }

        }
        val text = "本期中奖码  $lotteryNumber"
        val stringBuilder = SpannableStringBuilder(text)
        val mAddressLength = lotteryNumber.length
        // The offset is the start of the number, counted back from the end, so the color, 19sp
        // size and bold apply only to the number; for "12345" they cover the last five characters.
        val offset = stringBuilder.length - mAddressLength
        val transparent = ContextCompat.getColor(context, R.color.show_order_item_count_text)
        val span1 = ForegroundColorSpan(transparent)
        val span2 = AbsoluteSizeSpan(DisplayUtils.spToPx(19f))
        stringBuilder.setSpan(span1, offset, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(span2, offset, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            offset,
            stringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    // 0 when every digit of the prize matches, 1 when one differs, 2 otherwise
    private fun matchLevel(prize: CharArray, user: CharArray): Int {
        // Compares position by position over the prize length, so user must be at least as long as
        // prize or indexing past its end throws; extra user characters are ignored. An empty prize
        // gives count 0 == size 0 and returns 0. For prize "123" and user "124", count 2 equals
        // size - 1, so the result is 1.
        var count = 0
        for (i in 0..prize.size - 1) {
            if (prize[i] == user[i]) {
                count++
            }
        }
        return when {
            count == prize.size -> 0
            count == prize.size - 1 -> 1
            else -> 2
        }
    }

}
