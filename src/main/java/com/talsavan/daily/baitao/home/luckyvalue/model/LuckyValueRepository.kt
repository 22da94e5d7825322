/*
 * Keeps the app's lucky-value display text and passes task, invitation and record requests to the
 * API, publishing each response into LiveData. The text holder is a MediatorLiveData that follows
 * the login state: logging in triggers loadLuckyValue, and logging out resets the text to "0".
 * Each request method enqueues one call with a private callback class, and that callback writes
 * the decoded body into the LiveData it was given. The share callback and the refresh callback
 * both write the shared text holder. Amounts are divided by ten before display.
 */
package com.talsavan.daily.baitao.home.luckyvalue.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.entity.InvitationFriends
import com.talsavan.daily.baitao.entity.LuckyValueRecordInfo
import com.talsavan.daily.baitao.entity.PagedList
import com.talsavan.daily.baitao.entity.RewardInfo
import com.talsavan.daily.baitao.entity.StockStatus
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.FunException
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.Logger
import java.math.BigDecimal
import java.math.RoundingMode

object LuckyValueRepository {
    /**
     * Login changes are acted on only while the text has an active observer, because a
     * MediatorLiveData listens to its sources only then.
     */
    private val luckyValueText = MediatorLiveData<String>().also {
        it.addSource(LoginRepository.loggedInLiveData) { loggedIn ->
            onLoginStateChanged(it, loggedIn)
        }
    }

    private fun onLoginStateChanged(liveData: MediatorLiveData<String>, loggedIn: Boolean) {
        if (loggedIn) {
            // The text is filled in later, by LuckyValueRefreshCallback, once the response
            // arrives.
            loadLuckyValue()
        } else {
            // Calling setValue directly is allowed here because mediator source callbacks run on
            // the main thread.
            liveData.value = "0"
        }
    }

    fun loadLuckyValue() {
        val call = ApiClient.service().getLuckOverview()
        ApiClient.enqueue(call, LuckyValueRefreshCallback())
    }

    fun getTaskFiveResult() = taskFiveResult

    private val taskFiveResult = MutableLiveData<StockStatus>()

    fun requestTaskFive() {
        requestTask("T0005", taskFiveResult)
    }

    /**
     * TaskResultCallback sets liveData to the body on success and to null on failure. It leaves
     * the previous value in place when a success carries a null body.
     */
    fun requestTask(
        taskCode: String,
        liveData: MutableLiveData<StockStatus>
    ) {
        val call = ApiClient.service().getGameTask(taskCode)
        ApiClient.enqueue(call, TaskResultCallback(liveData))
    }

    fun loadTaskList(liveData: MutableLiveData<InvitationFriends>) {
        val call = ApiClient.service().getInvitationPage()
        ApiClient.enqueue(call, TaskListCallback(liveData))
    }

    /**
     * On failure, the records LiveData gets an empty PagedList rather than null, so observers
     * always receive a list.
     */
    fun loadRecords(
        liveData: MutableLiveData<PagedList<LuckyValueRecordInfo>>,
        page: Int,
        pageSize: Int
    ) {
        val call = ApiClient.service().getLuckRecords(page, pageSize)
        ApiClient.enqueue(call, RecordPageCallback(liveData))
    }

    /**
     * Any reward in the response is handled by ShareCallback, which may show a toast and update
     * the lucky-value text.
     */
    fun reportTask(taskCode: String) {
        val call = ApiClient.service().claimLuck(taskCode, "")
        ApiClient.enqueue(call, ShareCallback())
    }

    /**
     * Only rewardType 1 has any effect. Other types, and a null body, do nothing beyond the log
     * line.
     */
    private class ShareCallback : ResponseCallback<RewardInfo> {
        override fun onSuccess(elseWhat: RewardInfo?) {
            Logger.info("lucky value share success")
            if (elseWhat == null) return
            if (elseWhat.rewardType == 1) {
                if (elseWhat.amount > 0L) {
                    val context = App.getInstance()
                    // The gain is formatted with Float.toString and no rounding: amount 25 gives
                    // "2.5", and amount 20 gives "2.0".
                    val value = "${elseWhat.amount * 1F / 10}"
                    val msg = context.getString(R.string.lucky_value_increase_format, value)
                    ViewHelper.showToast(msg, R.drawable.ic_toast_happy)
                }
                if (elseWhat.current > 0L) {
                    // The running total is rounded half-up to one decimal: current 157 gives
                    // "15.7". A zero or negative current leaves the text unchanged.
                    val current = BigDecimal(elseWhat.current / 10.0).setScale(
                        1,
                        RoundingMode.HALF_UP
                    )
                    getLuckyValueText().value = "$current"
                    return
                }
            }
        }

        /**
         * A failed claim only logs, so the displayed text keeps its old value.
         */
        override fun onFailure(tr: Throwable?, fromCache: Boolean) {
            Logger.info("luck value share fail")
        }

    }

    private class RecordPageCallback(
        private val liveData: MutableLiveData<PagedList<LuckyValueRecordInfo>>
    ) : ResponseCallback<PagedList<LuckyValueRecordInfo>> {

        override fun onSuccess(elseWhat: PagedList<LuckyValueRecordInfo>?) {
            if (elseWhat == null) return
            liveData.value = elseWhat
        }

        override fun onFailure(tr: Throwable?, fromCache: Boolean) {
            if (tr is FunException) {
                Logger.info(tr.message)
            }
            // Any failure, not only a FunException, yields the empty page.
            liveData.value = PagedList()
        }
    }

    private class TaskListCallback(private val liveData: MutableLiveData<InvitationFriends>) :
        ResponseCallback<InvitationFriends> {
        override fun onSuccess(elseWhat: InvitationFriends?) {
            if (elseWhat == null) return
            liveData.value = elseWhat
        }

        override fun onFailure(tr: Throwable?, fromCache: Boolean) {
            // Observers of the task list must handle a null value after a failure.
            liveData.value = null
        }
    }

    private class TaskResultCallback(private val liveData: MutableLiveData<StockStatus>) :
        ResponseCallback<StockStatus> {
        override fun onSuccess(elseWhat: StockStatus?) {
            elseWhat ?: return
            liveData.value = elseWhat
        }

        override fun onFailure(tr: Throwable?, fromCache: Boolean) {
            liveData.value = null
        }
    }

    private class LuckyValueRefreshCallback : ResponseCallback<LuckyValueRecordInfo> {

        override fun onFailure(tr: Throwable?, fromCache: Boolean) {
            if (tr is FunException) {
                Logger.info(tr.message)
            }
            // On failure the text shows "0", the same value used when logged out.
            getLuckyValueText().setValue("0")
        }

        override fun onSuccess(elseWhat: LuckyValueRecordInfo?) {
            if (elseWhat == null) {
                return
            }
            // The amount is rounded half-up to one decimal: amount 123 gives "12.3", and amount 0
            // gives "0.0" rather than "0".
            val value = BigDecimal(elseWhat.amount / 10.0).setScale(1, RoundingMode.HALF_UP)
            getLuckyValueText().setValue("$value")
        }

    }

    fun getTaskFourResult() = taskFourResult

    private val taskFourResult = MutableLiveData<StockStatus>()

    fun requestTaskFour() {
        // The result lands in taskFourResult, following the same null-on-failure rule as
        // requestTask.
        requestTask("T0004", taskFourResult)
    }

    /**
     * The mutable mediator is returned, so any caller can overwrite the displayed text.
     */
    fun getLuckyValueText(): MediatorLiveData<String> {
        return luckyValueText
    }

}
