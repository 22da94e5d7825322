/*
 * Adapts a paged Sku response to a caller-supplied MutableLiveData<List<Sku>>. Failure, a null
 * page and a page whose items are null each post an empty list, so observers always get a non-null
 * list. Errors go to CallbackDefaults.onError.
 */
package com.talsavan.daily.baitao.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.CallbackDefaults
import com.talsavan.daily.baitao.http.ResponseCallback

class LiveListCallback(private val liveData: MutableLiveData<List<Sku>>) : ResponseCallback<PagedList<Sku>?> {

    override fun onFailure(e: Throwable?, flag: Boolean) {
        liveData.value = emptyList()
    }

    override fun onSuccess(page: PagedList<Sku>?) {
        if (page == null) {
            liveData.value = emptyList()
        } else {
            liveData.value = page.items.orEmpty()
        }
    }

    override fun onError(response: ApiResponse<PagedList<Sku>?>) {
        CallbackDefaults.onError(this, response)
    }
}
