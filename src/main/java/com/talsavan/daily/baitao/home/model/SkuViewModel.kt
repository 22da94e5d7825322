/*
 * Wraps SkuRepository for product screens: most methods pass a LiveData, a callback or a page
 * number to the repository, which fills in the result. Some streams belong to the repository and
 * are shared, such as the category list and the per-category page data. Others are created lazily
 * here and live as long as this ViewModel. The related-products page counter is held here, while
 * the page for category lists is read back from the category LiveData itself.
 */
package com.talsavan.daily.baitao.home.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.CountdownInfo
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.SnapCode
import com.talsavan.daily.baitao.entity.SnapUp
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.DateUtils

class SkuViewModel : ViewModel() {


    val skuList = SkuRepository.categories
    //具体分类时候使用
    fun getCategorySkus(categoryId :String): MediatorLiveData<Pair<MutableList<Sku>, Int>> {
        return SkuRepository.getCategoryLiveData(categoryId)
    }
    /**
     * Forcing the flag on also saves it, so later calls keep returning true even after the record
     * time has expired.
     */
    fun shouldShowPrompt():Boolean{
        var needPrompt = AppSettings.isRecordCashEnabled()
        val recordTi  = AppSettings.getRecordTime()
        // 记录时间未过期时强制开启提示
        if (recordTi >0 && !DateUtils.isExpired(recordTi)) {
            needPrompt = true
            AppSettings.setRecordCashEnabled(true)
        }
        return needPrompt
    }
    // promotion 商品  用的一组商品
    val promotionSkus: MutableLiveData<List<Sku>?> by lazy { MutableLiveData() }
    //相关商品数据
    val relationSkus: MutableLiveData<MutableList<Sku>> by lazy { MutableLiveData() }
    //相关商品的 page
    private var page: Int = 1

    fun loadPromotionSkus(categoryId :String){
        SkuRepository.loadCategoryList(promotionSkus,categoryId)
    }

    fun loadRelationSkus(skuId: String, refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            ++page
        }
        SkuRepository.loadRelatedSkus(relationSkus, skuId, page)
    }


    fun addSkuCallback(callback: (Sku) -> Unit) {
        // Null products are dropped, so the callback runs only when the repository supplies a
        // product.
        SkuRepository.getRecentlyTodayRecommendSku { it?.let(callback) }
    }

    fun loadCategorySkus(categoryId :String,refresh: Boolean) {
        val categoryLiveData = getCategorySkus(categoryId)
        // The page is the second value of the stored pair, for example 3, which is passed through
        // unchanged unless refresh forces page 1. Page 1 is also used before any data exists.
        val curPage = categoryLiveData.value?.second ?: 1
        SkuRepository.loadCategoryPage(
            categoryLiveData, categoryId,
            if (refresh) 1 else curPage
        )
    }

    fun getCurrentSku(): Sku? {
        return SkuRepository.popRecentSku()
    }

    //商品详情
    val skuDetail: MediatorLiveData<Sku?> by lazy {
        MediatorLiveData<Sku?>().apply {
            // Whenever the login state emits, the product currently shown is fetched again. This
            // only happens while skuDetail has an active observer.
            addSource(LoginRepository.loggedInLiveData) {
                // Relogin
                val curSku = value
                if (curSku != null) {
                    loadSkuDetail(curSku.getProductId())
                }
            }
        }
    }

    fun loadSkuDetail(skuId: String) {
        SkuRepository.loadSku(skuDetail, skuId)
    }

    fun loadSnapUps(skuId: String, page: Int, callback: (List<SnapUp>) -> Unit) {
        SkuRepository.loadSnapUps(skuId, page, callback)
    }
    // 分类数量不足时重新加载
    fun ensureSkusLoaded() {
        val size = skuList.value?.size ?: 0
        // A size no larger than the defaults means that only the defaults, or nothing, are
        // present. For example, with 3 defaults a list of 3 reloads, while a list of 4 does not.
        if (size <= SkuRepository.defaultCategories.size) {
            SkuRepository.loadCategories()
        }
    }

    val broadcast: MutableLiveData<CountdownInfo?> by lazy { MutableLiveData() }
    fun loadBroadcast(id : String?){
        // The result arrives in broadcast, not as a return value.
        SkuRepository.loadBroadcast(broadcast,id)
    }

    val snapSku: MutableLiveData<SnapCode?> by lazy { MutableLiveData() }
    fun loadSnapSku(productId: String, skuId: String, pid: String) {
        // The fetched code is published to snapSku for observers.
        SkuRepository.fetchSnapCode(snapSku, productId, skuId, pid)
    }
    fun toggleCollect(skuId: String, collect: Boolean,callback: (Boolean) -> Unit){
        SkuRepository.updateFavorite(skuId,collect,callback)
    }
}
