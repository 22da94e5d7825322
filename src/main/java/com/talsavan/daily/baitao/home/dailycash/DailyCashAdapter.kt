/*
 * Shows a list with a fixed close row first, one row per CheckInInfo in the middle and a fixed
 * action row last, so getItemCount is always two more than the data size. getItemViewType maps
 * positions to types 0, 1 and 2, and onCreateViewHolder turns each type into its holder.
 * onBindViewHolder fills only the check-in rows, reading items one index lower than the position.
 * Clicks in the holders and check-in rows go to the optional listener, while the close row ends
 * the hosting Activity. updateList replaces the data and redraws every row.
 */
package com.talsavan.daily.baitao.home.dailycash

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.TextImageItemBinding
import com.talsavan.daily.baitao.binding.TitleIconBinding
import com.talsavan.daily.baitao.binding.ToolbarBinding
import com.talsavan.daily.baitao.entity.CheckInInfo

class DailyCashAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Callbacks the host sets through listener: the action row reaches onSupplement and onRefresh,
     * and a check-in row's valueText reaches onCheckIn with that row's item.
     */
    interface DailyCashListener {

        fun onSupplement()

        fun onRefresh()

        fun onCheckIn(checkInInfo: CheckInInfo)
    }

    private inner class CheckInHolder(val binding: TextImageItemBinding) : ViewHolder(binding.root)

    /**
     * Listeners are attached once in init, so rebinding never replaces them, and a tap on
     * contentLayout reaches onRefresh.
     */
    private inner class ActionHolder(val binding: ToolbarBinding) : ViewHolder(binding.root) {
        init {
            binding.backButton.setOnClickListener(this::onRetryClick)
            binding.contentLayout.setOnClickListener(this::onSupplementClick)
        }

        private fun onRetryClick(view: View) {
            listener?.onSupplement()
        }

        private fun onSupplementClick(v: View) {
            listener?.onRefresh()
        }
    }

    private inner class CloseHolder(binding: TitleIconBinding) : ViewHolder(binding.root) {
        init {
            binding.iconImage.setOnClickListener(this::onCloseClick)
        }

        /**
         * The cast needs the adapter's context to be an Activity; any other Context throws
         * ClassCastException on tap.
         */
        private fun onCloseClick(v: View) {
            (context as Activity).finish()
        }
    }

    /**
     * The adapter keeps its own list, and updateList copies elements into it, so later changes to
     * the caller's list are not shown until updateList runs again.
     */
    private val items = ArrayList<CheckInInfo>()
    /**
     * Read at click time, so it can be set after rows are bound; while it is null, clicks do
     * nothing.
     */
    var listener: DailyCashListener? = null

    fun updateList(newList: List<CheckInInfo>) {
        items.clear()
        items.addAll(newList)
        // Redraws all rows, including the fixed first and last ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list still yields two rows: close at position 0 and action at position 1.
        return items.size + 2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is CheckInHolder) {
            // Position 0 is the close row, so position 3 reads items[2].
            val item = items[position - 1]

            val binding = holder.binding
            binding.hintText.text = item.date
            binding.titleText.text = context.getString(R.string.back_up_check_in_success_text, item.amount.toString())
            // The click listener is set for every state, but valueText is visible only in state 0,
            // so only unchecked days can be tapped.
            binding.valueText.setOnClickListener { onItemClicked(item, it) }
            // A state outside 0 to 4 matches no branch, so a recycled row keeps the visibility and
            // colors of whatever item it showed before.
            when (item.state) {
                //未打卡
                0 -> {
                    binding.iconImage.visibility = View.GONE
                    binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.color_822CDF))
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_4B0D8C))
                    binding.valueText.visibility = View.VISIBLE
                    binding.labelText.visibility = View.GONE
                    binding.labelText.text = "可补签"
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_daily_cash_signed)
                }
                //已打卡与已补签
                1, 2 -> {
                    binding.iconImage.visibility = View.VISIBLE
                    binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.color_822CDF))
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_4A0D8C))
                    binding.valueText.visibility = View.GONE
                    binding.labelText.visibility = View.VISIBLE
                    binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.color_822CDF))
                    binding.labelText.text = if (item.state == 1) "已签到" else "已补签"
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_daily_cash_signed)
                }
                //已翻倍
                3 -> {
                    binding.iconImage.visibility = View.VISIBLE
                    binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.color_822CDF))
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_4A0D8C))
                    binding.valueText.visibility = View.GONE
                    binding.labelText.visibility = View.VISIBLE
                    binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.color_4A0D8C))
                    binding.labelText.text = "已翻倍"
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_daily_cash_signed)
                }
                //未开始
                4 -> {
                    binding.iconImage.visibility = View.GONE

                    binding.hintText.setTextColor(ContextCompat.getColor(context, R.color.color_E0DCDC))
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_E0DCDC))
                    binding.valueText.visibility = View.GONE
                    binding.labelText.visibility = View.VISIBLE
                    binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.color_E0DCDC))
                    binding.labelText.text = "未开始"
                    binding.contentLayout.setBackgroundResource(R.drawable.shape_daily_cash_unopen)
                }
            }
        } else if (holder is CloseHolder) {
        } else if (holder is ActionHolder) {
            // The backButton keeps the listener set in ActionHolder's init, which reaches onSupplement.
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Types come from getItemViewType: 0 is close, 1 is check-in, and anything else is action.
        return when (viewType) {
            0 -> CloseHolder(TitleIconBinding.inflate(LayoutInflater.from(context), parent, false))
            1 -> CheckInHolder(TextImageItemBinding.inflate(LayoutInflater.from(context), parent, false))
            else -> ActionHolder(ToolbarBinding.inflate(LayoutInflater.from(context), parent, false))
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            // The last row is the action row.
            itemCount - 1 -> 2
            else -> 1
        }
    }

    /**
     * Called from the valueText click in onBindViewHolder with the item captured at bind time.
     */
    private fun onItemClicked(info: CheckInInfo, v: View) {
        listener?.onCheckIn(info)
    }
}
