/*
 * Lists lucky-value records, one row per record with no header. Each row shows the creation time,
 * the amount divided by ten with one decimal, and a label chosen from the task code. setData
 * replaces the whole list and redraws every row, while appendData adds a page at the end and
 * reports only the inserted range.
 */
package com.talsavan.daily.baitao.home.luckyvalue.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.StatsBinding2
import com.talsavan.daily.baitao.entity.LuckyValueRecordInfo
import java.math.BigDecimal
import java.math.RoundingMode

class LuckyValueAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is no header row, so the adapter position equals the list index and inserted ranges
     * can be reported directly.
     */
    private val records = mutableListOf<LuckyValueRecordInfo>()

    fun setData(newList: MutableList<LuckyValueRecordInfo>) {
        records.clear()
        records.addAll(newList)
        notifyDataSetChanged()
    }

    fun appendData(newData: MutableList<LuckyValueRecordInfo>) {
        // Read before adding, so it is the position of the first new row: 20 existing records plus
        // 10 new ones report positions 20 through 29.
        val startPosition = records.size
        records.addAll(newData)
        notifyItemRangeInserted(startPosition, newData.size)
    }

    override fun getItemCount() = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StatsBinding2.inflate(LayoutInflater.from(context), parent, false)
        return LuckyValueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LuckyValueViewHolder) {
            val record = records[position]
            holder.binding.apply {
                subtitleText.text = record.createTime
                //+积分
                val bd = BigDecimal(record.amount / 10.0)
                val ret = bd.setScale(1, RoundingMode.HALF_UP)
                titleText.text = "+$ret"
                // Codes T0001 to T0009 each map to their own string. An empty, null or unknown
                // code gives an empty string, which also clears text left on a recycled row.
                val source = if (!TextUtils.isEmpty(record.taskCode)) {
                    when (record.taskCode) {
                        "T0001" -> {
                            context.getString(R.string.lucky_value_task_1)
                        }
                        "T0002" -> {
                            context.getString(R.string.lucky_value_task_2)
                        }
                        "T0003" -> {
                            context.getString(R.string.lucky_value_task_3)
                        }
                        "T0004" -> {
                            context.getString(R.string.lucky_value_task_4)
                        }
                        "T0005" -> {
                            context.getString(R.string.lucky_value_task_5)
                        }
                        "T0006" -> {
                            context.getString(R.string.lucky_value_task_6)
                        }
                        "T0007" -> {
                            context.getString(R.string.lucky_value_task_7)
                        }
                        "T0008" -> {
                            context.getString(R.string.lucky_value_task_8)
                        }
                        "T0009" -> {
                            context.getString(R.string.lucky_value_task_9)
                        }
                        else -> ""
                    }
                } else {
                    ""
                }
                valueText.text = source
            }
        }
    }

    private inner class LuckyValueViewHolder(val binding: StatsBinding2) :
        RecyclerView.ViewHolder(binding.root)
}
