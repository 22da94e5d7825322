/*
 * A ViewModel that owns one DealRepository and passes every call on to it, so the repository's
 * LiveData lives as long as the ViewModel does. The load methods start requests whose results
 * arrive later on the LiveData returned by the getters, and getPage shows the page set by the last
 * successful loadItemsByType.
 */
package com.talsavan.daily.baitao.savebuy.sale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talsavan.daily.baitao.entity.Sku

class DealViewModel : ViewModel() {

    private val repository: DealRepository = DealRepository()

    fun loadCategories() {
        repository.loadCategories()
    }

    /**
     * Returns the repository's mutable LiveData itself, not a read-only view of it.
     */
    fun getCategories(): MutableLiveData<Array<String>?> {
        return repository.categories
    }

    fun loadItemsByType(type: String, page: Int, pageSize: Int) {
        repository.loadItemsByType(type, page, pageSize)
    }

    fun getTopItems(): MutableLiveData<List<Sku>?> {
        return repository.topItems
    }

    fun getPage(): Int {
        return repository.page
    }

    fun searchItems(keyWord: String, shopType: Int, page: Int, pageSize: Int) {
        repository.searchItems(keyWord, shopType, page, pageSize)
    }

    fun getSecondaryItems(): MutableLiveData<List<Sku>?> {
        return repository.secondaryItems
    }
}
