/*
 * Shows product cards in a RecyclerView. Each card is one quarter of the screen width after 30dp
 * is taken off. updateProducts replaces the whole list and redraws every card. A tap logs an
 * analytics event with the product id, name, category and position, then opens the product detail
 * screen. The categoryId given to the constructor is only used in that event.
 */
package com.talsavan.daily.baitao.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.binding.ShapeImageTextBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.CommonUtils
import com.talsavan.daily.baitao.util.DisplayUtils

class ProductAdapter(private val context: Context, private val categoryId: String) :
    RecyclerView.Adapter<ProductAdapter.ProductHolder?>() {
    /**
     * Filled only through updateProducts; a null entry throws when it is bound or tapped.
     */
    private val products: MutableList<Sku?>
    private val inflater: LayoutInflater

    init {
        this.products = ArrayList<Sku?>()
        this.inflater = LayoutInflater.from(context)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val binding = ShapeImageTextBinding.inflate(inflater, parent, false)
        return ProductHolder(binding)
    }

    public override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        // Loads the photo with a placeholder and shows the snap-up price formatted by CommonUtils.
        val sku: Sku = products.get(position)!!
        ImageLoader.loadWithPlaceholder(
            holder.binding.shapeImage,
            sku.productPhotoUrl,
            R.drawable.ic_placeholder
        )
        holder.binding.captionText.setText(
            context.getString(
                R.string.home_category_product_snap_up_price,
                CommonUtils.formatPrice(sku.snapUpPrice)
            )
        )
    }

    public override fun getItemCount(): Int {
        return products.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateProducts(list: List<Sku?>?) {
        if (list != null) {
            products.clear()
            products.addAll(list)
            notifyDataSetChanged()
        }
    }

    inner class ProductHolder(val binding: ShapeImageTextBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)

            // The width is fixed once, when the holder is created. For example, a 1080px screen
            // where dipToPx(30f) gives 90 gives (1080 - 90) / 4 = 247px.
            val screenWidth = context.getResources().getDisplayMetrics().widthPixels
            val contentWidth = screenWidth - DisplayUtils.dipToPx(30f)
            val width = contentWidth / 4

            val params = RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT)
            itemView.setLayoutParams(params)
        }

        public override fun onClick(v: View) {
            // The position can be NO_POSITION while the adapter is changing; the tap is then
            // ignored and nothing is logged or opened.
            val position = getBindingAdapterPosition()
            if (position != RecyclerView.NO_POSITION) {
                val sku = products.get(position)!!
                AnalyticsTracker.logEvent(
                    "sku_pro_click", mapOf(
                        "productId" to sku.getProductId(),
                        "productName" to sku.productName,
                        "category" to categoryId,
                        "position" to position)
                )
                SkuDetailActivity.launchWithId(context, sku.getProductId())
            }
        }
    }
}
