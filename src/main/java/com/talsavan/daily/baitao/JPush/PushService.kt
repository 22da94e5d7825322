/*
 * Subclasses JPush's JCommonService without adding any behavior.
 */
package com.talsavan.daily.baitao.JPush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
