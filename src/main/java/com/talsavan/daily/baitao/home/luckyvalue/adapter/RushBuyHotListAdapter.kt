/*
 * Shows a ranked list of users in one RecyclerView, with a detail header, in one of two modes
 * chosen by the rushBuy constructor flag. Position 0 is the header, which draws the featured
 * hotItem, the rules text, an empty or offline state and a remaining-count badge built from the
 * period string; each later position is one RankingBoardItem. setData sorts the items by rank and
 * redraws every row, setHotItem redraws only the header, and the host's retry listener is called
 * from the offline empty state. The mode flag switches backgrounds, colors and strings in both the
 * header and the hot item.
 */
package com.talsavan.daily.baitao.home.luckyvalue.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.binding.DetailPanelBinding
import com.talsavan.daily.baitao.binding.RushBuyItemBinding
import com.talsavan.daily.baitao.entity.RankingBoardListInfo
import com.talsavan.daily.baitao.entity.RankingBoardListInfo.RankingBoardItem
import com.talsavan.daily.baitao.home.luckyvalue.RushBuyHotListActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.show.ShowOrderUserActivity
import com.talsavan.daily.baitao.util.NetworkUtils
import com.talsavan.daily.baitao.view.EmptyView
import com.talsavan.daily.baitao.view.LinkSpan

