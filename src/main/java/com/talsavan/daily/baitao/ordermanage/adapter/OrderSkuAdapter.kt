/*
 * Shows order products in a RecyclerView with one extra row at position 0 that holds a hint and a
 * link, and puts the products at positions 1 onward. getItemViewType gives type 1 for that row and
 * 2 for products, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills
 * whichever holder it receives. appendSkus, setSkus and clearSkus change the list. markNoMore sets
 * a flag and rebinds row 0 so its hint text hides. The type string given at construction decides
 * whether the hint text can show at all.
 */
package com.talsavan.daily.baitao.ordermanage.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.ItemOrderFooterBinding
import com.talsavan.daily.baitao.binding.ItemOrderSkuBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader

class OrderSkuAdapter(
    private val context: Context,
    private val type: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only products, so each adapter position is one more than the matching index here
     * because of the row at 0.
     */
    private val skus: ArrayList<Sku> = ArrayList()

    /**
     * Only markNoMore sets this; the list methods never reset it.
     */
    private var noMore = false

    fun appendSkus(skuList: List<Sku>) {
        // New products land at adapter position size + 1. For example, with 3 existing and 2
        // appended, rows 4 and 5 are inserted.
        val start = skus.size + 1
        skus.addAll(skuList)
        notifyItemRangeInserted(start, skuList.size)
    }

    fun clearSkus() {
        skus.clear()
        notifyDataSetChanged()
    }

    fun setSkus(skuList: List<Sku>) {
        skus.clear()
        skus.addAll(skuList)
        notifyDataSetChanged()
    }

    fun markNoMore() {
        noMore = true
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        return skus.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The isNotEmpty check guards skus[position - 1]; an item row only exists when the list
        // has entries anyway.
        if (holder is ItemViewHolder && skus.isNotEmpty()) {
            val sku = skus[position - 1]
            val itemBinding = holder.binding
            itemBinding.nameText.text = sku.productName
            itemBinding.priceText.text = sku.snapUpPriceText
            // When sellCount is 0 or below the text is set to empty, so a recycled row never keeps
            // an old count.
            itemBinding.countText.text = if (sku.sellCount > 0) context.getString(R.string.adapter_sku_count_format, sku.sellCount) else ""
            ImageLoader.load(itemBinding.photo, sku.productPhotoUrl)

            // Status 1 and 2 pick their icons. Any other value hides the icon with INVISIBLE,
            // which keeps its space in the layout.
            when (sku.snapUpStatus) {
                1 -> {
                    itemBinding.statusIcon.visibility = View.VISIBLE
                    itemBinding.statusIcon.setImageResource(R.drawable.icon_status_waiting)
                }
                2 -> {
                    itemBinding.statusIcon.visibility = View.VISIBLE
                    itemBinding.statusIcon.setImageResource(R.drawable.icon_status_success)
                }
                else -> itemBinding.statusIcon.visibility = View.INVISIBLE
            }

            // The listener captures this sku and each rebind replaces it, so a recycled row opens
            // the product it currently shows.
            holder.itemView.setOnClickListener {
                SkuDetailActivity.launchWithId(context, sku.getProductId())
            }
        }

        if (holder is FooterViewHolder) {
            // The hint text shows only when type is not "all" and markNoMore has not run. With
            // "all" it stays hidden regardless of the flag.
            if (type != "all" && !noMore) {
                holder.binding.hintText.visibility = View.VISIBLE
            } else {
                holder.binding.hintText.visibility = View.GONE
            }
            // With no products the whole hint container is hidden, whatever the hint text
            // visibility is.
            if (skus.size == 0) {
                holder.binding.hintContainer.visibility = View.GONE
            } else {
                holder.binding.hintContainer.visibility = View.VISIBLE
            }

            val sb = SpannableStringBuilder("没有找到订单？点击查看全部")
            // The last four characters form the clickable link
            val start = sb.length - 4
            val end = sb.length
            val linkSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    postEvent<Any>("event_switch_order", 0)
                }

                // Drops the default link underline and uses primaryColor. The ForegroundColorSpan
                // below sets the same color over the same range.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(context, R.color.primaryColor)
                }
            }
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.primaryColor))
            sb.setSpan(linkSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.binding.hintText.text = sb
            // LinkMovementMethod is what lets the ClickableSpan receive taps on the text.
            holder.binding.hintText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType 2 is a product row; every other type builds the hint row holder.
        if (viewType == 2) {
            val binding = ItemOrderSkuBinding.inflate(LayoutInflater.from(context), parent, false)
            viewHolder = ItemViewHolder(binding)
        } else {
            val binding = ItemOrderFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            viewHolder = FooterViewHolder(binding)
        }
        return viewHolder
    }

    // Position 0 is the hint row; skus start at position 1
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 2
    }

    class ItemViewHolder(mItemBinding: ItemOrderSkuBinding) : RecyclerView.ViewHolder(mItemBinding.root) {

        val binding: ItemOrderSkuBinding = mItemBinding

        init {
            // Makes the holder reachable from the row view through its tag.
            itemView.tag = this
        }
    }

    class FooterViewHolder(mItemBinding: ItemOrderFooterBinding) : RecyclerView.ViewHolder(mItemBinding.root) {

        val binding: ItemOrderFooterBinding = mItemBinding
    }
}
