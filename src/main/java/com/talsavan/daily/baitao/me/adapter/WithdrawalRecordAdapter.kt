/*
 * Shows withdrawal records, one SixTextBinding row each, worded and colored by the record's status
 * and by the adapter's fixed type. setRecords replaces the list and redraws every row, while
 * appendRecords adds a page at the end and notifies only the inserted range. Each bind fills the
 * amount, time, status label and color and the visibility of the optional text rows. Tapping a
 * type 0 row can open WithdrawalDetailActivity.
 */
package com.talsavan.daily.baitao.me.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.binding.SixTextBinding
import com.talsavan.daily.baitao.entity.WithdrawalRecordInfo as WithdrawalRecord
import com.talsavan.daily.baitao.me.withdrawal.WithdrawalDetailActivity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * type picks the wording for each status and stays fixed for the adapter's life. Types 0 and 1 use
 * string resources, while type 2 writes fixed literal text and is the only type that fills
 * sixthText.
 */
class WithdrawalRecordAdapter(val context: Context, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val records = mutableListOf<WithdrawalRecord>()
    /**
     * Read once at construction and indexed 0 to 2 in onBindViewHolder, so the array needs at
     * least three entries.
     */
    private val stateColors = context.resources.getStringArray(R.array.withdrawal_state_text_color)

    /**
     * Notifies from the old size, e.g. 10 existing and 5 new records notify positions 10 to 14; an
     * empty list notifies a range of zero.
     */
    fun appendRecords(newList: List<WithdrawalRecord>) {
        val lastSize = records.size
        this.records.addAll(newList)
        notifyItemRangeInserted(lastSize, newList.size)
    }

    /**
     * Replaces the list rather than appending to it, so a refresh drops earlier pages.
     */
    fun setRecords(newList: List<WithdrawalRecord>) {
        records.clear()
        records.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordViewHolder) {
            val record = records[position]
            val binding = holder.binding
            binding.secondText.text = record.createTime
            // amount is divided by 100 and rounded half-up to two places, e.g. 1999 gives 19.99
            // and 300 gives 3.00.
            val reward = BigDecimal(record.amount / 100.0).setScale(2, RoundingMode.HALF_UP).toString()
            // Hidden on every bind so a recycled row never keeps a fail reason from another
            // record; only a type 1 failure with a non-empty reason shows it again.
            binding.thirdText.visibility = View.GONE
            when (record.status) {
                0 -> {
                    // Statuses 0 and 1 show the amount with a leading minus; statuses 2, 3 and 4
                    // show it without one.
                    binding.firstText.text = "-" + context.getString(R.string.cash_coupon, reward)
                    binding.fifthText.setTextColor(Color.parseColor(stateColors[0]))
                    when (type) {
                        0 -> {
                            binding.fifthText.text = context.getString(R.string.withdrawal_in_progress)
                            binding.fourthText.visibility = View.GONE
                        }
                        1 -> {
                            binding.fifthText.text = context.getString(R.string.withdrawal_in_progress)
                            binding.fourthText.visibility = View.GONE
                            // Set after the shared color above, so type 1 in-progress rows use
                            // entry 1 instead of entry 0.
                            binding.fifthText.setTextColor(Color.parseColor(stateColors[1]))
                        }
                        2 -> {
                            binding.fifthText.text = "兑换中"
                            binding.sixthText.text = "白淘币兑换"
                            binding.fourthText.visibility = View.VISIBLE
                            binding.fourthText.text = "即将入账现金余额"
                        }
                    }
                }
                1 -> {
                    binding.firstText.text = "-" + context.getString(R.string.cash_coupon, reward)
                    binding.fifthText.setTextColor(Color.parseColor(stateColors[0]))
                    when (type) {
                        0 -> {
                            binding.fifthText.text = context.getString(R.string.success)
                            binding.fourthText.visibility = View.GONE
                        }
                        1 -> {
                            binding.fifthText.text = context.getString(R.string.success)
                            binding.fourthText.visibility = View.GONE
                        }
                        2 -> {
                            binding.fifthText.text = "兑换成功"
                            binding.sixthText.text = "白淘币兑换"
                            binding.fourthText.visibility = View.VISIBLE
                            binding.fourthText.text = "已入账现金余额"
                        }
                    }
                }
                2, 3 -> {
                    binding.firstText.text = context.getString(R.string.cash_coupon, reward)
                    binding.fifthText.setTextColor(Color.parseColor(stateColors[2]))
                    when (type) {
                        0 -> {
                            binding.fifthText.text = context.getString(R.string.failure)
                            // Types 0 and 1 never set fourthText's text, so this shows the text
                            // the layout gives it.
                            binding.fourthText.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding.fifthText.text = context.getString(R.string.failure)
                            binding.fourthText.visibility = View.VISIBLE
                            if (record.failReason.isNotEmpty()) {
                                binding.thirdText.visibility = View.VISIBLE
                                binding.thirdText.text = record.failReason
                            } else {
                                binding.thirdText.visibility = View.GONE
                            }
                        }
                        2 -> {
                            binding.fifthText.text = "兑换失败"
                            binding.sixthText.text = "白淘币兑换"
                            binding.fourthText.visibility = View.VISIBLE
                            binding.fourthText.text = "已退回白淘币余额"
                        }
                    }
                }
                // Pending uses the same wording and color for every type and leaves sixthText
                // untouched.
                4 -> {
                    binding.firstText.text = context.getString(R.string.cash_coupon, reward)
                    binding.fifthText.setTextColor(Color.parseColor(stateColors[1]))
                    binding.fifthText.text = context.getString(R.string.pending)
                    binding.fourthText.visibility = View.GONE
                }
            }

            // A new listener is set on each bind and captures this record. An amount of 300 shows
            // as 3.00 after the division above, while 299 opens nothing.
            binding.root.setOnClickListener {
                // Only type 0 records of at least 300 open the detail screen
                if (type == 0 && record.amount >= 300L) {
                    AnalyticsTracker.onEvent("p_with_load_with_click")
                    WithdrawalDetailActivity.startWithStatus(context, record.id, record.status)
                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = SixTextBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )

        return RecordViewHolder(binding)
    }

    /**
     * Nested rather than inner, since the row needs only its binding.
     */
    class RecordViewHolder(val binding: SixTextBinding) : RecyclerView.ViewHolder(binding.root)
}
