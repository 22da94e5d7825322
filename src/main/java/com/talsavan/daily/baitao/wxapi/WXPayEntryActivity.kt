package com.talsavan.daily.baitao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talsavan.daily.baitao.helper.WXHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives WeChat Pay's result and hands its errCode (0 paid, -2 cancelled) to WXHelper's pay
 * LiveData; whether the order is paid is still asked of the server.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!WXHelper.getApi().handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WXHelper.getApi().handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        WXHelper.getPayResult()?.value = resp.errCode
        finish()
    }
}
