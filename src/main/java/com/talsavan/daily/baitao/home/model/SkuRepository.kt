/*
 * Serves product data for the home and flash-sale screens by sending apiService requests and
 * handing results back, either through LiveData supplied by callers or through callbacks. It keeps
 * state shared across calls: the category list, a buffer of today's products with its page cursor
 * and loading flag, and a cache of per-category MediatorLiveData. popRecentSku takes items from
 * the front of the buffer and starts a refill when two or fewer remain.
 * getRecentlyTodayRecommendSku restarts the buffer from page 1. Each cached category LiveData
 * carries its list together with the next page number, and loads page 1 again when login state
 * changes.
 */
package com.talsavan.daily.baitao.home.model

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.analytics.EventReporter
import com.talsavan.daily.baitao.base.toRequestBody
import com.talsavan.daily.baitao.entity.Category
import com.talsavan.daily.baitao.entity.CountdownInfo
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.SnapCode
import com.talsavan.daily.baitao.entity.SnapUp
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.http.apiService
import com.talsavan.daily.baitao.http.requestWithResponse
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.show.viewmodel.TaskPopupManager
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.DateUtils
import com.talsavan.daily.baitao.util.Logger

object SkuRepository {

    /**
     * Fallback order used until loadCategories gets a server list.
     */
    val defaultCategories = listOf(Category.hot, Category.sale, Category.new)
    /**
     * Starts as a copy of the defaults; only a successful loadCategories with a non-null list
     * replaces it.
     */
    val categories: MutableLiveData<List<Category>> by lazy { MutableLiveData(defaultCategories.toList()) }
    /**
     * Page that the next loadHotList requests. It is set from nextPageIndex on success and reset
     * to 1 on failure or by getRecentlyTodayRecommendSku.
     */
    private var currentPage = 1
    /**
     * Stops popRecentSku from starting a second hot-list request while one is pending.
     */
    private var hotListLoading = false
    /**
     * First-in, first-out buffer drained by popRecentSku.
     */
    val recentSkus: MutableList<Sku> = ArrayList()

    /**
     * Fetches 20 items per page. Page 1 replaces the buffer and later pages append to it. The
     * callback gets true only if the buffer is non-empty after the merge; null data yields false
     * and leaves currentPage untouched.
     */
    private fun loadHotList(cb: ((Boolean) -> Unit)? = null) {
        hotListLoading = true
        apiService.getTodayProducts(currentPage, 20)
            .requestWithResponse(object : ResponseCallback<PagedList<Sku>?> {
                override fun onSuccess(data: PagedList<Sku>?) {
                    hotListLoading = false
                    if (data == null) {
                        cb?.invoke(false)
                    } else {
                        data.items?.let {
                            if (currentPage == 1) {
                                recentSkus.clear()
                            }
                            recentSkus.addAll(it)
                        }
                        // The page advances even when data has no items.
                        currentPage = data.nextPageIndex
                        cb?.invoke(recentSkus.isNotEmpty())
                    }
                }

                override fun onFailure(e: Throwable?, retry: Boolean) {
                    hotListLoading = false
                    cb?.invoke(false)
                    // The buffer is not cleared here, but the next successful page-1 load clears
                    // it.
                    currentPage = 1
                }
            })
    }

    /**
     * Builds hot and sale, then the server categories, then places new at index 3. A failure or a
     * null list leaves the current value unchanged.
     */
    fun loadCategories() {
        apiService.getCategories().requestWithResponse(object : ResponseCallback<List<Category>?> {
            override fun onSuccess(list: List<Category>?) {
                list?.let {
                    val result = ArrayList<Category>()
                    result.add(Category.hot)
                    result.add(Category.sale)
                    result.addAll(it)
                    // Server [A,B] gives [hot,sale,A,B], size 4, so new goes in at index 3:
                    // [hot,sale,A,new,B]. Server [A] gives size 3, so new is appended:
                    // [hot,sale,A,new]. Empty gives [hot,sale,new].
                    if (result.size > 3) {
                        result.add(3, Category.new)
                    } else {
                        result.add(Category.new)
                    }
                    categories.value = result
                }
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
            }
        })
    }

    /**
     * Mutates the list already held by liveData in place, then assigns it again so observers are
     * notified. Page 1 clears the list first. Missing items still republish the old list.
     */
    fun loadRelatedSkus(liveData: MutableLiveData<MutableList<Sku>>, skuId: String, page: Int) {
        apiService.getRelatedProducts(skuId, page, 20)
            .requestWithResponse(object : ResponseCallback<PagedList<Sku>?> {
                override fun onSuccess(data: PagedList<Sku>?) {
                    val old = liveData.value ?: ArrayList()
                    data?.items?.let {
                        if (page == 1) {
                            old.clear()
                        }
                        old.addAll(it)
                    }
                    liveData.value = old
                }

                override fun onFailure(e: Throwable?, retry: Boolean) {
                    // Republishes the current list, or an empty one, so observers still receive a
                    // value on failure.
                    liveData.value = liveData.value ?: ArrayList()
                }
            })
    }


