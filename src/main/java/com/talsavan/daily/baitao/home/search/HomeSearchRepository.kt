/*
 * Issues the two search requests through ApiClient and publishes their results into LiveData that
 * the ViewModel exposes unchanged. A successful response with null data leaves the previous value
 * in place. A failure posts null, which the activity treats as no suggestions, or as a result that
 * adds no items.
 */
package com.talsavan.daily.baitao.home.search

import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.HomeSearchSku
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ResponseCallback

class HomeSearchRepository {
    val suggestionsLiveData: MutableLiveData<List<String>> = MutableLiveData()
    val skuLiveData: MutableLiveData<List<HomeSearchSku>> = MutableLiveData()

    fun fetchSuggestions() {
        ApiClient.request(ApiClient.service.getSearchKeywords(), object : ResponseCallback<List<String>> {
            override fun onSuccess(data: List<String>?) {
                if (data != null) {
                    suggestionsLiveData.value = data
                }
            }

            override fun onFailure(t: Throwable?, isNetWorkError: Boolean) {
                suggestionsLiveData.value = null
            }
        })
    }

    /**
     * Arguments go straight to searchProducts: name is the keyword, current the page number and
     * size the page size.
     */
    fun searchSkus( name: String, current: Int, size: Int, ) {
        ApiClient.request(ApiClient.service.searchProducts( name, current, size), object : ResponseCallback<List<HomeSearchSku>> {
            override fun onSuccess(data: List<HomeSearchSku>?) {
                if (data != null) {
                    skuLiveData.value = data
                }
            }

            override fun onFailure(t: Throwable?, isNetWorkError: Boolean) {
                skuLiveData.value = null
            }
        })
    }
}
