/*
 * Shows a single price row for one product: name, discounted price, struck-through original price,
 * group-buy validity period and cover image. The row count is fixed at 1, so when the product is
 * null the row still appears, with its views left as inflated.
 */
package com.talsavan.daily.baitao.home.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.SkuPriceItemBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.http.ImageLoader

/**
 * SKU价格信息适配器
 * 用于显示商品的价格信息，包括：
 * - 商品名称
 * - 优惠价格
 * - 原价（带删除线）
 * - 拼团有效期
 * - 商品图片
 */
class SkuPriceAdapter(private val context: Context, private val sku: Sku?) :
    RecyclerView.Adapter<SkuPriceAdapter.SkuPriceViewHolder>() {

    /**
     * 创建ViewHolder
     * @param parent 父容器
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuPriceViewHolder {
        return SkuPriceViewHolder(SkuPriceItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: SkuPriceViewHolder, position: Int) {
        // sku is fixed at construction, so the content can only change by creating a new adapter.
        sku?.also { sku ->
            holder.binding.run {
                // 设置商品名称
                titleView.text = sku.productName
                // 设置优惠价格
                snapUpPriceView.text = sku.snapUpPriceText
                // 设置原价
                originalPriceView.text = ViewHelper.formatPrice(sku.price)
                // 设置拼团有效期
                periodView.text = context.getString(R.string.group_buy_effective_days, sku.getPeriod())
                // 加载商品图片
                ImageLoader.load(coverImage, sku.productPhotoUrl, R.drawable.default_product_image)
            }
        }
    }

    inner class SkuPriceViewHolder(val binding: SkuPriceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // 设置原价文本添加删除线
            binding.originalPriceView.apply {
                // Set once per holder instead of on every bind. Combining with or keeps the view's
                // existing paint flags.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }
}
