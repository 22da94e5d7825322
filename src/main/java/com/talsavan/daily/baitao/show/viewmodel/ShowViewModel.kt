/*
 * Gives the UI one ShowRepository per ViewModel instance, so its LiveData and page indexes survive
 * configuration changes. It exposes the repository's LiveData and forwards each load call. The
 * only logic it adds is the choice between the two search sources.
 */
package com.talsavan.daily.baitao.show.viewmodel

import androidx.lifecycle.ViewModel

class ShowViewModel : ViewModel() {

    private val repository = ShowRepository()

    val featuredItems = repository.featuredItems
    val latestItems = repository.latestItems

    /**
     * A getter reads through on every access, because the repository field changes after each
     * featured load; a plain initializer would freeze the starting 1.
     */
    val firstPageTotal
        get() = repository.firstPageTotal
    val secondPageTotal
        get() = repository.secondPageTotal
    val searchItems = repository.searchItems
    val orders = repository.orders
    val userOrders = repository.userOrders
    val userInfo = repository.userInfo


    fun loadUserOrders(userId: Long, page: Int, pageSize: Int) =
        repository.loadUserOrders(userId, page, pageSize)

    fun loadOrders(userId: Long, page: Int, pageSize: Int) =
        repository.loadOrders(userId, page, pageSize)

    fun loadFeaturedItems(page: Int, pageSize: Int) = repository.loadFeaturedItems(page, pageSize)
    fun loadLatestItems(page: Int, pageSize: Int) = repository.loadLatestItems(page, pageSize)

    /**
     * Only true selects the matched source, which ignores userId; false and null both load the
     * given user's items.
     */
    fun loadSearchItems(userId: Long, page: Int, pageSize: Int, onlyMatched: Boolean?) {
        if (onlyMatched == true) {
            repository.loadMatchedItems(page, pageSize)
        } else {
            repository.loadSearchItems(userId, page, pageSize)
        }
    }

    fun loadUserInfo(userId:Long) = repository.loadUserInfo(userId)
}