    /**
     * The value pairs the accumulated list with the next page to request. Page 1 replaces the list
     * and later pages append to it.
     */
    fun loadCategoryPage(liveData: MutableLiveData<Pair<MutableList<Sku>, Int>>, categoryId: String, page: Int) {
        // Ids "0", "1" and "3" have their own endpoints; every other id goes to getProductsByCategory.
        val call = when (categoryId) {
            "0" -> apiService.getHotProducts(page, 20)
            "1" -> apiService.getNewProducts(page, 20)
            "3" -> apiService.getBargainKillProducts(page, 20)
            else -> apiService.getProductsByCategory(categoryId, page, 20)
        }
        call.requestWithResponse(object : ResponseCallback<PagedList<Sku>?> {
            override fun onSuccess(data: PagedList<Sku>?) {
                if (page == 1) {
                    val list = data?.items ?: ArrayList()
                    // A null response on page 1 publishes Pair(empty, 2), because the next page
                    // falls back to page + 1.
                    liveData.value = Pair(list, data?.nextPageIndex ?: page + 1)
                } else {
                    val old = liveData.value?.first ?: ArrayList()
                    data?.items?.let {
                        old.addAll(it)
                    }
                    liveData.value = Pair(old, data?.nextPageIndex ?: page + 1)
                }
            }

            override fun onFailure(e: Throwable?, retry: Boolean) {
                // Keeps the list and stores the requested page, so a failed page 2 gives Pair(old,
                // 2) and the same page is retried.
                liveData.value = Pair(liveData.value?.first ?: ArrayList(), page)
            }
        })
    }

    /**
     * The refill is checked before removal: with 3 items no load starts, with 2 it requests
     * currentPage. The load is asynchronous, so the returned item comes from the existing buffer,
     * and null is returned if the buffer is empty.
     */
    fun popRecentSku(): Sku? {
        val size = recentSkus.size
        if (size <= 2 && !hotListLoading) {
            loadHotList()
        }
        return if (recentSkus.isNotEmpty()) {
            recentSkus.removeAt(0)
        } else {
            null
        }
    }

    fun reloadCategories() {
        loadCategories()
    }

    /**
     * Keyed by category id; entries are removed only when prepareHotList clears the whole map.
     */
    private val categoryLiveDataMap = HashMap<String, MediatorLiveData<Pair<MutableList<Sku>, Int>>>()

    //商品列表
    fun getCategoryLiveData(categoryId: String): MediatorLiveData<Pair<MutableList<Sku>, Int>> =
        categoryLiveDataMap[categoryId] ?: MediatorLiveData<Pair<MutableList<Sku>, Int>>().apply {
            // MediatorLiveData watches its sources only while it has active observers. If
            // loggedInLiveData already holds a value, that first delivery also triggers a page-1
            // load, in addition to the load below.
            addSource(LoginRepository.loggedInLiveData) {
                // 登录态发生变化后，重新拉取商品列表
                loadCategoryPage(this, categoryId, 1)
            }
            // Cached before the request so that repeated calls reuse this instance while it loads.
            categoryLiveDataMap[categoryId] = this
            loadCategoryPage(this, categoryId, 1)
        }

    /**
     * Resets to page 1, so a successful load clears the buffer. cb is called only when data
     * exists, and never on failure or an empty result.
     */
    fun getRecentlyTodayRecommendSku(cb: (Sku?) -> Unit) {
        currentPage = 1
        loadHotList { hasData ->
            if (hasData) {
                cb(popRecentSku())
            }
        }
    }

    /**
     * 清空分类缓存，并预拉取首页热门列表
     */
    fun prepareHotList() {
        // LiveData instances handed out earlier are no longer returned. Later getCategoryLiveData
        // calls create new ones and load them again.
        categoryLiveDataMap.clear()
        // Id "0" goes to getHotProducts, which preloads the hot list.
        getCategoryLiveData("0")
        Logger.debug("home page hot list prepare")
    }

