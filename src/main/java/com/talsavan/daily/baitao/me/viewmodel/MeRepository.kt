/*
 * Wraps the backend calls of the "me" screens (withdrawals, cash orders, coin exchange,
 * invitations, collection, feedback) in ApiClient.request and publishes each result into a public
 * MutableLiveData that views observe. Each method builds its own ResponseCallback: onSuccess sets
 * the matching LiveData only for a non-null body, most onFailure handlers post an empty list,
 * empty page, null or failed WithdrawalInfo so observers still receive a value, and onError defers
 * to CallbackDefaults. Calls that submit changes refetch LoginRepository user info, and the init
 * block reacts to LoginRepository.userInfoLiveData through latestWithdrawalMediator.
 * coinExchangeWithCount combines the exchange rate and exchange items into one derived pair.
 */
package com.talsavan.daily.baitao.me.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talsavan.daily.baitao.entity.AutoBindInvitationInfo
import com.talsavan.daily.baitao.entity.CoinExchangeItem
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.PaymentRecordInfo as PaymentRecord
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.QueryUsersInfo
import com.talsavan.daily.baitao.entity.WithdrawalInfo
import com.talsavan.daily.baitao.entity.WithdrawalItem
import com.talsavan.daily.baitao.entity.WithdrawalRecordInfo as WithdrawalRecord
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.CallbackDefaults
import com.talsavan.daily.baitao.http.FunException
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.Logger

class MeRepository {

    /**
     * Written by fetchPaymentRecords: a page on success, an empty PagedList() on failure.
     */
    val paymentPageLiveData: MutableLiveData<PagedList<PaymentRecord>> = MutableLiveData()
    /**
     * Written by fetchWithdrawalRecords, with the same empty-page-on-failure rule as
     * paymentPageLiveData.
     */
    val withdrawalRecordPageLiveData: MutableLiveData<PagedList<WithdrawalRecord>> = MutableLiveData()
    /**
     * Written by bindInvitationCode; failure posts an AutoBindInvitationInfo built with false.
     */
    val invitationBindLiveData: MutableLiveData<AutoBindInvitationInfo> = MutableLiveData()
    /**
     * Written by withdraw; on failure it holds a WithdrawalInfo with false and a message picked
     * from the error code.
     */
    val withdrawResultLiveData: MutableLiveData<WithdrawalInfo> = MutableLiveData()
    /**
     * Written by closeWithdrawal only for a non-null record; failure leaves the previous value in
     * place.
     */
    val closeWithdrawalLiveData: MutableLiveData<WithdrawalRecord> = MutableLiveData()

    /**
     * Gets its value only from fetchLatestWithdrawal. The user info source below just triggers
     * that fetch.
     */
    val latestWithdrawalMediator: MediatorLiveData<WithdrawalRecord> = MediatorLiveData()
    /**
     * Nullable because fetchWithdrawalDetail posts null on failure, so observers must handle null.
     */
    val withdrawalDetailLiveData: MutableLiveData<InvitationFriends?> = MutableLiveData()
    /**
     * Written by fetchWithdrawalOptions; an empty list on failure.
     */
    val withdrawalOptionsLiveData: MutableLiveData<List<WithdrawalItem>> = MutableLiveData()
    /**
     * Written by fetchAutoBindInfo; its failure only logs, so this keeps whatever value it had
     * before.
     */
    val autoBindInfoLiveData: MutableLiveData<AutoBindInvitationInfo> = MutableLiveData()
    /**
     * Written by fetchCashWithdrawalOptions; an empty list on failure.
     */
    val cashWithdrawalOptionsLiveData: MutableLiveData<List<WithdrawalItem>> = MutableLiveData()
    /**
     * Written by withdrawCash; on failure it holds a WithdrawalInfo with false and a message
     * picked from the error code.
     */
    val cashWithdrawResultLiveData: MutableLiveData<WithdrawalInfo> = MutableLiveData()

