/*
 * Shows a list of Sku cards with name, price, formatted user count and photo, and opens the detail
 * screen for a tapped card. Rows come from replaceItems or appendItems. A tap stores the card's
 * position in selectedPosition before the detail screen opens. removeSku later uses that stored
 * position to drop the card if the given Sku matches it and is no longer a favorite.
 */
package com.talsavan.daily.baitao.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.binding.CardItemBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader

class CollectAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<Sku> = mutableListOf()
    /**
     * Position of the last tapped card. It is -1 (NO_POSITION) until the first tap, and only
     * removeSku reads it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun replaceItems(newList: List<Sku>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    fun appendItems(newList: List<Sku>) {
        // With 20 rows and 10 new ones, rows 20 to 29 are reported as inserted; an empty list
        // reports a zero-length range.
        val startPosition = items.size
        items.addAll(newList)
        notifyItemRangeInserted(startPosition, items.size - startPosition)
    }

    fun removeSku(sku: Sku) {
        // The bounds are checked because the list may have been replaced since the tap. Only the
        // product id at the stored row is compared, so any Sku other than the last tapped one is
        // ignored.
        if (selectedPosition < items.size && selectedPosition >= 0 && items[selectedPosition].getProductId() == sku.getProductId()) {
            if (!sku.isFavorite) {
                items.removeAt(selectedPosition)
                notifyItemRemoved(selectedPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CollectViewHolder) {
            val sku = items[position]
            holder.binding.apply {
                nameText.text = sku.productName
                priceText.text = sku.snapUpPriceText
                subtitleText.text = ViewHelper.formatUserNum(sku.userNum)
                ImageLoader.load(avatarImage, sku.productPhotoUrl, R.drawable.ic_skeleton)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CollectViewHolder(binding)
    }

    inner class CollectViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            AnalyticsTracker.onEvent("pr_url_click_collect")
            // The event is sent for every tap, but a holder without an adapter position opens
            // nothing, so items is never indexed with -1.
            if (bindingAdapterPosition > RecyclerView.NO_POSITION) {
                selectedPosition = bindingAdapterPosition
                SkuDetailActivity.launchWithSku(context, items[bindingAdapterPosition])
            }
        }
    }

}
