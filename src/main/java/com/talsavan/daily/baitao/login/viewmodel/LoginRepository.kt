/*
 * Process-wide store for account state and the requests that feed it. Each fetch method starts a
 * call through ApiClient.execute and writes the outcome into a LiveData, either one held here and
 * shared by every screen or one passed in by the caller, such as LoginViewModel. loggedInLiveData
 * drives the reward mediators: when it becomes true while they are observed, the default address
 * and, if the lazy home mediator exists, the countdown are fetched. All writes go through
 * LiveData.value, which Android only allows on the main thread.
 */
package com.talsavan.daily.baitao.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.base.toRequestBody
import com.talsavan.daily.baitao.entity.BooleanResult
import com.talsavan.daily.baitao.entity.MessageCode
import com.talsavan.daily.baitao.entity.OrderCountdown
import com.talsavan.daily.baitao.entity.QueryUsersInfo
import com.talsavan.daily.baitao.entity.ReceivingAddressInfo
import com.talsavan.daily.baitao.entity.UserLotteryInfo
import com.talsavan.daily.baitao.entity.WechatUserInfo
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.CallbackDefaults
import com.talsavan.daily.baitao.http.FunException
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.util.AppSettings

object LoginRepository {

    /**
     * Starts as true when a token is already stored, for example after an app restart, so the
     * mediators below fetch as soon as they gain an observer.
     */
    val loggedInLiveData = MutableLiveData(!TextUtils.isEmpty(AppSettings.getToken()))

    val userInfoLiveData = MutableLiveData<QueryUsersInfo>()

    //领奖记录
    val userDetailLiveData = MutableLiveData<UserLotteryInfo>()

    //领奖地址
    val rewardLiveData = MediatorLiveData<ReceivingAddressInfo>().apply {
        // A MediatorLiveData listens to its sources only while it has active observers, so the
        // fetch runs when a screen starts observing while logged in, and again each time loggedIn
        // is set to true during observation.
        addSource(loggedInLiveData) {
            onLoginStatusChanged(it)
        }
    }

    /**
     * Built on the first read of homeRewardLiveData; until then no countdown fetch is tied to
     * login changes. logout() reads it, so logging out also creates it.
     */
    private val homeRewardLazy = lazy {
        // 获取首页领奖信息
        MediatorLiveData<OrderCountdown?>().apply {
            addSource(loggedInLiveData) {
                if (it == true) {
                    fetchHomeReward()
                }
            }
        }
    }

    val homeRewardLiveData: MediatorLiveData<OrderCountdown?>
        get() = homeRewardLazy.value

    private fun onLoginStatusChanged(isLoggedIn: Boolean?) {
        if (isLoggedIn == true) {
            //获取最新领奖信息和默认地址
            fetchRewardList()
        }
    }

    /**
     * Skips the request while an address is held; after clearReward or logout the next call
     * fetches again.
     */
    fun fetchRewardListIfEmpty() {
        if (rewardLiveData.value == null) {
            fetchRewardList()
        }
    }

    fun logout() {
        // Clears only local state, since the server session is ended by logoutRequest. Setting
        // false notifies both mediators, and they ignore it.
        loggedInLiveData.value = false
        userInfoLiveData.value = null
        rewardLiveData.value = null
        homeRewardLiveData.value = null
    }

    fun clearReward() {
        rewardLiveData.value = null
    }

    /**
     * Always requests page 1 with 10 items for the given period; a failure clears the previous
     * records.
     */
    fun fetchRewardRecords(period: String) {
        ApiClient.execute(
            ApiClient.service().getUnclaimedPrizes(1, 10, period),
            object : ResponseCallback<UserLotteryInfo> {
                override fun onSuccess(data: UserLotteryInfo?) {
                    userDetailLiveData.value = data
                }

                override fun onFailure(thr: Throwable?, repeat: Boolean) {
                    userDetailLiveData.value = null
                }

                override fun onError(response: ApiResponse<UserLotteryInfo>?) {
                    CallbackDefaults.onError(this, response)
                }

            }
        )
    }


    // 获取领奖信息
    fun fetchRewardList() {
        ApiClient.execute(
            ApiClient.service().getShippingAddresses(),
            object : ResponseCallback<List<ReceivingAddressInfo>> {

                // Keeps the first address flagged isDefault. An empty list clears the value, while
                // a null body or a list with no default leaves the previous address in place.
                override fun onSuccess(data: List<ReceivingAddressInfo>?) {
                    data?.let {
                        if (it.isEmpty()) {
                            rewardLiveData.value = null
                            return
                        }
                        for (l in it) {
                            if (l.isDefault) {
                                rewardLiveData.value = l
                                return
                            }
                        }
                    }
                }

                override fun onFailure(thr: Throwable?, trc: Boolean) {
                    rewardLiveData.value = null
                }

                override fun onError(response: ApiResponse<List<ReceivingAddressInfo>>?) {
                    CallbackDefaults.onError(this, response)
                }
            })
    }

