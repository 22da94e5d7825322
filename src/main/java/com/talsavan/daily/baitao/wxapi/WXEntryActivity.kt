package com.talsavan.daily.baitao.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.util.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives WeChat's login and share responses: the auth code (null when refused) goes to
 * WXHelper's login LiveData, a share result to the bus channel named by its transaction.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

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
        val ok = resp.errCode == BaseResp.ErrCode.ERR_OK
        if (resp is SendAuth.Resp) {
            WXHelper.getLoginCode()?.value = if (ok) resp.code else null
        } else if (resp.transaction != null) {
            LiveEventBus.bus().channel(resp.transaction, Boolean::class.java).value = ok
        }
        finish()
    }
}