    /**
     * Nullable because fetchCashWithdrawalRecords posts null on failure.
     */
    val cashWithdrawalRecordsLiveData: MutableLiveData<PaymentRecord?> = MutableLiveData()
    /**
     * Written by fetchCashOrders; an empty list on failure.
     */
    val cashOrdersLiveData: MutableLiveData<List<WithdrawalRecord>> = MutableLiveData()
    /**
     * Written by fetchExchangeRate, null on failure; also a source of every mediator from
     * coinExchangeWithCount, where null or zero yields a null pair.
     */
    val exchangeRateLiveData: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Written by fetchCoinExchangeItems, an empty list on failure; the items here keep their
     * undivided cost, and only the copies built by buildCoinExchangePair are divided.
     */
    val coinExchangeItemsLiveData: MutableLiveData<List<CoinExchangeItem>> = MutableLiveData()
    /**
     * Written by exchangeCoin; on failure it holds a WithdrawalInfo with false and a fixed failure
     * message.
     */
    val exchangeResultLiveData: MutableLiveData<WithdrawalInfo> = MutableLiveData()
    /**
     * Written by fetchCoinIncomeDetails; failure posts a PaymentRecord with an empty list and 0L
     * rather than null.
     */
    val coinIncomeDetailsLiveData: MutableLiveData<PaymentRecord> = MutableLiveData()
    /**
     * Written by fetchCoinExchangeDetails; an empty list on failure.
     */
    val coinExchangeDetailsLiveData: MutableLiveData<List<WithdrawalRecord>> = MutableLiveData()

    init {
        // Observe the user info in LoginRepository
        val userObserver = Observer<QueryUsersInfo?> { user ->
            if (user != null && user.amount == 0L) {
                // Only a non-null user whose amount is exactly 0L triggers this, and every such
                // emission starts a new request, so repeated user updates with amount 0L repeat
                // the fetch.
                fetchLatestWithdrawal()
            }
        }
        // A mediator runs its source observers only while it has active observers itself, so user
        // changes trigger the refetch only while latestWithdrawalMediator is observed.
        latestWithdrawalMediator.addSource(LoginRepository.userInfoLiveData, userObserver)
    }

    /**
     * Posts the closed record and then refetches user info, both only for a non-null record;
     * failure just logs, so observers of closeWithdrawalLiveData receive nothing then.
     */
    fun closeWithdrawal() {
        ApiClient.request(
            ApiClient.service.closeWithdrawal(),
            object : ResponseCallback<WithdrawalRecord?> {
                override fun onError(response: ApiResponse<WithdrawalRecord?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    Logger.info(e?.message)
                }

                override fun onSuccess(record: WithdrawalRecord?) {
                    if (record != null) {
                        closeWithdrawalLiveData.value = record
                        // Runs after the record is posted; if the refreshed user has amount 0L and
                        // latestWithdrawalMediator is observed, the init observer then also calls
                        // fetchLatestWithdrawal.
                        LoginRepository.fetchUserInfo()
                    }
                }
            }
        )
    }

    /**
     * Public and also called from the init observer; it sets latestWithdrawalMediator directly,
     * and failure or a null body leaves its previous value.
     */
    fun fetchLatestWithdrawal() {
        ApiClient.request(
            ApiClient.service.getLatestWithdrawal(),
            object : ResponseCallback<WithdrawalRecord?> {
                override fun onError(response: ApiResponse<WithdrawalRecord?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    Logger.info(e?.message)
                }

                override fun onSuccess(record: WithdrawalRecord?) {
                    if (record != null) latestWithdrawalMediator.value = record
                }
            }
        )
    }

    /**
     * page and size go to the service unchanged; failure posts an empty PagedList() so a list
     * observer can stop loading, while a null success body posts nothing.
     */
    fun fetchPaymentRecords(page: Int, size: Int) {
        ApiClient.request(
            ApiClient.service.getPaymentRecords(page, size),
            object : ResponseCallback<PagedList<PaymentRecord>?> {
                override fun onError(response: ApiResponse<PagedList<PaymentRecord>?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    paymentPageLiveData.value = PagedList()
                    Logger.info(e?.message)
                }

                override fun onSuccess(result: PagedList<PaymentRecord>?) {
                    if (result != null) paymentPageLiveData.value = result
                }
            }
        )
    }

    /**
     * The page size is fixed at 20 and results go to the caller's own LiveData through
     * LiveListCallback, so this repository keeps no state for collections.
     */
    fun fetchCollection(liveData: MutableLiveData<List<Sku>>, page: Int) {
        ApiClient.request(
            ApiClient.service.getCollection(page, 20),
            LiveListCallback(liveData)
        )
    }

