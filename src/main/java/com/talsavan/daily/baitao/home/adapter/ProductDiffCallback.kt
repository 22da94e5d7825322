/*
 * Lets DiffUtil compare two product lists. Items at two positions count as the same product when
 * their product ids match. Their contents count as unchanged when the two Sku objects are equal. A
 * null entry in either list throws when it is compared.
 */
package com.talsavan.daily.baitao.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talsavan.daily.baitao.entity.Sku

class ProductDiffCallback(
    private val oldList: List<Sku?>,
    private val newList: List<Sku?>
) : DiffUtil.Callback() {
    public override fun getOldListSize(): Int {
        return oldList.size
    }

    public override fun getNewListSize(): Int {
        return newList.size
    }

    public override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.get(oldItemPosition)!!.getProductId() == newList.get(newItemPosition)!!.getProductId()
    }

    public override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses ==, which calls Sku's equals, so what counts as a content change depends on how Sku
        // defines equality.
        return oldList.get(oldItemPosition) == newList.get(newItemPosition)
    }
}
