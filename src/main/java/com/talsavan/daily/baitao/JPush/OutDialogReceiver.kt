/*
 * Relays a PushInfo broadcast by JPushReceiver under "pushInfo" into a bundle keyed "push_info"
 * and launches OutDialogActivity with it through SceneLauncher.
 */
package com.talsavan.daily.baitao.JPush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.helper.SceneLauncher

class OutDialogReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val pushInfo = intent?.getSerializableExtra("pushInfo") as PushInfo
        val bundle = Bundle()
        bundle.putSerializable("push_info", pushInfo)
        SceneLauncher.startActivity(context, OutDialogActivity::class.java, true, bundle)
    }
}
