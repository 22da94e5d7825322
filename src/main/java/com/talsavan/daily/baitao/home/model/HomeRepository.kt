/*
 * Keeps app-wide home-screen banner and promotion product lists as LiveData that screens observe.
 * Each load method sends a request through ApiClient, and its callback publishes a non-null result
 * to the matching stream. Nothing is returned to the caller, so a screen sees the data only by
 * observing the field.
 */
package com.talsavan.daily.baitao.home.model

import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.BannerData
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ResponseCallback

object HomeRepository {
    /**
     * Being fields of a singleton object, both streams are shared by every observer, and a new
     * observer immediately receives the last loaded list.
     */
    val banners = MutableLiveData<List<BannerData>>()
    val skus = MutableLiveData<List<Sku>>()


    fun loadBanners() {
        ApiClient.enqueue(ApiClient.service.getBanners(), object : ResponseCallback<List<BannerData>> {
            override fun onSuccess(data: List<BannerData>?) {
                // A null result keeps the previous banners. Failures are ignored, so observers
                // simply get no new value.
                data?.apply {
                    banners.value = this
                }
            }
            override fun onFailure(error: Throwable?, silent: Boolean) {}
        })
    }

    fun loadPromotionSkus() {
        ApiClient.enqueue(ApiClient.service.getPromotionProducts("0"), object : ResponseCallback<List<Sku>> {
            override fun onSuccess(data: List<Sku>?) {
                // As with banners, a null body leaves the previous product list in place.
                data?.apply {
                    skus.value = this
                }
            }
            override fun onFailure(error: Throwable?, silent: Boolean) {}
        })
    }
}
