/*
 * Owns one HomeSearchRepository and exposes its LiveData directly, so results outlive activity
 * recreation while the ViewModel lives. Its methods only forward to the repository.
 */
package com.talsavan.daily.baitao.home.search

import androidx.lifecycle.ViewModel

class HomeSearchViewModel : ViewModel() {
    private val repository = HomeSearchRepository()
    val suggestionsLiveData = repository.suggestionsLiveData
    val skuLiveData = repository.skuLiveData

    fun fetchSuggestions() {
        repository.fetchSuggestions()
    }

    fun searchSkus(name: String, page: Int, size: Int) {
        repository.searchSkus(name, page, size)
    }
}
