/*
 * Lists payment records, each row showing the record's name, its creation time and a signed
 * amount. Rows arrive through replaceItems or appendItems. onBindViewHolder turns the stored
 * integer amount into a two-decimal money string placed in the format_balance text.
 */
package com.talsavan.daily.baitao.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.StatsBinding2
import com.talsavan.daily.baitao.entity.PaymentRecordInfo as PaymentRecord
import java.math.BigDecimal
import java.math.RoundingMode

class PaymentRecordAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<PaymentRecord.PaymentData> = mutableListOf()

    fun appendItems(newList: List<PaymentRecord.PaymentData>) {
        // The inserted range starts at the old size, so existing rows keep their positions; e.g.
        // 20 rows plus 5 new ones reports rows 20 to 24.
        val startPosition = items.size
        items.addAll(newList)
        notifyItemRangeInserted(startPosition, items.size - startPosition)
    }

    fun replaceItems(newList: List<PaymentRecord.PaymentData>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CashRecordViewHolder) {
            val paymentData = items[position]
            holder.binding.apply {
                valueText.text = paymentData.name
                subtitleText.text = paymentData.createTime
                // The amount is divided by 100 and rounded half-up to two places. For example,
                // 12345 becomes 123.45, and 150 becomes 1.50 rather than 1.5.
                val amount = paymentData.amount / 100.0
                val formatAmount = BigDecimal(amount).setScale(2, RoundingMode.HALF_UP)
                // Only action 2 gets a minus sign; every other action value is shown with a plus.
                val prefix = if (paymentData.action == 2) "-" else "+"
                val content = prefix + context.getString(R.string.format_balance, formatAmount.toString())
                titleText.text = content
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = StatsBinding2.inflate(LayoutInflater.from(context), parent, false)
        return CashRecordViewHolder(binding)
    }

    class CashRecordViewHolder(val binding: StatsBinding2) : RecyclerView.ViewHolder(binding.root)

}
