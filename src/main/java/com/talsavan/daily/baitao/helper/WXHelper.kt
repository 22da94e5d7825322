/*
 * Wraps the WeChat SDK for login, webpage sharing and payment, and makes the backend calls that
 * turn an auth code into a token and fetch payment signatures and status. One lazily created
 * IWXAPI serves every path. Login and payment each run in two phases: a request is sent to WeChat,
 * then a MutableLiveData slot is set up. The waiting coroutine resumes only when a value is posted
 * into that slot, and it clears the slot after the first value. For payment, callPay or
 * sendPayRequest must run before waitForPayResult, which returns -1 when no slot exists.
 */
package com.talsavan.daily.baitao.helper

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.talsavan.daily.baitao.AnalyticsReporter
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.base.requestSimple
import com.talsavan.daily.baitao.entity.WechatPayInfo
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object WXHelper {

    /**
     * Stays null until the first getApi call; after that it is reused and registered under the
     * configured app id.
     */
    private var api: IWXAPI? = null

    private var loginCode: MutableLiveData<String?>? = null

    private var payResult: MutableLiveData<Int?>? = null

    fun getApi(): IWXAPI {
        if (api == null) {
            val wxAppId = AppSettings.getWxId()
            api = WXAPIFactory.createWXAPI(App.getInstance(), wxAppId, true).apply {
                registerApp(wxAppId)
            }
            AnalyticsReporter.reportEvent("wx_app_installed")
        }
        return api!!
    }

    fun isWxAppInstalled(): Boolean {
        return getApi().isWXAppInstalled
    }


    /**
     * The collector below is launched on scope itself, so it is not a child of the returned Job
     * and keeps waiting after that Job completes.
     */
    fun login(
        scope: LifecycleCoroutineScope,
        onResult: ((Boolean) -> Unit)? = null
    ): Job {
        return scope.launch {
            if (!startLogin()) {
                onResult?.invoke(false)
                return@launch
            }
            // The slot is created only after startLogin has sent the request; a fresh
            // MutableLiveData holds no value, so asFlow emits nothing until a code or null is
            // posted.
            setLoginCode(MutableLiveData())
            val liveData = getLoginCode()
            if (liveData != null) {
                // Waits for the auth code delivered by the WeChat callback, then logs in with it
                scope.launch {
                    liveData.asFlow().collect {
                        // Clearing the slot first means a later callback finds no slot to post
                        // into.
                        setLoginCode(null)
                        if (it == null) {
                            onResult?.invoke(false)
                            // Cancelling the collecting coroutine ends collection, so only the
                            // first posted value is ever handled.
                            cancel()
                            return@collect
                        }
                        val result = requestSimple {
                            ApiClient.getApi().login(it, "weChat", 0)
                        }
                        // A token counts only if the HTTP call succeeded, the body reports
                        // isSuccess, and accessToken is non-blank; for example, a successful
                        // response with an empty token still ends in onResult(false).
                        val ok = result?.takeIf { resp ->
                            resp.isSuccessful && resp.body()?.isSuccess == true
                        }
                            ?.body()?.data?.accessToken
                            ?.takeIf { it.isNotBlank() }

                        if (ok != null) {
                            // The token is stored before the logged-in flag is set and
                            // fetchUserInfo runs.
                            AppSettings.setToken(ok)
                            LoginRepository.loggedInLiveData.value = true
                            LoginRepository.fetchUserInfo()
                            onResult?.invoke(true)
                        } else {
                            onResult?.invoke(false)
                        }
                        cancel()
                    }
                }
            }

        }
    }

    private fun startLogin(): Boolean {
        if (!isWxAppInstalled()) {
            ToastUtils.showToastRes(R.string.wechat_not_installed)
            return false
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_baitao"
        getApi().sendReq(req)
        // Marks the main activity as not visible before control passes to WeChat.
        App.getInstance().setMainActivityVisible(false)

        return true
    }

    fun shareWebpage(
        isSession: Boolean,
        iconBitmap: Bitmap?,
        url: String?,
        type: String?
    ) {
        if (!isWxAppInstalled()) {
            ToastUtils.showToastRes(R.string.wechat_not_installed)
            return
        }
        try {
            val appContext = App.getInstance()
            val webPage = WXWebpageObject().apply {
                webpageUrl = url
            }
            val msg = WXMediaMessage(webPage).apply {
                // A chat share uses the app name as its title, while a timeline share uses the
                // formatted description as its title.
                title = if (isSession) {
                    appContext.getString(R.string.app_name)
                } else {
                    appContext.getString(R.string.share_session_desc, appContext.getString(R.string.app_name))
                }
                description = appContext.getString(R.string.share_session_desc, appContext.getString(R.string.app_name))
                // A null iconBitmap throws here and the catch below absorbs it, so no request is
                // sent; otherwise the icon is scaled to 150x150 before conversion.
                thumbData =
                    ViewHelper.bitmapToByteArray(Bitmap.createScaledBitmap(iconBitmap!!, 150, 150, true), true)
            }

            val req = SendMessageToWX.Req().apply {
                transaction = type
                message = msg
            }
            if (isSession) {
                req.scene = SendMessageToWX.Req.WXSceneSession
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
            getApi().sendReq(req)


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Returns false if the request fails, the HTTP status or isSuccess is false, or data is null;
     * otherwise it returns whether the pay request was handed to WeChat, not whether payment
     * succeeded.
     */
    suspend fun callPay(payOrderId: String): Boolean {
        val response = requestSimple {
            ApiClient.getApi().getPaymentSign(payOrderId)
        }

        val body = response?.takeIf { it.isSuccessful && it.body()?.isSuccess == true }
            ?.body()?.data ?: return false
        return sendPayRequest(body)
    }

    fun sendPayRequest(wxPayReq: WechatPayInfo): Boolean {
        if (!isWxAppInstalled()) {
            ToastUtils.showToastRes(R.string.wechat_not_installed)
            return false
        }
        val request = PayReq()
        request.appId = wxPayReq.appId
        request.partnerId = wxPayReq.partnerId
        request.prepayId = wxPayReq.prepayId
        request.packageValue = wxPayReq.extPackage
        request.nonceStr = wxPayReq.nonceStr
        request.timeStamp = wxPayReq.timestamp
        request.sign = wxPayReq.sign
        getApi().sendReq(request)
        App.getInstance().setMainActivityVisible(false)
        // The slot is created after sendReq and replaces any earlier slot, so waitForPayResult
        // follows only the latest request.
        payResult = MutableLiveData()
        return true
    }

    fun setLoginCode(loginCode: MutableLiveData<String?>?) {
        this.loginCode = loginCode
    }

    fun getLoginCode(): MutableLiveData<String?>? {
        return loginCode
    }

    fun setPayResult(payResult: MutableLiveData<Int?>?) {
        this.payResult = payResult
    }

    fun getPayResult(): MutableLiveData<Int?>? = payResult

    // Returns -1 when no pay result was delivered
    suspend fun waitForPayResult(
        scope: LifecycleCoroutineScope
    ): Int {
        var result = -1
        val liveData = getPayResult() ?: return result
        // join suspends until the collector cancels itself after the first value; if nothing is
        // ever posted, it waits until scope is cancelled.
        scope.launch {
            liveData.asFlow().collect {
                setPayResult(null)
                // A posted null leaves result at -1.
                if (it != null) {
                    result = it
                }
                cancel()
            }
        }.join()
        return result
    }

    /**
     * True only when the outer response succeeds and its data also reports isSuccess; any missing
     * layer yields false.
     */
    suspend fun isPaySuccess(payOrderId: String): Boolean {
        val response = requestSimple {
            ApiClient.getApi().getPaymentInfo(payOrderId)
        }
        val body = response?.takeIf { it.isSuccessful && it.body()?.isSuccess == true }
            ?.body()?.data
        return body?.isSuccess ?: false
    }

}
