/*
 * Shows a single text-pair row whose secondary text stays hidden until setVisible(true) is called,
 * which rebinds row 0 to apply the flag.
 */
package com.talsavan.daily.baitao.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.binding.TextPairBinding

class VisibilityAdapter : RecyclerView.Adapter<VisibilityAdapter.VisibilityViewHolder>() {
    private var visible: Boolean = false

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: VisibilityViewHolder, position: Int) {
        holder.binding.secondaryText.visibility = if (visible) {
            View.VISIBLE
        } else {
            // Uses GONE rather than INVISIBLE, so the hidden text takes no space in the row.
            View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisibilityViewHolder {
        val binding = TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisibilityViewHolder(binding)
    }

    inner class VisibilityViewHolder(val binding: TextPairBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setVisible(visible: Boolean) {
        this.visible = visible
        notifyItemChanged(0)
    }
}