    //手机验证码获取
    fun checkPhone(messageCodeLiveData: MutableLiveData<MessageCode?>, phone: String) {
        ApiClient.execute(
            ApiClient.service().sendVerificationCode(phone),
            object : ResponseCallback<MessageCode> {
                override fun onFailure(thr: Throwable?, repeat: Boolean) {
                    if (thr != null) {
                        messageCodeLiveData.value = thr.message?.let { MessageCode(false, it) }
                    } else {
                        messageCodeLiveData.value = MessageCode(false, "未知错误")
                    }
                }

                override fun onError(response: ApiResponse<MessageCode>?) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onSuccess(data: MessageCode?) {
                    data?.let {
                        messageCodeLiveData.value = data
                    }
                }

            }
        )
    }

    /**
     * Posts true on any success, even with a null body, and false on a failed request; onError
     * only delegates to CallbackDefaults and posts nothing.
     */
    fun logoutRequest(logoutLiveData: MutableLiveData<Boolean?>) {
        ApiClient.execute(
            ApiClient.service().logout(),
            object : ResponseCallback<String?> {
                override fun onFailure(e: Throwable?, repeat: Boolean) {
                    logoutLiveData.value = false
                }

                override fun onError(response: ApiResponse<String?>?) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onSuccess(data: String?) {
                    logoutLiveData.value = true
                }

            }
        )
    }

    //获取首页领奖
    fun fetchHomeReward() {
        ApiClient.execute(
            ApiClient.service().getCountdown(),
            object : ResponseCallback<OrderCountdown?> {
                // A failed request clears the countdown, so the home screen shows nothing rather
                // than stale data.
                override fun onFailure(e: Throwable?, repeat: Boolean) {
                    homeRewardLiveData.value = null
                }

                override fun onError(b: ApiResponse<OrderCountdown?>?) {
                    CallbackDefaults.onError(this, b)
                    // After the default error handling, any data carried by the error response
                    // replaces the countdown; otherwise the countdown is cleared.
                    b?.data?.let {
                        homeRewardLiveData.value = it
                    } ?: kotlin.run {
                        homeRewardLiveData.value = null
                    }
                }

                override fun onSuccess(data: OrderCountdown?) {

                }

            }
        )
    }


    fun fetchUserInfo() {
        ApiClient.execute(
            ApiClient.service().getCurrentUser(),
            object : ResponseCallback<QueryUsersInfo> {
                override fun onSuccess(data: QueryUsersInfo?) {
                    data?.let {
                        // Stores the user, then compares the server's pushId with this device's
                        // JPush registration ID and uploads the device ID when they differ. For
                        // example, a server value of null and a device value of abc uploads abc.
                        // The null and empty checks also force an upload when both values are
                        // empty.
                        userInfoLiveData.value = it
                        val pushIdNow = JPushInterface.getRegistrationID(App.getInstance().applicationContext)
                        if (data.pushId == null || data.pushId == "" || data.pushId != pushIdNow) {
                            uploadPushId(pushIdNow)
                        }
                    }
                }

                override fun onError(b: ApiResponse<QueryUsersInfo>?) {
                    CallbackDefaults.onError(this, b)
                }

                override fun onFailure(e: Throwable?, r: Boolean) {
                }

            }
        )
    }

    fun uploadPushId(pushId: String) {
        ApiClient.execute(
            ApiClient.service().updateUser(mapOf("pushId" to pushId).toRequestBody()),
            object : ResponseCallback<BooleanResult?> {
                override fun onSuccess(result: BooleanResult?) {
                    if (result != null) {
                        val success = result.success
                    }
                }

                override fun onError(b: ApiResponse<BooleanResult?>?) {
                    CallbackDefaults.onError(this, b)
                }

                override fun onFailure(e: Throwable?, r: Boolean) {
                }

            }
        )
    }

    //微信 code 登录
    fun login(resultLiveData: MutableLiveData<WechatUserInfo?>, code: String) {
        ApiClient.execute(
            ApiClient.service().login(code, "weChat", 0),
            object : ResponseCallback<WechatUserInfo?> {
                override fun onFailure(thr: Throwable?, repeat: Boolean) {
                    resultLiveData.value = null
                }

                override fun onError(response: ApiResponse<WechatUserInfo?>?) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onSuccess(data: WechatUserInfo?) {
                    resultLiveData.value = data
                }
            }
        )
    }

    //绑定手机号
    fun bindPhone(bindPhoneLiveData: MutableLiveData<MessageCode.BindPhoneInfo?>, phone: String, code: String) {
        ApiClient.execute(
            ApiClient.service().updatePhone(mapOf("phone" to phone, "code" to code).toRequestBody()),
            object : ResponseCallback<MessageCode.BindPhoneInfo?> {
                override fun onFailure(thr: Throwable?, repeat: Boolean) {
                    // Turns a failed request into an unsuccessful BindPhoneInfo. Its message is
                    // the FunException code, or empty for any other throwable, and
                    // BindNumberActivity chooses its error text from that message.
                    bindPhoneLiveData.value = MessageCode.BindPhoneInfo(false, if (thr is FunException) thr.code else "")
                }

                override fun onError(response: ApiResponse<MessageCode.BindPhoneInfo?>?) {
                    CallbackDefaults.onError(this, response)
                }

                override fun onSuccess(data: MessageCode.BindPhoneInfo?) {
                    // A null success body posts nothing, so the observer gets no update for that
                    // request.
                    data?.let {
                        bindPhoneLiveData.value = data
                    }
                }

            }
        )
    }
}
