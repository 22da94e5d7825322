/*
 * Shows a list of payment records as signed money amounts, using one of two row layouts for the
 * whole list. The constructor's type decides the layout: 1 gives a three-text row, and any other
 * value gives a row that can also open the record's order. Rows come from one list that only
 * appendItems and replaceItems change. appendItems tells the RecyclerView about the inserted
 * range, while replaceItems redraws everything. Binding turns the stored amount from hundredths
 * into two decimals and picks the sign and colour from the record's action.
 */
package com.talsavan.daily.baitao.me.cash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.binding.StatsBinding
import com.talsavan.daily.baitao.binding.ThreeTextBinding
import com.talsavan.daily.baitao.entity.PaymentRecordInfo as PaymentRecord
import com.talsavan.daily.baitao.ordermanage.OrderDetailActivity
import java.math.BigDecimal
import java.math.RoundingMode

class CashRecordAdapter(
    val context: Context,
    val type: Int = 0,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<PaymentRecord.PaymentData>()

    fun appendItems(newList: List<PaymentRecord.PaymentData>) {
        // The start position is the old size, read before addAll, so 10 existing rows plus 5 new
        // ones are reported as 5 rows inserted at position 10.
        val size = items.size
        items.addAll(newList)
        notifyItemRangeInserted(size, newList.size)
    }

    fun replaceItems(newList: List<PaymentRecord.PaymentData>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored, so every holder in one adapter is the same kind and onBindViewHolder's
     * branch follows type alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when {
            type == 1 -> {
                CashViewHolder(ThreeTextBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            else -> OrderViewHolder(StatsBinding.inflate(LayoutInflater.from(context), parent, false))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderViewHolder -> {
                val item = items[position]
                val binding = holder.binding
                binding.label3.text = item.name
                binding.label2.text = item.createTime
                // Divides by 100 and rounds half-up to two places, so an amount of 1234 shows as
                // 12.34.
                val amount = BigDecimal(item.amount / 100.0).setScale(2, RoundingMode.HALF_UP)
                // Action 2 gets price_color and a "-" prefix, and every other action value gets
                // green and "+".
                var prefix = "-"
                if (item.action == 2) {
                    binding.label1.setTextColor(ContextCompat.getColor(context, R.color.price_color))
                } else {
                    binding.label1.setTextColor(ContextCompat.getColor(context, R.color.green))
                    prefix = "+"
                }
                binding.label1.text = prefix + context.getString(R.string.price, amount.toString())
                // The link is shown only for a nonzero orderId, and the else branch hides it again
                // because a recycled row may still be visible from an earlier record.
                if (item.orderId != 0L) {
                    binding.label4.visibility = View.VISIBLE
                    binding.label4.setOnClickListener {
                        if (item.orderId != 0L) {
                            OrderDetailActivity.start(context, item.orderId)
                            AnalyticsTracker.onEvent("p_cash_view_order_click")
                        }
                    }
                } else {
                    binding.label4.visibility = View.GONE
                }
            }
            is CashViewHolder -> {
                val item = items[position]
                val binding = holder.binding
                binding.valueView.text = item.name
                binding.subtitleView.text = item.createTime
                val amount = BigDecimal(item.amount / 100.0).setScale(2, RoundingMode.HALF_UP)
                var prefix = "-"
                if (item.action == 2) {
                    binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.price_color))
                } else {
                    binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.green))
                    prefix = "+"
                }
                binding.titleView.text = prefix + context.getString(R.string.price, amount.toString())
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    private inner class CashViewHolder(val binding: ThreeTextBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class OrderViewHolder(val binding: StatsBinding) : RecyclerView.ViewHolder(binding.root)
}
