/*
 * Shows a list of Sku items as product cards in a RecyclerView and logs an analytics event when a
 * card is seen. Each card gets a photo, a status icon drawn inline before the name, coupon and
 * price text, and a click action chosen by snapUpStatus. When a holder attaches while the
 * lifecycle given to setLifecycle is at least RESUMED, the holder limits reports to one per
 * position per second and registers a ViewExposureTracker callback. That callback re-checks the
 * card 500 ms later on the main handler and logs an event named after reportType.
 */
package com.talsavan.daily.baitao.savebuy.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.binding.ProductItemBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewExposureTracker
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.view.SlashDrawable

/**
 * reportType picks the event name in checkExposure; any value other than the four strings handled
 * there logs nothing.
 */
class SkuListAdapter(
    private val context: Context,
    private val reportType: String
) : RecyclerView.Adapter<SkuListAdapter.SkuViewHolder>() {

    /**
     * The adapter owns this list; setSkus, appendSkus and clearSkus change it, and each of them
     * calls a notify method afterwards.
     */
    private val skus: MutableList<Sku> = mutableListOf()

    /**
     * Maps an adapter position to the time in ms when reportExposure last ran for it; it is keyed
     * by position, not by item, so a new item bound at the same position shares that time.
     */
    private val exposureTimes2: MutableMap<Int, Long> = mutableMapOf()

    /**
     * Stays null until setLifecycle is called, and while it is null onViewAttachedToWindow reports
     * nothing.
     */
    private var lifecycle: Lifecycle? = null

    inner class SkuViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Throttles per position: if the last report was at 5000 ms and now is 5600 ms, 600 < 1000
         * and the call returns; the time is stored right after the tracker is registered, before
         * the delayed check runs.
         */
        fun reportExposure(reportType: String) {
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val lastReportTime = exposureTimes2[pos] ?: 0L
                if (System.currentTimeMillis() - lastReportTime < 1_000L) {
                    return
                }
            }
            // A new tracker is made for each call; the block passed to it only schedules the
            // delayed check and does not log anything itself.
            val tracker = ViewExposureTracker()
            tracker.trackExposure(itemView) {
                postExposureCheck(this@SkuViewHolder, this@SkuListAdapter, reportType)
            }
            exposureTimes2[pos] = System.currentTimeMillis()
        }

        private fun postExposureCheck(
            holder: SkuViewHolder,
            adapter: SkuListAdapter,
            reportType: String
        ) {
            // The 500 ms delay lets a card that was scrolled away, hidden or unbound in the
            // meantime be dropped by checkExposure.
            ThreadUtils.getMainHandler().postDelayed({
                checkExposure(holder, adapter, reportType)
            }, 500L)
        }

        private fun checkExposure(
            holder: SkuViewHolder,
            adapter: SkuListAdapter,
            reportType: String
        ) {
            // Visibility and the position are read again at check time because the holder may have
            // been recycled or detached during the delay.
            val currentView = holder.itemView.rootView ?: return
            if (currentView.visibility != View.VISIBLE || !currentView.isShown) {
                return
            }
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return
            }
            // Position is 0-based and the row assumes two cards per row: position 5 gives 5 / 2 +
            // 1 = 3.
            val sku = adapter.skus[pos]
            val params = mapOf(
                "productId" to sku.getProductId(),
                "productName" to sku.productName,
                "position" to pos,
                "row" to (pos / 2 + 1)
            )
            when (reportType) {
                "tb_report" -> AnalyticsTracker.logEvent("p_tb_de_show", params.toMutableMap())
                "jd_report" -> AnalyticsTracker.logEvent("p_jd_de_show", params.toMutableMap())
                "pdd_report" -> AnalyticsTracker.logEvent("p_pdd_de_show", params.toMutableMap())
                "recommend_report" -> AnalyticsTracker.logEvent("p_rec_de_show", params.toMutableMap())
            }
        }
    }

    fun appendSkus(skuList: List<Sku>) {
        val start = skus.size
        skus.addAll(skuList)
        notifyItemRangeInserted(start, skus.size - start)
    }

    fun clearSkus() {
        skus.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        val sku = skus[position]
        val binding = holder.binding
        ImageLoader.load(binding.avatarImage, sku.productPhotoUrl)

        // The two leading spaces leave room for the icon: the ImageSpan covers the first one, and
        // the second separates the icon from the name.
        val statusText = "  ".plus(sku.productName)
        val ssb = SpannableStringBuilder(statusText)

        var tagDrawable: Drawable? = null
        // Statuses 0, 1 and 2 each get their own icon, and any other value uses ic_status3;
        // onSkuClick splits on the same values.
        tagDrawable = when (sku.snapUpStatus) {
            0 -> ContextCompat.getDrawable(context, R.drawable.ic_status0)
            1 -> ContextCompat.getDrawable(context, R.drawable.ic_status1)
            2 -> ContextCompat.getDrawable(context, R.drawable.ic_status2)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_status3)
        }
        // ImageSpan draws the drawable at its bounds, so it is sized here to a 20 dp square.
        tagDrawable?.setBounds(
            0,
            0,
            DisplayUtils.dipToPx(20f),
            DisplayUtils.dipToPx(20f)
        )
        // The span covers only the first character, and ALIGN_BOTTOM lines the icon up with the
        // bottom of the text line.
        ssb.setSpan(tagDrawable?.let { ImageSpan(it, ImageSpan.ALIGN_BOTTOM) }, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.itemLayout.background = SlashDrawable()
        binding.statusText.setText(ssb)
        // The coupon amount is price minus discountPrice, formatted by ViewHelper.formatPrice; for
        // example 59.9 - 39.9 shows as the formatted 20 followed by 元券.
        binding.priceText.setText("${ViewHelper.formatPrice(sku.price - sku.discountPrice)}元券")
        binding.subtitleText.setText(ViewHelper.formatPrice(sku.discountPrice))
        binding.titleText.setText(ViewHelper.formatPrice(sku.price))

        // The listener captures the sku bound here, so rebinding the holder replaces it with the
        // new item.
        holder.itemView.setOnClickListener { v ->
            onSkuClick(sku, this, v)
        }
    }

    override fun getItemCount(): Int {
        return skus.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ProductItemBinding.inflate(inflater, parent, false)
        return SkuViewHolder(binding)
    }

    /**
     * Exposure is checked on every attach, but only while the lifecycle is resumed; cards attached
     * while paused are not reported until they attach again.
     */
    override fun onViewAttachedToWindow(holder: SkuViewHolder) {
        super.onViewAttachedToWindow(holder)
        val currentState = lifecycle?.currentState
        if (currentState != null && currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            holder.reportExposure(reportType)
        }
    }

    /**
     * Replaces the whole list and redraws every item; exposureTimes2 is kept as it is.
     */
    fun setSkus(skuList: List<Sku>) {
        skus.clear()
        skus.addAll(skuList)
        notifyDataSetChanged()
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /**
     * Statuses 0 to 2 open actionUrl through the matching ViewHelper method, and any other status
     * opens the detail screen by product id.
     */
    private fun onSkuClick(sku: Sku, adapter: SkuListAdapter, v: View) {
        when (sku.snapUpStatus) {
            0 -> ViewHelper.openLinkType0(adapter.context, sku.actionUrl)
            1 -> ViewHelper.openLinkType1(adapter.context, sku.actionUrl)
            2 -> ViewHelper.openLinkType2(adapter.context, sku.actionUrl)
            else -> SkuDetailActivity.launchWithId(adapter.context, sku.getProductId())
        }
    }
}