    /**
     * Sends action as a params map; the second argument 2 is passed through to submitWithdrawal as
     * is. Only a result with success true refetches user info.
     */
    fun withdraw(action: Int) {
        ApiClient.request(
            ApiClient.service.submitWithdrawal(ApiClient.toParams(mapOf("action" to action)), 2),
            object : ResponseCallback<WithdrawalInfo?> {
                override fun onError(response: ApiResponse<WithdrawalInfo?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    // Maps a FunException code to a fixed message; unknown codes, non-FunException
                    // failures and a null e all get the generic message, the same text as code
                    // 4017. Example: code "4014" gets its own message, code "5000" the generic
                    // one.
                    val message = when (e) {
                        is FunException -> {
                            when (e.code) {
                                "4007" -> "提现行为错误"
                                "4009" -> "提现订单未找到！"
                                "4010" -> "用户现金不足以提现"
                                "4013" -> "用户没有待提现订单"
                                "4014" -> "每日只能提现一次"
                                "4015" -> "请先完成当前提现任务"
                                "4016" -> "用户已完成新手提现"
                                "4017" -> "提现失败"
                                else -> "提现失败"
                            }
                        }
                        else -> "提现失败"
                    }
                    // The failed result carries zeros in the numeric fields and 0 as its last
                    // argument, where exchangeCoin's failure passes 2.
                    withdrawResultLiveData.value =
                        WithdrawalInfo(false, message, 0L, 0L, 0)
                    Logger.info(e?.message)
                }

                override fun onSuccess(info: WithdrawalInfo?) {
                    if (info != null) {
                        withdrawResultLiveData.value = info
                        // A result with success false is still posted above, but it does not
                        // refetch user info.
                        if (info.success) {
                            LoginRepository.fetchUserInfo()
                        }
                    }
                }
            }
        )
    }

    /**
     * Failure posts null, while a null success body leaves the previous value untouched, so null
     * in withdrawalDetailLiveData always comes from a failure.
     */
    fun fetchWithdrawalDetail(id: Long) {
        ApiClient.request(
            ApiClient.service.getWithdrawalDetail(id),
            object : ResponseCallback<InvitationFriends?> {
                override fun onError(response: ApiResponse<InvitationFriends?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    withdrawalDetailLiveData.value = null
                    Logger.info(e?.message)
                }

                override fun onSuccess(friends: InvitationFriends?) {
                    if (friends != null) withdrawalDetailLiveData.value = friends
                }
            }
        )
    }

    /**
     * Passes 2 to getWithdrawalOptions unchanged; failure posts an empty list and logs.
     */
    fun fetchWithdrawalOptions() {
        ApiClient.request(
            ApiClient.service.getWithdrawalOptions(2),
            object : ResponseCallback<List<WithdrawalItem>?> {
                override fun onError(response: ApiResponse<List<WithdrawalItem>?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    withdrawalOptionsLiveData.value = arrayListOf()
                    Logger.info(e?.message)
                }

                override fun onSuccess(list: List<WithdrawalItem>?) {
                    if (list != null) withdrawalOptionsLiveData.value = list
                }
            }
        )
    }

    /**
     * Same pattern as fetchPaymentRecords: an empty PagedList() on failure, nothing for a null
     * body.
     */
    fun fetchWithdrawalRecords(page: Int, size: Int) {
        ApiClient.request(
            ApiClient.service.getWithdrawals(page, size),
            object : ResponseCallback<PagedList<WithdrawalRecord>?> {
                override fun onError(response: ApiResponse<PagedList<WithdrawalRecord>?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    withdrawalRecordPageLiveData.value = PagedList()
                    Logger.info(e?.message)
                }

                override fun onSuccess(result: PagedList<WithdrawalRecord>?) {
                    if (result != null) withdrawalRecordPageLiveData.value = result
                }
            }
        )
    }

    /**
     * Unlike most fetches here, failure only logs and posts nothing to autoBindInfoLiveData.
     */
    fun fetchAutoBindInfo() {
        ApiClient.request(
            ApiClient.service.autoInvite(),
            object : ResponseCallback<AutoBindInvitationInfo?> {
                override fun onError(response: ApiResponse<AutoBindInvitationInfo?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    Logger.info(e?.message)
                }

                override fun onSuccess(info: AutoBindInvitationInfo?) {
                    if (info != null) autoBindInfoLiveData.value = info
                }
            }
        )
    }

