/*
 * Shows a list of image URL strings, one inflated SingleImageBinding2 per URL, each loaded through
 * ImageLoader. When the list is laid out by a StaggeredGridLayoutManager, every row is made to
 * span the full width. setItems replaces the whole content at once.
 */
package com.talsavan.daily.baitao.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.SingleImageBinding2
import com.talsavan.daily.baitao.http.ImageLoader

class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.ImageListViewHolder>() {

    private val items = mutableListOf<String>()

    inner class ImageListViewHolder(val binding: SingleImageBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ImageListViewHolder, position: Int) {
        val image = items[position]
        ImageLoader.load(holder.binding.root, image, R.drawable.bg_placeholder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageListViewHolder {
        val binding = SingleImageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageListViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: ImageListViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid params have isFullSpan; under any other layout manager the row keeps
        // its params unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    fun setItems(newItems: List<String>?) {
        // A null list leaves the current items as they are, while an empty list clears them.
        newItems?.also {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size
}
