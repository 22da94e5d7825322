/*
 * Every call forwards to DealCache's primary items, so this entry and DealCache share one avatar
 * list and one page counter.
 */
package com.talsavan.daily.baitao.savebuy.manager

import androidx.lifecycle.LiveData
import com.talsavan.daily.baitao.entity.AvatarInfo
import com.talsavan.daily.baitao.savebuy.sale.DealCache

// 旧版省钱购头像列表入口，数据与分页都在 DealCache
object SaveBuyManager {
    @JvmField
    val instance = this

    fun getAvatars(): LiveData<List<AvatarInfo>?> = DealCache.primaryItems

    fun getPage(): Int = DealCache.getPrimaryPage()

    fun load(page: Int, count: Int) = DealCache.loadPrimaryItems(page, count)
}
