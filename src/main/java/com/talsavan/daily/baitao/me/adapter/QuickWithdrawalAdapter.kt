/*
 * Shows withdrawal amounts as a single-choice radio list and keeps each row's checked state in a
 * map keyed by adapter position. Items are re-sorted by ascending amount when added or removed,
 * and addQuickWithdrawal inserts an action-2 item only if none is present. A row becomes checked
 * either after a tap the listener approves, or through pickByAmount and pickNearestByAmount; both
 * paths go through selectPosition, which clears every flag, marks one position and redraws the
 * list.
 */
package com.talsavan.daily.baitao.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.RadioItemBinding
import com.talsavan.daily.baitao.entity.WithdrawalItem
import java.math.BigDecimal
import java.math.RoundingMode

class QuickWithdrawalAdapter(
    val context: Context,
    val showBadge: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<WithdrawalItem>()
    /**
     * Checked flag per position; a missing key reads as unchecked when the row is bound.
     */
    private val checkedMap = HashMap<Int, Boolean>()
    private var listener: OnAmountChooseListener? = null

    fun setOnAmountChooseListener(onAmountChoose: OnAmountChooseListener) {
        listener = onAmountChoose
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newList: List<WithdrawalItem>) {
        items.clear()
        items.addAll(newList)
        // Flags from 0 up to the list size are set to false, so no row stays checked from the
        // previous list.
        for (index in 0..items.size) {
            checkedMap[index] = false
        }
        notifyDataSetChanged()
    }

    fun addQuickWithdrawal(quickWithdrawalItem: WithdrawalItem) {
        for (item in items) {
            // 已经添加了秒提（action 为 2）
            if (item.action == 2)
                return
        }
        if (quickWithdrawalItem.action == 2) {
            items.add(quickWithdrawalItem)
            if (items.size > 1)
                items.sortBy { it.amount }
            notifyDataSetChanged()
        }
    }

    fun removeQuickWithdrawal() {
        // The loop stops right after the removal because continuing to iterate an ArrayList after
        // removing from it throws ConcurrentModificationException.
        for (item in items) {
            if (item.action == 2) {
                items.remove(item)
                break
            }
        }
        if (items.size > 1)
            items.sortBy { it.amount }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = items[position]  // 当前选项
            val checked = checkedMap[position] ?: false // 当前选项是否被选中
            // item.amount is divided by 100 and scaled to two decimals with HALF_UP, so 150
            // becomes the text 1.50.
            val amount = BigDecimal(item.amount / 100.0)
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
            with(holder.binding) {
                // 秒提标签
                label.visibility = if (item.action == 2 && showBadge) View.VISIBLE else View.GONE
                // 选项文本
                radioButton.text = context.getString(R.string.withdraw_amount, amount)
                // 是否选中
                radioButton.isChecked = checked
                root.setOnClickListener {
                    // 点击后通知监听器处理
                    if (listener?.choose(item) == true) {
                        // 如果监听器要求选择此项，就更新选中状态
                        selectPosition(position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RadioItemBinding
            .inflateAttach(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Every flag is cleared and the list is redrawn even when the position is out of range and
     * nothing gets marked.
     */
    private fun selectPosition(position: Int) {
        resetChecked()
        if (position in items.indices)
            checkedMap[position] = true
        notifyDataSetChanged()
    }

    /**
     * Walks the amounts in ascending order and remembers the largest one that does not exceed
     * amount, but stops at the first action-2 item that amount covers. With amounts 100, 500
     * (action 2) and 1000, an amount of 800 selects 500, and 50 selects nothing and returns null.
     */
    fun pickByAmount(amount: Long): WithdrawalItem? {
        var index = -1
        for (item in items.sortedBy { it.amount }) {
            if (item.action == 2 && amount >= item.amount) {
                index = items.indexOf(item)
                break
            }
            if (amount >= item.amount)
                index = items.indexOf(item)
        }
        return if (index >= 0) {
            selectPosition(index)
            items[index]
        } else {
            null
        }
    }

    /**
     * Selects the largest amount that does not exceed the given one, whatever its action: with
     * amounts 100, 500 and 1000, an amount of 800 selects 500.
     */
    fun pickNearestByAmount(amount: Long): WithdrawalItem? {
        var index = -1
        items.sortedBy { it.amount }.forEach {
            if (amount >= it.amount) {
                index = items.indexOf(it)
            }
        }
        return if (index >= 0) {
            selectPosition(index)
            items[index]
        } else {
            null
        }
    }

    /**
     * Returning true from choose marks the tapped row as checked; with no listener set, a tap
     * checks nothing.
     */
    fun interface OnAmountChooseListener {
        fun choose(item: WithdrawalItem): Boolean
    }

    fun addItems(newList: List<WithdrawalItem>) {
        items.addAll(newList)
        if (items.size > 1)
            items.sortBy { it.amount }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetChecked() {
        for (index in 0..items.size) {
            checkedMap[index] = false
        }
    }

    private inner class ItemViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root)
}