    /**
     * Requests up to 100 items on page 1. onSuccess stamps serverTime with whatever
     * detailTimestamp onError stored, or 0 if onError has not run for this callback object.
     */
    fun loadBroadcast(
        liveData: MutableLiveData<CountdownInfo?>,
        skuId: String?
    ) {
        apiService.getBroadcastProducts(skuId, 1, 100)
            .requestWithResponse(object : ResponseCallback<CountdownInfo?> {
                // Scoped to this one request's callback object.
                var detailTimestamp: Long = 0
                    private set

                override fun onError(response: ApiResponse<CountdownInfo?>?) {
                    super.onError(response)
                    detailTimestamp = response?.serverTime ?: 0
                    // Passes the server date to the task popup logic.
                    TaskPopupManager.getInstance().onTasksParsed(DateUtils.formatDate(detailTimestamp))

                }

                override fun onSuccess(info: CountdownInfo?) {
                    info?.let {
                        it.serverTime = detailTimestamp
                        // elapsedRealtime is monotonic and unaffected by wall-clock changes, so a
                        // countdown can be measured against it.
                        it.localElapsedTime = SystemClock.elapsedRealtime()
                        liveData.value = it
                    }
                }

                override fun onFailure(e: Throwable?, retry: Boolean) {

                }
            })
    }

    //抢购商品列表
    fun loadCategoryList(
        liveData: MutableLiveData<List<Sku>?>,
        categoryId: String
    ) {
        // Publishes the list as received, and null on failure.
        apiService.getPromotionProducts(categoryId)
            .requestWithResponse(object : ResponseCallback<List<Sku>?> {
                override fun onSuccess(list: List<Sku>?) {
                    liveData.value = list
                }

                override fun onFailure(e: Throwable?, retry: Boolean) {
                    liveData.value = null
                }
            })
    }

    //抢购详情
    fun loadSku(
        livedata: MutableLiveData<Sku?>,
        skuId: String
    ) {
        // Failure and a null body both publish null, so observers cannot tell them apart.
        apiService.getProductDetail(skuId)
            .requestWithResponse(object : ResponseCallback<Sku?> {
                override fun onFailure(e: Throwable?, retry: Boolean) {
                    livedata.value = null
                }

                override fun onSuccess(sku: Sku?) {
                    livedata.value = sku
                }
            })
    }

   //推荐商品
    fun loadSnapUps(skuId: String, page: Int, cb: ((List<SnapUp>) -> Unit)?) {
        // cb always gets a non-null list, empty on failure or when data or items is missing.
        apiService.getSnapUpProducts(skuId, page, 20)
            .requestWithResponse(object : ResponseCallback<PagedList<SnapUp>?> {
                override fun onFailure(e: Throwable?, retry: Boolean) {
                    cb?.invoke(emptyList())
                }

                override fun onSuccess(data: PagedList<SnapUp>?) {
                    if (data == null) {
                        cb?.invoke(emptyList())
                    } else {
                        cb?.invoke(data.items ?: emptyList())
                    }
                }
            })
    }

    //获取抢购码
    fun fetchSnapCode(
        liveData: MutableLiveData<SnapCode?>,
        productId: String,
        skuId: String,
        pid: String
    ) {
        // Sent as the request body under the key "pId".
        val param = mapOf("pId" to pid)
        apiService.showSnapUp(productId, skuId, param.toRequestBody())
            .requestWithResponse(object : ResponseCallback<SnapCode?> {
                override fun onError(response: ApiResponse<SnapCode?>?) {
                    super.onError(response)
                    response?.serverTime?.let {
                        val date = DateUtils.formatDate(it)
                        // A new server date stores that date and resets the daily count to 0.
                        if (!TextUtils.equals(date, AppSettings.getTodayBcDate())) {
                            AppSettings.setTodayBcDate(date)
                            AppSettings.setTodayBc(0)
                        } //else 同一天 什么都不操作了
                    }
                }

                override fun onFailure(e: Throwable?, retry: Boolean) {
                    liveData.value = null
                    AnalyticsTracker.onEvent("snap_get_code_fail")
                }

                // A non-null code is published and triggers a lucky-value reload. A null code only
                // records the failure event and leaves liveData unchanged.
                override fun onSuccess(snapCode: SnapCode?) {
                    snapCode?.let {
                        liveData.value = it
                        LuckyValueRepository.loadLuckyValue()
                        AnalyticsTracker.onEvent("snap_get_code_success")
                    } ?: run {
                        AnalyticsTracker.onEvent("snap_get_code_fail")
                    }
                }
            })
        //抢购埋点上报
        EventReporter.trackSnapUp(productId)
    }

    //收藏
    fun updateFavorite(skuId: String, favorite: Boolean, cb: ((Boolean) -> Unit)?) {
        // favorite chooses the add or remove endpoint. cb receives true on success and false on
        // failure.
        val httpcall =
            if (favorite) {
                // 收藏商品上报
                apiService.addCollection(skuId)
            } else {
                // 取消收藏商品上报
                apiService.removeCollection(skuId)
            }
        httpcall.requestWithResponse(object : ResponseCallback<Void?> {
            override fun onFailure(e: Throwable?, retry: Boolean) {
                cb?.invoke(false)
            }

            override fun onSuccess(result: Void?) {
                cb?.invoke(true)
            }
        })
    }

}
