/*
 * Loads the hot keywords, products by type and discount search results through ApiClient for a
 * deal screen, and publishes each into its own LiveData. A failure publishes null and a null body
 * is ignored. Only loadItemsByType changes the page, setting it from the server's nextPageIndex.
 */
package com.talsavan.daily.baitao.savebuy.sale

import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ResponseCallback

class DealRepository {

    val topItems = MutableLiveData<List<Sku>?>()

    val categories = MutableLiveData<Array<String>?>()

    /**
     * Starts at 1, and its setter only assigns the value.
     */
    private var _page = 1
        set(value) {
            field = value
        }

    val secondaryItems = MutableLiveData<List<Sku>?>()

    fun loadCategories() {
        val call = ApiClient.service().getHotKeywords()
        ApiClient.enqueue(call, object : ResponseCallback<Array<String>> {
            override fun onFailure(t: Throwable?, netError: Boolean) {
                categories.value = null
            }

            override fun onSuccess(body: Array<String>?) {
                body ?: return
                categories.value = body
            }
        })
    }

    fun setPage(p: Int) {
        _page = p
    }

    val page: Int
        get() = _page

    fun loadItemsByType(type: String, page: Int, pageSize: Int) {
        val call = ApiClient.service().getProductsByType(type, page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<Sku>> {
            override fun onFailure(t: Throwable?, netError: Boolean) {
                topItems.value = null
            }

            override fun onSuccess(body: PagedList<Sku>?) {
                body ?: return
                // The page comes from the response instead of being counted up locally:
                // nextPageIndex 3 makes page 3.
                setPage(body.nextPageIndex)
                topItems.value = body.items
            }
        })
    }

    /**
     * Search results leave page unchanged, so the caller keeps track of search paging itself.
     */
    fun searchItems(keyWord: String, shopType: Int, page: Int, pageSize: Int) {
        val call = ApiClient.service().getDiscountProducts(shopType, keyWord, page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<List<Sku>> {
            override fun onFailure(t: Throwable?, netError: Boolean) {
                secondaryItems.value = null
            }

            override fun onSuccess(body: List<Sku>?) {
                body ?: return
                secondaryItems.value = body
            }
        })
    }
}