    /**
     * Failure posts an empty list without logging.
     */
    fun fetchCoinExchangeDetails(page: Int, size: Int) {
        ApiClient.request(
            ApiClient.service.getCoinExchangeDetails(page, size),
            object : ResponseCallback<List<WithdrawalRecord>?> {
                override fun onError(response: ApiResponse<List<WithdrawalRecord>?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    coinExchangeDetailsLiveData.value = arrayListOf()
                }

                override fun onSuccess(list: List<WithdrawalRecord>?) {
                    if (list != null) coinExchangeDetailsLiveData.value = list
                }
            }
        )
    }

    /**
     * Sends the id under the key "id"; failure posts a failed WithdrawalInfo and logs only a
     * FunException's errorMessage.
     */
    fun exchangeCoin(id: Long) {
        ApiClient.request(
            ApiClient.service.submitExchange(ApiClient.toParams(mapOf("id" to id))),
            object : ResponseCallback<WithdrawalInfo?> {
                override fun onError(response: ApiResponse<WithdrawalInfo?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    exchangeResultLiveData.value = WithdrawalInfo(false, "兑换失败", 0L, 0L, 2)
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                }

                override fun onSuccess(info: WithdrawalInfo?) {
                    if (info != null) exchangeResultLiveData.value = info
                    // Runs on every success, even when info is null or reports no success, unlike
                    // withdraw and withdrawCash which need info.success.
                    LoginRepository.fetchUserInfo()
                }
            }
        )
    }

    /**
     * Failure posts an empty PaymentRecord (empty list, 0L) instead of null, so observers always
     * get a non-null record.
     */
    fun fetchCoinIncomeDetails(page: Int, size: Int) {
        ApiClient.request(
            ApiClient.service.getCoinIncomeDetails(page, size),
            object : ResponseCallback<PaymentRecord?> {
                override fun onError(response: ApiResponse<PaymentRecord?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    coinIncomeDetailsLiveData.value = PaymentRecord(arrayListOf(), 0L)
                }

                override fun onSuccess(record: PaymentRecord?) {
                    if (record != null) coinIncomeDetailsLiveData.value = record
                }
            }
        )
    }

    /**
     * Each posted list recomputes every active mediator returned by coinExchangeWithCount.
     */
    fun fetchCoinExchangeItems() {
        ApiClient.request(
            ApiClient.service.getExchangeLevels(),
            object : ResponseCallback<List<CoinExchangeItem>?> {
                override fun onError(response: ApiResponse<List<CoinExchangeItem>?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    coinExchangeItemsLiveData.value = arrayListOf()
                }

                override fun onSuccess(list: List<CoinExchangeItem>?) {
                    if (list != null) coinExchangeItemsLiveData.value = list
                }
            }
        )
    }

    /**
     * Sends the code under the key "code"; failure posts an info built with false, and a null body
     * posts nothing.
     */
    fun bindInvitationCode(code: String) {
        ApiClient.request(
            ApiClient.service.submitInvitation(ApiClient.toParams(mapOf("code" to code))),
            object : ResponseCallback<AutoBindInvitationInfo?> {
                override fun onError(response: ApiResponse<AutoBindInvitationInfo?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    invitationBindLiveData.value = AutoBindInvitationInfo(false, "")
                }

                override fun onSuccess(info: AutoBindInvitationInfo?) {
                    if (info != null) invitationBindLiveData.value = info
                }
            }
        )
    }

    /**
     * Failure posts null and logs only a FunException's errorMessage.
     */
    fun fetchCashWithdrawalRecords(page: Int, size: Int) {
        ApiClient.request(
            ApiClient.service.getCashWithdrawalRecords(page, size),
            object : ResponseCallback<PaymentRecord?> {
                override fun onError(response: ApiResponse<PaymentRecord?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    cashWithdrawalRecordsLiveData.value = null
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                }

                override fun onSuccess(record: PaymentRecord?) {
                    if (record != null) cashWithdrawalRecordsLiveData.value = record
                }
            }
        )
    }

