/*
 * Turns a click on a push notification into an app launch by logging "push_click" and opening
 * MainActivity with the product id carried in "push_sku_id".
 */
package com.talsavan.daily.baitao.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.analytics.Analytics

/**
 * Description: handle clicks on the push notifications
 */
class PushReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    val action = intent?.action ?: return

    if ("com.talsavan.daily.baitao:notification_clicked" == action) {
      Analytics.onEvent("push_click")
      val id = intent.getStringExtra("push_sku_id") ?: return
      val launchIntent = Intent(context, MainActivity::class.java)
      launchIntent.putExtra("push_sku_id", id)
      // A receiver's context is not an activity, so starting one from here needs a new task.
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context?.startActivity(launchIntent)
    }
  }
}
