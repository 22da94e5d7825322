/*
 * Fetches paged lists of show items, reward orders and one user profile through ApiClient, and
 * publishes each result into a MutableLiveData that the UI observes. Each load method builds a
 * call, enqueues it with a ResponseCallback, and on success with non-null data writes the page's
 * items. Featured and latest loads also store nextPageIndex into firstPageTotal and
 * secondPageTotal. On failure the list LiveData is set to null, while user info gets a placeholder
 * object. Because every result is assigned through value, LiveData requires these callbacks to
 * arrive on the main thread.
 */
package com.talsavan.daily.baitao.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.QueryUsersInfo
import com.talsavan.daily.baitao.entity.RewardOrderInfo
import com.talsavan.daily.baitao.entity.ShowOrderInfo
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ResponseCallback

class ShowRepository {

    /**
     * Written only by loadFeaturedItems; null means the last featured request failed.
     */
    val featuredItems = MutableLiveData<List<ShowOrderInfo>>()
    val latestItems = MutableLiveData<List<ShowOrderInfo>>()
    /**
     * Holds nextPageIndex from the last successful featured load; starts at 1 and keeps its old
     * value on failure or null data.
     */
    var firstPageTotal = 1
    /**
     * Same as firstPageTotal, but for loadLatestItems.
     */
    var secondPageTotal = 1
    /**
     * Shared by loadSearchItems and loadMatchedItems, so whichever response arrives last decides
     * what observers see.
     */
    val searchItems = MutableLiveData<List<ShowOrderInfo>>()

    val orders = MutableLiveData<List<RewardOrderInfo>>()
    val userOrders = MutableLiveData<List<RewardOrderInfo>>()
    val userInfo = MutableLiveData<QueryUsersInfo>()

    /**
     * Loads one page of the user's orders via getSnapUpInfo into userOrders.
     */
    fun loadUserOrders(userId: Long, page: Int, pageSize: Int) {

        val call = ApiClient.service().getSnapUpInfo(userId, page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<RewardOrderInfo>> {
            override fun onSuccess(data: PagedList<RewardOrderInfo>?) {
                // A successful call with null data returns without touching userOrders, so
                // observers keep the previous list and get no callback.
                val value = data ?: return
                userOrders.value = value.items
            }

            override fun onFailure(e: Throwable?, silent: Boolean) {
                // Null tells observers the request failed; the silent flag is ignored.
                userOrders.value = null
            }
        })
    }

    /**
     * Same flow as loadUserOrders, but through getMyPrizes and into orders.
     */
    fun loadOrders(userId: Long, page: Int, pageSize: Int) {
        val call = ApiClient.service().getMyPrizes(userId, page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<RewardOrderInfo>> {
            override fun onSuccess(data: PagedList<RewardOrderInfo>?) {
                val value = data ?: return
                orders.value = value.items
            }

            override fun onFailure(e: Throwable?, silent: Boolean) {
                orders.value = null
            }
        })
    }

    fun loadFeaturedItems(page: Int, pageSize: Int) {

        val call = ApiClient.service().getHotSnapUps(page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<ShowOrderInfo>> {
            override fun onSuccess(data: PagedList<ShowOrderInfo>?) {
                val value = data ?: return
                // Set before featuredItems.value because setValue notifies active observers at
                // once, and an observer reading firstPageTotal there must already see the new
                // index.
                firstPageTotal = value.nextPageIndex
                featuredItems.value = value.items
            }

            override fun onFailure(e: Throwable?, silent: Boolean) {
                featuredItems.value = null
            }
        })
    }

    fun loadLatestItems(page: Int, pageSize: Int) {

        val call = ApiClient.service().getNewSnapUps(page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<ShowOrderInfo>> {
            override fun onSuccess(data: PagedList<ShowOrderInfo>?) {
                val value = data ?: return
                // Updated before latestItems for the same reason as firstPageTotal.
                secondPageTotal = value.nextPageIndex
                latestItems.value = value.items
            }

            override fun onFailure(e: Throwable?, silent: Boolean) {
                latestItems.value = null
            }
        })
    }

    fun loadSearchItems(userId: Long, page: Int, pageSize: Int) {

        val call = ApiClient.service().getUserShares(userId, page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<ShowOrderInfo>> {
            override fun onSuccess(data: PagedList<ShowOrderInfo>?) {
                val value = data ?: return
                searchItems.value = value.items
            }

            override fun onFailure(e: Throwable?, silent: Boolean) {
                searchItems.value = null
            }
        })
    }

    /**
     * Takes no userId and fills the same searchItems as loadSearchItems.
     */
    fun loadMatchedItems(page: Int, pageSize: Int) {

        val call = ApiClient.service().getShareOrders(page, pageSize)
        ApiClient.enqueue(call, object : ResponseCallback<PagedList<ShowOrderInfo>> {
            override fun onSuccess(data: PagedList<ShowOrderInfo>?) {
                val value = data ?: return
                searchItems.value = value.items
            }

            override fun onFailure(e: Throwable?, silent: Boolean) {
                searchItems.value = null
            }
        })
    }

    fun loadUserInfo(userId: Long) {
        val call = ApiClient.service().getUser(userId)
        ApiClient.enqueue(call, object : ResponseCallback<QueryUsersInfo> {
            override fun onSuccess(data: QueryUsersInfo?) {
                val value = data ?: return
                userInfo.value = value
            }

            override fun onFailure(e: Throwable?, silent: Boolean) {
                // On failure observers receive a fixed placeholder with id 0 instead of null, so
                // userInfo is non-null after any finished request.
                userInfo.value = QueryUsersInfo(
                    0L,
                    "名字",
                    "",
                    "",
                    "",
                    false,
                    0,
                    0,
                    "北京海淀",
                    "",
                    0,
                    0,
                )
            }
        })
    }
}