    /**
     * Same flow as withdraw but through submitCashWithdrawal, with no extra argument and results
     * in cashWithdrawResultLiveData.
     */
    fun withdrawCash(action: Int) {
        ApiClient.request(
            ApiClient.service.submitCashWithdrawal(ApiClient.toParams(mapOf("action" to action))),
            object : ResponseCallback<WithdrawalInfo?> {
                override fun onError(response: ApiResponse<WithdrawalInfo?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    // Only code 4010 gets its own message here; 4017, every other code and
                    // non-FunException failures share the generic one. Example: code "4014" gives
                    // the generic message here, though withdraw maps it to its own text.
                    val message = when {
                        e is FunException && e.code == "4010" -> "用户现金不足以提现"
                        e is FunException && e.code == "4017" -> "提现失败"
                        else -> "提现失败"
                    }
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                    cashWithdrawResultLiveData.value =
                        WithdrawalInfo(false, message, 0L, 0L, 0)
                }

                override fun onSuccess(info: WithdrawalInfo?) {
                    if (info != null) {
                        cashWithdrawResultLiveData.value = info
                        if (info.success) {
                            LoginRepository.fetchUserInfo()
                        }
                    }
                }
            }
        )
    }

    /**
     * Failure posts an empty list without logging.
     */
    fun fetchCashWithdrawalOptions() {
        ApiClient.request(
            ApiClient.service.getCashWithdrawalOptions(),
            object : ResponseCallback<List<WithdrawalItem>?> {
                override fun onError(response: ApiResponse<List<WithdrawalItem>?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    cashWithdrawalOptionsLiveData.value = arrayListOf()
                }

                override fun onSuccess(list: List<WithdrawalItem>?) {
                    if (list != null) cashWithdrawalOptionsLiveData.value = list
                }
            }
        )
    }

    /**
     * Failure posts an empty list and logs only a FunException's errorMessage.
     */
    fun fetchCashOrders(page: Int, size: Int) {
        ApiClient.request(
            ApiClient.service.getCashOrders(page, size),
            object : ResponseCallback<List<WithdrawalRecord>?> {
                override fun onError(response: ApiResponse<List<WithdrawalRecord>?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    cashOrdersLiveData.value = arrayListOf()
                    if (e is FunException) {
                        Logger.info(e.errorMessage)
                    }
                }

                override fun onSuccess(list: List<WithdrawalRecord>?) {
                    if (list != null) cashOrdersLiveData.value = list
                }
            }
        )
    }

    /**
     * Failure posts null, which makes any active coinExchangeWithCount mediator recompute to a
     * null pair.
     */
    fun fetchExchangeRate() {
        ApiClient.request(
            ApiClient.service.getExchangeRate(),
            object : ResponseCallback<Int?> {
                override fun onError(response: ApiResponse<Int?>) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onFailure(e: Throwable?, flag: Boolean) {
                    exchangeRateLiveData.value = null
                }

                override fun onSuccess(count: Int?) {
                    if (count != null) exchangeRateLiveData.value = count
                }
            }
        )
    }

    /**
     * Sends content and phone as a params map; NoOpBooleanCallback discards the result and any
     * failure, so callers get no outcome.
     */
    fun submitFeedback(content: String, phone: String) {
        ApiClient.request(
            ApiClient.service.submitFeedback(
                ApiClient.toParams(
                    mapOf(
                        "content" to content,
                        "phone" to phone
                    )
                )
            ),
            NoOpBooleanCallback()
        )
    }

    // Pairs the count with copies of the items whose cost is divided by it
    private fun buildCoinExchangePair(): Pair<Int, List<CoinExchangeItem>>? {
        return if (exchangeRateLiveData.value != null && coinExchangeItemsLiveData.value != null) {
            val list = coinExchangeItemsLiveData.value
            val count = exchangeRateLiveData.value
            // A zero count returns null instead of dividing by zero. Example: a cost of 100 with a
            // count of 4 gives a copy costing 25.
            if (list != null && count != null && count != 0) {
                // This runs on every recompute, so the items held by coinExchangeItemsLiveData
                // keep their cost and each recompute divides it once.
                Pair(count, list.map { it.copy(cost = it.cost / count) })
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Each call builds a new mediator with its own two sources, recomputed when either the rate or
     * the items change while it has active observers. Its value stays null until both sources hold
     * values and the rate is non-zero; when first observed, it computes from values the sources
     * already hold.
     */
    fun coinExchangeWithCount(): MediatorLiveData<Pair<Int, List<CoinExchangeItem>>?> {
        val mediator = MediatorLiveData<Pair<Int, List<CoinExchangeItem>>?>()
        mediator.addSource(exchangeRateLiveData) {
            mediator.value = buildCoinExchangePair()
        }
        mediator.addSource(coinExchangeItemsLiveData) {
            mediator.value = buildCoinExchangePair()
        }
        return mediator
    }
}
