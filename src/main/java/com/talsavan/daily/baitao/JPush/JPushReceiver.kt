/*
 * Turns an arriving JPush notification into a PushInfo parsed from its extras JSON and routes it.
 * While the app is in front, the PushInfo goes onto the event bus. Otherwise it is broadcast to
 * OutDialogReceiver and also shown as a custom notification through PushNotifier, chosen by the
 * type field.
 */
package com.talsavan.daily.baitao.JPush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.flowbus.postEvent

class JPushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        val string = message?.notificationExtras
        // Gson yields null for a null extras string, so a message without extras stops here.
        val pushInfo = Gson().fromJson(string, PushInfo::class.java) ?: return
        // A random value from 5 to 15 inclusive, which PushNotifier's invite text formats into its
        // description.
        pushInfo.probability = (5..15).random()

        // In the foreground the push goes to the event bus; otherwise an out-of-app dialog and a notification are shown
        if (!App.getInstance().isInBackground()) {
            postEvent("event_push_info_send", pushInfo)
        } else {

            val intent = Intent(context, OutDialogReceiver::class.java)
            intent.putExtra("pushInfo", pushInfo)
            context?.sendBroadcast(intent)

            when (pushInfo.type) {
                "Lottery" -> {
                    PushNotifier.showDrawNotification(context!!, pushInfo)
                }
                "Awards" -> {
                    PushNotifier.showAwardNotification(context!!, pushInfo)
                }
                "Invite" -> {
                    PushNotifier.showInviteNotification(context!!, pushInfo)
                }
            }
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
    }


}
