/*
 * Shows one full-width product header for a Sku: a ViewPager2 banner of video and photo pages, a
 * page indicator, a title with a leading icon, a period tag and price texts. On each bind,
 * onBindViewHolder rebuilds the banner from the sku by giving the pager a new DetailAdapter and
 * swapping its page-change callback, then fills in the texts. update replaces the sku and rebinds
 * the row. The source4 flag decides both the title icon and which price views are shown.
 */
package com.talsavan.daily.baitao.home.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.BannerBinding
import com.talsavan.daily.baitao.entity.DetailBannerData
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.view.VoicePlayer

class SkuAdapter(private val context: Context, private var sku: Sku?) :
    RecyclerView.Adapter<SkuAdapter.SkuDetailViewHolder>() {

    /**
     * Kept so that the callback from the previous bind can be unregistered before a new one is
     * added; otherwise each rebind would leave one more listener on the pager.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    inner class SkuDetailViewHolder(val binding: BannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class SkuPageChangeListener(private val binding: BannerBinding) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * Moves the indicator to the selected page and calls VoicePlayer.stopAll() whenever the
         * page changes.
         */
        override fun onPageSelected(position: Int) {
            binding.indicator.setPosition(position)
            VoicePlayer.stopAll()
        }
    }

    override fun onBindViewHolder(holder: SkuDetailViewHolder, position: Int) {
        // A null sku leaves the row as it was inflated, although getItemCount still reports one
        // row.
        val sku = this.sku ?: return
        with(holder.binding) {
            val images = mutableListOf<DetailBannerData>()
            // The video page goes first in the list, which is where DetailAdapter expects it when
            // it maps image taps.
            if (!sku.detailVideos.isNullOrBlank()) {
                images.add(DetailBannerData(sku.detailVideos, sku.detailVideosPhoto))
            }
            // productPhotoUrl is used only when there are no photos; the list is a copy, so the sku
            // keeps its own photos.
            val items = sku.photos?.toMutableList() ?: mutableListOf()
            if (items.isEmpty()) sku.productPhotoUrl.takeIf {
                !TextUtils.isEmpty(it)
            }?.let { items.add(it) }
            // Example: a video plus photos [p1, p2] gives three pages. No video, no photos and an
            // empty productPhotoUrl gives no pages, and the indicator size is then 0.
            images.addAll(items.map { image -> DetailBannerData(imageUrl = image) })
            VoicePlayer.stopAll()
            pager.adapter = DetailAdapter(images)
            pageCallback?.also {
                pager.unregisterOnPageChangeCallback(it)
                pageCallback = null
            }
            pageCallback = SkuPageChangeListener(this).also {
                pager.registerOnPageChangeCallback(it)
            }

            indicator.size = images.size

            // The leading '#' only holds a place: the ImageSpan set on range 0..1 draws the chosen
            // icon in its position.
            val title = "# ${sku.productName}"
            val span = SpannableString(title)
            val drawableRes =
                if (sku.source4) R.drawable.ic_explosive_4 else R.drawable.ic_explosive_3
            val imageSpan = ImageSpan(context, drawableRes)
            span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            subtitle.text = span

            // An empty period leaves the tag text blank instead of formatting the xq string.
            tagText.text =
                if (sku.getPeriod().isNotEmpty()) context.getString(R.string.xq, sku.getPeriod()) else ""
            priceText.text = context.getString(
                R.string.money,
                ViewHelper.formatPrice(sku.price),
            )

            originText.text = context.getString(
                R.string.money,
                ViewHelper.formatPrice(sku.price),
            )
            titleText.text =
                context.getString(
                    R.string.discountedPrice,
                    ViewHelper.formatPrice(sku.discountPrice),
                )

            // When source4 is set, the original and discounted prices are shown with an arrow
            // on the note. Otherwise the footer and the single price are shown.
            if (sku.source4) {
                noteText.text = sku.snapUpPriceText
                noteText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_label_arrow,
                    0,
                )
                footerText.visibility = View.GONE
                priceText.visibility = View.GONE
                originText.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
            } else {
                // Both branches set the note drawable and all four visibilities, because the same
                // views may still carry the other branch's state from an earlier bind.
                noteText.text = sku.snapUpPriceText
                noteText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0,
                )
                footerText.visibility = View.VISIBLE
                priceText.visibility = View.VISIBLE
                originText.visibility = View.GONE
                titleText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuDetailViewHolder {
        // Inflated with the adapter's own context rather than the parent's.
        val binding = BannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return SkuDetailViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: SkuDetailViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    fun update(sku: Sku) {
        this.sku = sku
        // Rebinding row 0 also rebuilds the pager adapter and its page callback.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1
}
