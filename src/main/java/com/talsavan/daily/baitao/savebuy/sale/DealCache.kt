/*
 * Holds, for the whole process, the page counters and LiveData for four lists fetched through
 * ApiClient. Each load method queues a request with a callback. On success the callback moves the
 * matching page counter forward, or resets it to 1 when the result is empty, and then publishes
 * the list. On failure it publishes null, and a null body changes nothing. LiveData.value may only
 * be set on the main thread, so these callbacks must arrive there. startRefreshTimer starts a
 * repeating timer that reloads the type-4 list while auto refresh is enabled.
 */
package com.talsavan.daily.baitao.savebuy.sale

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.entity.AvatarInfo
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ResponseCallback

object DealCache {

    /**
     * Starts at 0, while the other counters start at 1; nothing in this object moves it forward,
     * it changes only through setTopPage.
     */
    private var topPage = 0
        set

    private var primaryPage = 1

    private var secondaryPage = 1

    private var typedPage = 1

    private var isAutoRefreshEnabled = false

    var retryCount = 0

    private var refreshTimer: CountDownTimer? = null

    /**
     * Observers get null here, the same value a failed load publishes.
     */
    fun clearPrimaryItems() {
        primaryItems.value = null
    }

    fun clearTopItems() {
        topItems.value = null
    }

    fun getPrimaryPage(): Int = primaryPage

    fun getSecondaryPage(): Int = secondaryPage

    fun getTopPage(): Int = topPage

    fun getTypedPage(): Int = typedPage

    fun isAutoRefreshEnabled(): Boolean = isAutoRefreshEnabled

    fun setPrimaryPage(page: Int) {
        this.primaryPage = page
    }

    fun setSecondaryPage(page: Int) {
        this.secondaryPage = page
    }

    fun setTopPage(page: Int) {
        this.topPage = page
    }

    fun setTypedPage(page: Int) {
        this.typedPage = page
    }

    fun setAutoRefreshEnabled(enabled: Boolean) {
        this.isAutoRefreshEnabled = enabled
    }

    fun loadPrimaryItems(page: Int, count: Int) {
        // The primary and secondary loads call the same endpoint and differ only in which counter
        // and LiveData their callback updates.
        val call = ApiClient.service().getRecommendUsers(page, count)
        ApiClient.enqueue(call, PrimaryItemsCallback())
    }

    fun loadSecondaryItems(page: Int, count: Int) {
        val call = ApiClient.service().getRecommendUsers(page, count)
        ApiClient.enqueue(call, SecondaryItemsCallback())
    }

    fun loadTypedItems(page: Int, type: Int) {
        // Type 4 results go to typedItems and move typedPage forward; any other type replaces
        // topItems and leaves every counter as it is.
        val call = ApiClient.service().getPromotionProductList(page, type)
        ApiClient.enqueue(call, TypedItemsCallback(type))
    }

    fun startRefreshTimer() {
        // The null check stops repeated calls from starting a second timer.
        if (refreshTimer == null) {
            refreshTimer = RefreshTimer()
            refreshTimer?.start()
        }
    }

    private class PrimaryItemsCallback : ResponseCallback<List<AvatarInfo>> {
        override fun onFailure(e: Throwable?, netError: Boolean) {
            primaryItems.value = null
        }

        override fun onSuccess(result: List<AvatarInfo>?) {
            if (result == null) {
                return
            }
            // The next page comes from primaryPage, not from the page passed to loadPrimaryItems:
            // page 3 with a non-empty result becomes 4, and an empty result resets it to 1 so the
            // next load starts again.
            setPrimaryPage(primaryPage + 1)
            if (result.isEmpty()) {
                setPrimaryPage(1)
            }
            primaryItems.value = result
        }
    }

    private class SecondaryItemsCallback : ResponseCallback<List<AvatarInfo>> {
        override fun onFailure(e: Throwable?, netError: Boolean) {
            secondaryItems.value = null
        }

        override fun onSuccess(result: List<AvatarInfo>?) {
            if (result == null) {
                return
            }
            // Same rule as the primary callback: a non-empty result moves secondaryPage forward by
            // one, and an empty one resets it to 1.
            setSecondaryPage(secondaryPage + 1)
            if (result.isEmpty()) {
                setSecondaryPage(1)
            }
            secondaryItems.value = result
        }
    }

    private class TypedItemsCallback(private val type: Int) : ResponseCallback<List<Sku>> {
        override fun onFailure(e: Throwable?, netError: Boolean) {
            // A type-4 failure clears typedItems; any other type clears topItems.
            when (type) {
                4 -> typedItems.value = null
                else -> topItems.value = null
            }
        }

        override fun onSuccess(result: List<Sku>?) {
            if (result == null) {
                return
            }
            // Type 4 is paged into typedItems; any other type replaces topItems
            when (type) {
                4 -> {
                    // Works like the other paged callbacks: typedPage 2 becomes 3, and an empty
                    // list resets it to 1.
                    setTypedPage(typedPage + 1)
                    if (result.isEmpty()) {
                        setTypedPage(1)
                    }
                    typedItems.value = result
                }
                else -> topItems.value = result
            }
        }
    }

    // Reloads the type-4 items every 10 seconds while auto refresh is enabled
    private class RefreshTimer : CountDownTimer(10_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // no-op
        }

        /**
         * Restarting the same timer in onFinish makes it repeat; it keeps running while auto
         * refresh is disabled, and only the load is skipped.
         */
        override fun onFinish() {
            if (isAutoRefreshEnabled) {
                loadTypedItems(typedPage, 4)
            }
            refreshTimer?.start()
        }
    }

    /**
     * Each list is nullable so that null can signal a failure or a clear to observers.
     */
    val topItems = MutableLiveData<List<Sku>?>()

    val typedItems = MutableLiveData<List<Sku>?>()

    val primaryItems = MutableLiveData<List<AvatarInfo>?>()

    val secondaryItems = MutableLiveData<List<AvatarInfo>?>()
}
