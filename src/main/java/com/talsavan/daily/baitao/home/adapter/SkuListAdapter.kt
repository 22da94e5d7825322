/*
 * Shows the product cards of a two-column staggered grid, replaces them through a diff, reports
 * card exposure to analytics and opens the product detail page on click. A card is checked for
 * exposure when it is attached while the given lifecycle is at least resumed. That check is
 * throttled per position and handed to an exposure tracker, whose callback posts a report 500 ms
 * later that is logged only if the card is still shown. A click remembers its position so that a
 * later updateSku with the same product id can replace that one card in place.
 */
package com.talsavan.daily.baitao.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.ItemCardBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewExposureTracker
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.AppSettings

class SkuListAdapter(private val context: Context) : RecyclerView.Adapter<SkuListAdapter.SkuListViewHolder>() {

    /**
     * Stays null until setLifecycle is called. While it is null, no exposure checks run on attach.
     */
    private var lifecycle: Lifecycle? = null
    private val skus: MutableList<Sku> = mutableListOf()
    private val inflater = LayoutInflater.from(context)
    /**
     * Position of the last clicked card, -1 until the first click. updateSku only ever looks at
     * this slot.
     */
    private var selectedPosition: Int = -1
    /**
     * Maps each adapter position to the time of its last exposure check. It is used to skip repeat
     * checks within one second.
     */
    private val clickTimes: MutableMap<Int, Long> = mutableMapOf()
    private var categoryId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuListViewHolder {
        return SkuListViewHolder(ItemCardBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: SkuListViewHolder, position: Int) {
        holder.bind(skus[position])
    }

    override fun getItemCount() = skus.size

    override fun onViewAttachedToWindow(holder: SkuListViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
            holder.checkExposure()
        }
    }

    fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    fun setSkus(list: List<Sku>) {
        // The diff has to be computed while skus still holds the old items, because the callback
        // reads this same mutable list as its old side. Clearing it first would compare against
        // the wrong contents.
        val delegate = ProductDiffCallback(skus, list)
        val result = DiffUtil.calculateDiff(delegate)
        skus.clear()
        skus.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    fun updateSku(sku: Sku) {
        // Does nothing if no card has been clicked yet, if the stored position is out of range, or
        // if the card there now has another product id, as can happen after setSkus has reordered
        // the list.
        selectedPosition.takeIf { it >= 0 && it < skus.size }?.also {
            if (skus[it].getProductId() == sku.getProductId()) {
                skus[it] = sku
                notifyItemChanged(it)
            }
        }
    }

    inner class SkuListViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun checkExposure() {
            val position = bindingAdapterPosition
            position.takeIf {
                // NO_POSITION covers a holder that is no longer bound. A missing entry counts as
                // time 0, so the first check for a position always passes.
                it != RecyclerView.NO_POSITION && System.currentTimeMillis() - (clickTimes[it] ?: 0) >= 1 * 1000
            } ?: return
            ViewExposureTracker().trackExposure(itemView) {
                postExposureCheck()
            }
            // Recorded after the view is handed to the tracker, so a repeat attach of the same
            // position within 1000 ms returns early.
            clickTimes[position] = System.currentTimeMillis()
        }

        private fun reportExposure() {
            val itemRoot = itemView.rootView
            // Runs after the delay, so it checks again that the window's root view is still shown
            // before logging.
            if (itemRoot != null && itemRoot.getVisibility() == View.VISIBLE && itemRoot.isShown()) {
                val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
                // 获取列位置（双列布局）
                val layoutParams = itemView.layoutParams
                // Cards whose layout params are not from a staggered grid are never reported.
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val column = layoutParams.spanIndex
                    val sku = skus[position]
                    // The column is the span index plus one, and the row assumes two cards per
                    // row. For example, position 5 in span 1 gives column 2, row 3.
                    val eventParams = mutableMapOf<String, Any?>(
                        "productId" to sku.getProductId(),
                        "productName" to sku.productName,
                        "position" to position,
                        "column" to column + 1,
                        "row" to position / 2 + 1
                    )
                    // categoryId is added only when a non-null value was set through
                    // setCategoryId.
                    categoryId?.run {
                        eventParams["categoryId"] = this
                    }
                    AnalyticsTracker.logEvent(
                        "product_list_exposure",
                        eventParams.toMap()
                    )
                }
            }
        }

        private fun postExposureCheck() {
            // 延迟检查曝光状态
            ThreadUtils.getMainHandler().postDelayed({
                reportExposure()
            }, 500)
        }

        fun bind(sku: Sku) {
            binding.run {
                // Every field is set on each bind, and sold count falls back to empty text, so a
                // recycled card keeps nothing from its previous product.
                priceView.text = sku.productName
                dateView.text = sku.snapUpPriceText
                // 显示销量
                titleView.text = if (sku.sellCount > 0) context.getString(R.string.sold_count, sku.sellCount) else ""
                // 按封面宽度加载图片
                ImageLoader.loadResized(
                    coverImage,
                    sku.productPhotoUrl,
                    coverImage.width,
                    Int.MIN_VALUE,
                    R.drawable.default_product_image
                )
                // Label priority: the fans tag wins unless the stored setting is true, then
                // source4, then the default. Each branch sets text, colour and background
                // together.
                if (sku.hasWechatFansTag && !AppSettings.getBoolean("action_sku_wechat_fans_payed")) {
                    countView.setText(R.string.join_by_wx_fans)
                    countView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    countView.setBackgroundResource(R.drawable.tv_bg_wx_fans)
                } else if (sku.source4) {
                    countView.setText(R.string.join_by_complaint)
                    countView.setTextColor(ContextCompat.getColor(context, R.color.color_ffe000))
                    countView.setBackgroundResource(R.drawable.tv_bg_complaint)
                } else {
                    countView.setText(R.string.join_group)
                    countView.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                    countView.setBackgroundResource(R.drawable.tv_bg_discount)
                }
                // Unknown statuses hide the marker, which also clears a marker left over on a
                // recycled card.
                when (sku.snapUpStatus) {
                    1 -> {
                        markerView.visibility = View.VISIBLE
                        markerView.setImageResource(R.drawable.tag_pending_grouping)
                    }

                    2 -> {
                        markerView.visibility = View.VISIBLE
                        markerView.setImageResource(R.drawable.sold_out)
                    }

                    else -> {
                        markerView.visibility = View.GONE
                    }
                }
            }
        }

        override fun onClick(view: View) {
            // bindingAdapterPosition is -1 (NO_POSITION) for a holder that is being removed, so
            // such clicks do nothing.
            bindingAdapterPosition.takeIf { it > -1 }?.also {
                // Stored so that a later updateSku call can refresh this card in place.
                selectedPosition = it
                SkuDetailActivity.launchWithSku(context, skus[it])
                AnalyticsTracker.logEvent("pr_to_click_prod_detail", skus[it].toProductMap())
                if (context is MainActivity) {
                    context.skuOpened = true
                }
            }
        }
    }
}
