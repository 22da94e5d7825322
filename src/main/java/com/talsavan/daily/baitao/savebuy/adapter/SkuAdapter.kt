/*
 * Shows Sku items as product cards and reports each card's exposure to analytics. Callers fill the
 * list with setSkus or addSkus, and onBindViewHolder draws the status tag, name, coupon and prices
 * and routes clicks by snapUpStatus. When a holder is attached while the lifecycle given to
 * setLifecycle is at least RESUMED, trackExposure logs an event with the card's row and column.
 * Without setLifecycle, no exposure is sent.
 */
package com.talsavan.daily.baitao.savebuy.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.binding.SkuItemBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewExposureTracker
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.view.SlashDrawable

class SkuAdapter(private val context: Context) : RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {

  private val skus = ArrayList<Sku>()
  private var lifecycle: Lifecycle? = null
  /**
   * Time of the last exposure in milliseconds, keyed by adapter position and read by
   * trackExposure. setSkus does not clear it, so a position tracked under a second ago is still
   * skipped after the list is replaced.
   */
  private val clickTimes = LinkedHashMap<Int, Long>()
  private var categoryId: String? = null

  fun setCategoryId(categoryId: String?) {
    this.categoryId = categoryId
  }

  fun setSkus(skus: List<Sku>) {
    this.skus.clear()
    this.skus.addAll(skus)
    notifyDataSetChanged()
  }

  /**
   * Only the new range is notified, so shown items keep their positions. For example, 3 existing
   * and 4 new items give start 3 and count 4.
   */
  fun addSkus(skus: List<Sku>) {
    val start = this.skus.size
    this.skus.addAll(skus)
    notifyItemRangeInserted(start, this.skus.size - start)
  }

  fun setLifecycle(lifecycle: Lifecycle) {
    this.lifecycle = lifecycle
  }

  override fun getItemCount(): Int {
    return skus.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
    val binding = SkuItemBinding.inflate(LayoutInflater.from(context), parent, false)
    return SkuViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
    val sku = skus[position]
    val binding = holder.binding
    ImageLoader.loadPlaceholder(binding.ivProduct, sku.productPhotoUrl, R.drawable.icon_sku_placeholder)
    val spannableStringBuilder = SpannableStringBuilder()
    // The two leading spaces give the tag image a character to cover. The span below runs from
    // index 0 to 1 and replaces the first space, and the second space separates the tag from the
    // name.
    spannableStringBuilder.append("  " + sku.productName)
    // Statuses 0, 1 and 2 each pick their own tag, and any other value gets the snap-up tag. The
    // click listener below uses the same mapping.
    val span = when (sku.snapUpStatus) {
      0 -> ContextCompat.getDrawable(context, R.drawable.icon_tag_pending)
      1 -> ContextCompat.getDrawable(context, R.drawable.icon_tag_receive)
      2 -> ContextCompat.getDrawable(context, R.drawable.icon_tag_order)
      else -> ContextCompat.getDrawable(context, R.drawable.icon_tag_snap)
    }
    span?.setBounds(0, 0, DisplayUtils.dipToPx(20f), DisplayUtils.dipToPx(20f))
    // If no drawable was found, no span is set and the first space stays as plain text.
    spannableStringBuilder.setSpan((if (span == null) null else ImageSpan(span)), 0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    binding.priceSlash.background = SlashDrawable()
    binding.tvName.text = spannableStringBuilder
    // The coupon is the gap between the list price and the discounted price: price 30 with
    // discountPrice 25 gives a 5 元券 label.
    binding.tvCoupon.text = ViewHelper.formatPrice(sku.price - sku.discountPrice) + "元券"
    binding.tvDiscountPrice.text = ViewHelper.formatPrice(sku.discountPrice)
    binding.tvPrice.text = ViewHelper.formatPrice(sku.price)
    holder.itemView.setOnClickListener {
      when (sku.snapUpStatus) {
        0 -> ViewHelper.openPendingPage(context, sku.actionUrl)
        1 -> ViewHelper.openCouponPage(context, sku.actionUrl)
        2 -> ViewHelper.openOrderPage(context, sku.actionUrl)
        else -> SkuDetailActivity.launchWithId(context, sku.getProductId())
      }
    }
  }

  inner class SkuViewHolder(val binding: SkuItemBinding) : RecyclerView.ViewHolder(binding.root) {
    // 同一位置1秒内不重复上报曝光
    fun trackExposure() {
      val position = bindingAdapterPosition
      if (position != RecyclerView.NO_POSITION) {
        if (System.currentTimeMillis() - (clickTimes[position] ?: 0L) < 1000L) {
          return
        }
      }
      // The callback waits 500 ms and then checks that the window is still shown and the holder
      // still bound. A card unbound or a page hidden in that time sends nothing.
      ViewExposureTracker().trackExposure(itemView) {
        ThreadUtils.getMainHandler().postDelayed({
          val rootView: View? = itemView.rootView
          if (rootView != null && rootView.visibility == View.VISIBLE && rootView.isShown()) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
              return@postDelayed
            }
            val layoutManager = itemView.getLayoutParams()
            if (layoutManager is StaggeredGridLayoutManager.LayoutParams) {
              // Columns count from 1 via spanIndex, and the row assumes two cards per row. For
              // example, position 5 with spanIndex 1 gives column 2, row 3.
              val column = layoutManager.spanIndex + 1
              val row = (position / 2) + 1
              val sku = skus[position]
              val skuInfo: MutableMap<String, Any?> = mutableMapOf()
              skuInfo.put("productId", sku.getProductId())
              skuInfo.put("productName", sku.productName)
              skuInfo.put("position", position)
              skuInfo.put("column", column)
              val categoryId = this@SkuAdapter.categoryId
              skuInfo.put("row", row)
              if (categoryId != null) {
                skuInfo.put("categoryId", categoryId)
              }
              AnalyticsTracker.logEvent("sa_type_click_" + categoryId, skuInfo.toMap())
            }
          }
        }, 500)
      }
      // The time is stored when tracking starts, not when the delayed event is logged.
      clickTimes.put(position, System.currentTimeMillis())
    }
  }

  override fun onViewAttachedToWindow(holder: SkuViewHolder) {
    super.onViewAttachedToWindow(holder)
    // A null lifecycle or a state below RESUMED skips tracking, so cards attached while the page
    // is paused are not reported.
    if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
      holder.trackExposure()
    }
  }
}
