package com.talsavan.daily.baitao.base;

import com.talsavan.daily.baitao.helper.WXHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The other version's holder of the WeChat API: the same registered instance WXHelper uses.
 */
public class WeChatHolder {
    public static IWXAPI api = WXHelper.INSTANCE.getApi();
}
