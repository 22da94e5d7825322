/*
 * Turns a list of express tracking entries into a vertical timeline for a RecyclerView. setItems
 * replaces the whole list and expand sets a one-way flag, and both redraw every row with
 * notifyDataSetChanged. Row 0 acts as a header: its head icon image depends on the expanded flag,
 * and its title and top line are hidden. The other rows show the entry time, a dot that is red for
 * row 1 and grey after it, and connecting lines. The last row drops its bottom line so the
 * timeline ends there.
 */
package com.talsavan.daily.baitao.ordermanage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.ItemOrderProgressBinding
import com.talsavan.daily.baitao.entity.ExpressInfo

class OrderProgressAdapter(private val context: Context) : RecyclerView.Adapter<OrderProgressAdapter.ProgressViewHolder>() {

    private val items = mutableListOf<ExpressInfo.ExpressDetail>()
    /**
     * Only expand sets this and nothing resets it, so once true the header keeps the down icon for
     * the adapter's lifetime.
     */
    private var expanded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val binding = ItemOrderProgressBinding.inflate(LayoutInflater.from(context), parent, false)
        return ProgressViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        // Row 0 still binds its item's context text below, but its title is blanked, so the first
        // entry's time never appears.
        if (position == 0) {
            binding.headIcon.visibility = View.VISIBLE
            binding.dotIcon.visibility = View.INVISIBLE
            if (expanded) {
                binding.headIcon.setImageResource(R.drawable.select_down)
            } else {
                binding.headIcon.setImageResource(R.drawable.select_date_left)
            }
            binding.topLine.visibility = View.INVISIBLE
            binding.bottomLine.visibility = View.VISIBLE
            binding.titleText.text = ""
        } else {
            binding.titleText.text = item.time
            binding.headIcon.visibility = View.INVISIBLE
            binding.dotIcon.visibility = View.VISIBLE
            if (position == 1) {
                binding.dotIcon.setImageResource(R.drawable.icon_status_doting_red)
            } else {
                binding.dotIcon.setImageResource(R.drawable.icon_status_doting_grey)
            }

            // A list of two has a single non-header row that is both row 1 and the last row, so it
            // gets a red dot and no bottom line.
            if (position == itemCount - 1) {
                binding.topLine.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.INVISIBLE
            } else {
                binding.topLine.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.VISIBLE
            }
        }

        binding.contentText.text = item.context
    }

    /**
     * A null list clears the timeline instead of being ignored.
     */
    fun setItems(list: List<ExpressInfo.ExpressDetail>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun expand() {
        expanded = true
        notifyDataSetChanged()
    }

    class ProgressViewHolder(mItemBinding: ItemOrderProgressBinding) : RecyclerView.ViewHolder(mItemBinding.root) {

        val binding: ItemOrderProgressBinding = mItemBinding
    }
}
