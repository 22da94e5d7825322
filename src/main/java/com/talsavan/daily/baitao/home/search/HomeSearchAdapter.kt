/*
 * Holds search result SKUs in a list and binds each one to an AvatarInfoBinding row showing the
 * photo, name, formatted snap-up price and purchase count; tapping a row opens SkuDetailActivity
 * with the item id. The activity drives the list through three calls: replaceItems for a first
 * page, appendItems for later pages and clearItems when the input is cleared.
 */
package com.talsavan.daily.baitao.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.AvatarInfoBinding
import com.talsavan.daily.baitao.entity.HomeSearchSku
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.CommonUtils

class HomeSearchAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<HomeSearchSku>()

    /**
     * Only the inserted range is notified: for example, 10 existing items plus 4 new ones reports
     * 4 items inserted at position 10.
     */
    fun appendItems(newList: List<HomeSearchSku>) {
        val len = items.size
        items.addAll(newList)
        notifyItemRangeInserted(len, items.size - len)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun replaceItems(newList: List<HomeSearchSku>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = items[position]
            val binding = holder.binding
            ImageLoader.load(binding.shapeImage, item.photo)
            binding.firstText.text = item.name
            binding.secondText.text = context.getString(R.string.money_text, CommonUtils.formatPrice(item.snapUpPrice))
            binding.thirdText.text = context.getString(R.string.shop_purchase, item.purchasedCount)
            // The click listener is set again on every bind, so a recycled row opens the item it
            // currently shows.
            binding.root.setOnClickListener {
                SkuDetailActivity.launchWithId(context, item.id.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(AvatarInfoBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    private inner class ItemViewHolder(val binding: AvatarInfoBinding) : RecyclerView.ViewHolder(binding.root)

}
