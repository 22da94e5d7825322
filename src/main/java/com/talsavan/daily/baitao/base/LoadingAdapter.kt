/*
 * Shows one placeholder cell with an animated loading GIF inside a RecyclerView.
 * onCreateViewHolder makes a bare FrameLayout, LoadingViewHolder adds a centred 100dp ImageView
 * and sizes the cell, and onBindViewHolder finds that ImageView by id and starts the GIF in it.
 * Under a StaggeredGridLayoutManager the cell is set to span all columns when it is attached.
 */
package com.talsavan.daily.baitao.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.util.DisplayUtils
import com.kwad.sdk.R

class LoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Finds the ImageView added in LoadingViewHolder's init; the !! below throws if a holder
        // lacks that id.
        val view = holder.itemView.findViewById<ImageView>(R.id.loading_view)
        // loading animation drawable resource
        Glide.with(holder.itemView).asGif().load(R.drawable.ic_loading_gif)
            .into(view!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val frameLayout = FrameLayout(parent.context)
        return LoadingViewHolder(parent, frameLayout)
    }

    class LoadingViewHolder(private val parent: ViewGroup, private val layout: FrameLayout) :
        RecyclerView.ViewHolder(layout) {
        init {
            layout.addView(ImageView(parent.context).also {
                it.id = R.id.loading_view
            }, LayoutParams(DisplayUtils.dipToPx(100f), DisplayUtils.dipToPx(100f)).also {
                it.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
            })

            // Height is the screen width in pixels, so a 1080px-wide screen gives a 1080px-tall
            // cell with the GIF centred in it.
            itemView.layoutParams =
                RecyclerView.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    itemView.resources.displayMetrics.widthPixels
                )
        }
    }

    /**
     * The safe cast yields null for other layout managers, leaving their params unchanged.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
      (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan=true
    }
    override fun getItemCount(): Int {
        // Always one item, so position is always 0.
        return 1
    }
}
