/*
 * Lists orders as cards, each with a header naming the period, a nested product list backed by
 * SkuAdapter, and a footer showing either the winning code or the draw time. The type string given
 * at construction picks the header label and, through buildPrizeText, the footer. It is also
 * passed down so every SkuAdapter formats its cards the same way. setRewards replaces the data,
 * and appendRewards adds a page at the end.
 */
package com.talsavan.daily.baitao.show.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.RecyclerListBinding
import com.talsavan.daily.baitao.entity.RewardOrderInfo
import com.talsavan.daily.baitao.util.DisplayUtils
import java.text.SimpleDateFormat
import java.util.Date

class RewardAdapter(private val context: Context, val type: String) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {
    class RewardViewHolder(val binding: RecyclerListBinding) : RecyclerView.ViewHolder(binding.root)

    private val rewards = mutableListOf<RewardOrderInfo>()

    override fun getItemCount() = rewards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return RecyclerListBinding.inflate(layoutInflater, parent, false).let { RewardViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        rewards[position].let { item ->
            holder.binding.let { binding ->
                binding.headerText.text = "${item.period}期${(if ("reward" == type) "中奖" else "参与")}"
                // A fresh layout manager and SkuAdapter are made on every bind, so a recycled card
                // never shows the previous order's products.
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                SkuAdapter(context, type, item.lotteryCode).let { skuAdapter ->
                    binding.recyclerView.adapter = skuAdapter
                    skuAdapter.setSkus(item.prizeList)
                }
                binding.footerText.text = buildPrizeText(item.lotteryCode, item.period)
            }
        }
    }

    fun setRewards(newRewards: List<RewardOrderInfo>) {
        rewards.clear()
        rewards.addAll(newRewards)
        notifyDataSetChanged()
    }

    fun appendRewards(newRewards: List<RewardOrderInfo>) {
        val newCount = rewards.size
        rewards.addAll(newRewards)
        // newCount holds the old size. With 10 rewards and 5 appended, this notifies inserts at
        // positions 10 through 14.
        notifyItemRangeInserted(newCount, rewards.size - newCount)
    }

    private fun buildPrizeText(lotteryCode: String?, period: String?): SpannableStringBuilder {
        // && binds tighter than ||, so "reward" always takes the code branch, while
        // "participation" takes it only when the code is non-empty.
        return if ("reward" == type || "participation" == type && null != lotteryCode && "" != lotteryCode) {
            "本期中奖码  $lotteryCode".let {
                SpannableStringBuilder(it).apply {
                    val end = it.length
                    // The code sits at the end of the text. For code 1234 the full string has 11
                    // characters, so start is 7 and end is 11, and only the code gets the color,
                    // the 19sp size and the bold style.
                    val start = end - lotteryCode!!.length
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow40)),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(DisplayUtils.spToPx(19F)),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        } else {
            // Compares period with today's date in yyyyMMdd form, taken from the device clock and
            // time zone, to pick one of the two draw-time messages.
            SpannableStringBuilder(if (SimpleDateFormat("yyyyMMdd").format(Date()) == period) "明天上午十点开奖" else "今天上午十点开奖")
        }
    }
}