class RushBuyHotListAdapter constructor(
    val context: Context, private val rushBuy:Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sorted by ascending rank; adapter position p shows items[p - 1].
     */
    private val items = mutableListOf<RankingBoardItem>()

    /**
     * Period text from the last setData call; when it is empty, the header hides the
     * remaining-count badge.
     */
    private var countText = ""

    /**
     * Featured user shown in the header; null hides all of its fields.
     */
    private var hotItem:RankingBoardItem? = null

    /**
     * Called after the offline retry button hides the empty view; while it is null, the tap only
     * hides the view.
     */
    private var retryListener:(() -> Unit)? = null

    fun isRushBuy() = rushBuy

    fun setData(list: RankingBoardListInfo) {
        countText = list.period
        items.clear()
        // sortedWith is stable, so items with equal rank keep the order in which they arrived.
        items.addAll(list.list.sortedWith(ItemComparator()))
        notifyDataSetChanged()
    }

    fun setHotItem(item: RankingBoardItem?) {
        this.hotItem = item
        // Only the header shows hotItem, so only position 0 is redrawn.
        notifyItemChanged(0)
    }

    fun setRetryListener(listener: () -> Unit) {
        this.retryListener = listener
    }

    /**
     * One header plus one row per item, so an empty list still shows the header with its empty
     * view.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DetailPanelBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = RushBuyItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            ItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.binding.apply {
                // The header is rebuilt fully on each bind, and its empty view follows items. A
                // change to the list therefore needs position 0 redrawn, which the full refresh in
                // setData does.
                bindHotItem(this)
                setRulesText(firstText)
                setEmptyView(this)
                //剩余
                if (countText.isEmpty()) {
                    secondText.visibility = View.GONE
                } else {
                    secondText.visibility = View.VISIBLE
                    secondText.apply {
                        // Strings and colors here come from the TextView's own context.
                        val context = this.context
                        // Both modes format the same period into different strings and set the
                        // background and color every time, so a recycled header never keeps the
                        // other mode's style.
                        if (isRushBuy()) {
                            text = context.getString(R.string.last_rush_buy_times_text, countText)
                            setBackgroundResource(R.drawable.bg_last_lucky_value_rush_buy_times_text)
                            setTextColor(ContextCompat.getColor(context, R.color.rush_buy_text_color))
                        } else {
                            text = context.getString(R.string.last_lucky_value_times_text, countText)
                            setBackgroundResource(R.drawable.bg_last_lucky_value_times_text)
                            setTextColor(ContextCompat.getColor(context, R.color.orangish_text_color))
                        }
                    }
                }

                //内容区背景
                if (isRushBuy()) {
                    // thirdText, whose tap opens RushBuyHotListActivity, is shown only in rush-buy
                    // mode.
                    contentLayout.setBackgroundResource(R.drawable.bg_last_rush_buy_rules_content)
                    thirdText.visibility = View.VISIBLE
                } else {
                    contentLayout.setBackgroundResource(R.drawable.bg_last_lucky_value_rules_content)
                    thirdText.visibility = View.GONE
                }

            }
        } else if (holder is ItemViewHolder) {
            // Position 1 is the first item, so index 0 is the top of the sorted list.
            val index = position - 1
            val item = items[index]
            holder.binding.apply {
                ImageLoader.load(image, item.avatar, R.drawable.ic_avatar_placeholder)
                title.text = item.userName
                // This local shadows the countText field. The span runs from character 4 to one
                // before the end, so the formatted string must be at least five characters long.
                val countText = SpannableString(
                    context.getString(
                        R.string.lucky_value_record_count_text, item.times
                    )
                )
                countText.setSpan(
                    NoUnderlineSpan(), 4, countText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                count.text = countText
                image.setOnClickListener {
                    // Tapping the avatar opens the user's page with their userId and the fixed
                    // argument 2.
                    ShowOrderUserActivity.launch(context, item.userId, 2)
                }
                // Only indexes 0 to 2 get a medal drawable; the medal follows the list index, not
                // item.rank.
                val drawable: Drawable? = when (index) {
                    0 -> ContextCompat.getDrawable(context, R.drawable.icon_last_leaderboard_rank1)
                    1 -> ContextCompat.getDrawable(context, R.drawable.icon_last_leaderboard_rank2)
                    2 -> ContextCompat.getDrawable(context, R.drawable.icon_last_leaderboard_rank3)
                    else -> null
                }
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size.
                drawable?.setBounds(
                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                )
                rank.setCompoundDrawables(drawable, null, null, null)
                // Rows with a medal get empty text, and the others show the 1-based position:
                // index 3 shows 4. Both branches set the text so recycled rows stay consistent.
                if (drawable == null) {
                    rank.text = (index + 1).toString()
                } else {
                    rank.text = ""
                }
            }
        }
    }

    private fun bindHotItem(binding: DetailPanelBinding) {
        val hotItem = hotItem
        // With no hot item, all of its text views are hidden and the icon is cleared with resource
        // id 0.
        if (hotItem == null) {
            binding.fourthText.visibility = View.GONE
            binding.fifthText.visibility = View.GONE
            binding.eighthText.visibility = View.GONE
            binding.seventhText.visibility = View.GONE
            binding.sixthText.visibility = View.GONE
            binding.shapeIcon.setImageResource(0)
        } else {
            ImageLoader.load(binding.shapeIcon, hotItem.avatar, R.drawable.ic_avatar_placeholder)
            binding.fifthText.text = hotItem.userName
            //新规则
            if (hotItem.rank > 0) {
                binding.seventhText.text = context.getString(R.string.founder_top_text)
                val rank = hotItem.rank
                if (rank in 1..100) {
                    binding.sixthText.text = hotItem.rank.toString()
                } else {
                    binding.sixthText.text = context.getString(R.string.rank_out_of_range)
                }
            } else {
                binding.seventhText.text = context.getString(R.string.last_hot_text)
                binding.sixthText.text = ""
            }

            val countText = SpannableString(
                context.getString(
                    R.string.lucky_value_record_count_text, hotItem.times
                )
            )
            // Uses the same range, 4 to one before the end, as the list rows but colors it with
            // base_color; tapping it does nothing.
            countText.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(context, R.color.base_color)
                    }

                    override fun onClick(widget: View) {
                    }
                }, 4, countText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.eighthText.text = countText

            if (isRushBuy()) {
                binding.fourthText.setBackgroundResource(R.drawable.bg_hot_item_rush_buy_tag)
                // The tag reuses the remaining-count string of the current mode with an empty
                // argument.
                binding.fourthText.text = context.getString(R.string.last_rush_buy_times_text, "")
            } else {
                binding.fourthText.setBackgroundResource(R.drawable.bg_hot_item_lucky_value_tag)
                binding.fourthText.text = context.getString(R.string.last_lucky_value_times_text, "")
            }
            // Every field is made visible again here because the null branch may have hidden it on
            // an earlier bind.
            binding.fourthText.visibility = View.VISIBLE
            binding.seventhText.visibility = View.VISIBLE
            binding.sixthText.visibility = View.VISIBLE
            binding.fifthText.visibility = View.VISIBLE
            binding.eighthText.visibility = View.VISIBLE
        }
    }

    private fun setEmptyView(binding: DetailPanelBinding) {
        // The empty view appears only when there are no items, and the network state is checked at
        // bind time.
        if (items.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
            if (!NetworkUtils.isNetworkConnected(context)) {
                binding.emptyView.setIcon(R.drawable.icon_last_no_networking)
                binding.emptyView.setTips(
                    binding.emptyView.context.getString(R.string.empty_no_net_tips)
                )
                binding.emptyView.setButtonVisible(true)
                val buttonText =
                    binding.emptyView.context.getString(R.string.empty_no_net_button)
                binding.emptyView.setButtonText(buttonText)
                // The retry tap hides the empty view at once and then calls the host's listener;
                // the adapter reloads nothing itself.
                binding.emptyView.setOnRetryListener {
                    binding.emptyView.visibility = View.GONE
                    retryListener?.invoke()
                }
            } else {
                // When online with no data, only the tips change and the button is hidden.
                binding.emptyView.setTips(context.getString(R.string.empty_no_data_tips))
                binding.emptyView.setButtonVisible(false)
            }
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * The spans use fixed offsets into the rules string. Characters 0 to 2 become the icon, and
     * characters 27 to 39 plus the last 18 characters get link styling, so any change to the
     * string resource needs these offsets changed too.
     */
    private fun setRulesText(textView: TextView) {
        val rulesText = context.getString(R.string.rush_buy_hot_list_rules)
        val spannable = SpannableString(rulesText)
        val span = LinkSpan(context, null, false)
        spannable.setSpan(span, 27, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = LinkSpan(context, null, false)
        spannable.setSpan(
            span2, rulesText.length - 18, rulesText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // ALIGN_BASELINE puts the bottom of the icon on the text baseline.
        val span1 = ImageSpan(context, R.drawable.bs_ic_hot, ImageSpan.ALIGN_BASELINE)
        spannable.setSpan(span1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * Colors the list-row counts with strong_text_color and no underline; tapping does nothing.
     */
    private inner class NoUnderlineSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.strong_text_color)
        }

        override fun onClick(widget: View) {
        }
    }

    private inner class ItemViewHolder(val binding: RushBuyItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class HeaderViewHolder(val binding: DetailPanelBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * The listeners are attached once, when the holder is created, not on each bind.
         */
        init {
            binding.image.setOnClickListener(this)
            binding.thirdText.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Tapping the image finishes the host, so the adapter's context must be an Activity or
            // this cast throws.
            if (v == binding.image) {
                (context as Activity).finish()
            } else if (v == binding.thirdText) {
                AnalyticsTracker.onEvent("p_last_panic_entry_click")
                // Logs the entry tap, then starts RushBuyHotListActivity with false as its flag.
                RushBuyHotListActivity.start(context, false)
            }
        }
    }

    class ItemComparator : Comparator<RankingBoardItem> {
        override fun compare(o1: RankingBoardItem, o2: RankingBoardItem): Int {
            // Orders items by ascending rank, so rank 1 comes before rank 2.
            return compareValues(o1.rank, o2.rank)
        }
    }
}
