/*
 * Provides exactly one header row for a larger list, for example one joined with other adapters.
 * It shows the title from the string resource given to the constructor. setVisible switches the
 * row between full width with its content height and zero height with GONE, then rebinds the row.
 * When the list uses a staggered grid, the row spans every column.
 */
package com.talsavan.daily.baitao.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.binding.TitleTextBinding2

class SkuHeaderAdapter(@param:StringRes private val textRes: Int) : RecyclerView.Adapter<SkuHeaderAdapter.HeaderHolder?>() {
    /**
     * Starts false, so the header stays collapsed until setVisible(true) is called.
     */
    private var visible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val binding =
            TitleTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return HeaderHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        // Changes the existing layout params in place, which keeps the staggered-grid full-span
        // flag set on attach.
        if (visible) {
            var layoutParams = holder.itemView.getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.itemView.setVisibility(View.VISIBLE)
        } else {
            var layoutParams = holder.itemView.getLayoutParams()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Zero height together with GONE means the hidden header takes up no space.
            layoutParams.height = 0
            holder.itemView.setVisibility(View.GONE)
        }

        holder.binding.titleText.setText(textRes)
    }

    override fun onViewAttachedToWindow(holder: HeaderHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.getLayoutParams()
        // Only staggered-grid params have a span setting; with other layout managers nothing
        // changes here.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        // Rebinding position 0 applies the new visibility, because onBindViewHolder is the only
        // place that reads it.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class HeaderHolder
        (val binding: TitleTextBinding2) : RecyclerView.ViewHolder(binding.getRoot())
}
