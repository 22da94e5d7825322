/*
 * Pages through a product banner: each DetailBannerData becomes either a full-size VoicePlayer
 * page, when its videoUrl is non-blank, or a full-size ImageView page. getItemViewType picks the
 * type for each item, onCreateViewHolder builds the matching view in code, and onBindViewHolder
 * fills it. Tapping an image opens PhotoActivity with only the image URLs, so the tapped position
 * has to be mapped into that shorter list, with any video expected at index 0.
 */
package com.talsavan.daily.baitao.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.entity.DetailBannerData
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.show.PhotoActivity
import com.talsavan.daily.baitao.view.VoicePlayer

class DetailAdapter(private val items: List<DetailBannerData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DetailImageViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        init {
            // The click is wired once per holder here rather than on every bind, and the current
            // position is read only when the tap happens.
            itemView.setOnClickListener(this@DetailImageViewHolder::onImageClick)
        }

        private fun onImageClick(v: View) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Example: with items [video, A, B], a tap on page 2 gives imageItems [A, B] and index
            // 1, which is B. With items [A, B], the same tap passes index 1 straight through.
            if (!items[0].videoUrl.isNullOrBlank()) {
                // The first page is the video, so image positions are shifted by one
                val imageItems = items.filter { it.videoUrl.isNullOrBlank() }
                PhotoActivity.start(
                    itemView.context,
                    imageItems.map { it.imageUrl.orEmpty() }.toTypedArray(),
                    position - 1
                )
            } else {
                PhotoActivity.start(
                    itemView.context,
                    items.map { it.imageUrl.orEmpty() }.toTypedArray(),
                    position
                )
            }
        }
    }

    inner class SkuViewHolder(view: VoicePlayer) : RecyclerView.ViewHolder(view)

    private val imageViewType = 0
    private val skuViewType = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is SkuViewHolder) {
            // Calls VoicePlayer.stopAll() before giving this player its video and cover URLs; a
            // missing URL becomes an empty string.
            VoicePlayer.stopAll()
            val video = holder.itemView as VoicePlayer
            video.setVideo(item.videoUrl ?: "", item.imageUrl ?: "")
        } else {
            ImageLoader.load(holder.itemView as ImageView, item.imageUrl, R.drawable.bg_placeholder)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.videoUrl.isNullOrBlank()) imageViewType else skuViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == skuViewType) {
            val video = VoicePlayer(parent.context)
            video.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
            return SkuViewHolder(video)
        }
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        return DetailImageViewHolder(image)
    }
}
