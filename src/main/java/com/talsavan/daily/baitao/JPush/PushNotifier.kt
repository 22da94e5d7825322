/*
 * Builds and posts custom-layout notifications for lottery draw, invite and award pushes, each on
 * its own channel. Every method fills a RemoteViews layout with product text and attaches a
 * one-shot PendingIntent that opens MainActivity with the PushInfo under "info" and an action
 * naming the push kind. Images load asynchronously through Glide, and each finished load sets its
 * bitmap on the same RemoteViews and reposts under the same id, replacing the earlier
 * notification. Ids are the PushInfo hash plus 1002 for draw, 1001 for invite and 1003 for award,
 * so the kinds for one push get distinct ids.
 */
package com.talsavan.daily.baitao.JPush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.entity.PushInfo

object PushNotifier {

    fun showDrawNotification(context: Context, pushInfo: PushInfo) {
        try {
            val pkgName = context.packageName
            val notifyViews = RemoteViews(pkgName, R.layout.notify_draw)
            // Product name and specifications are joined with no separator.
            notifyViews.setTextViewText(R.id.title, "${pushInfo.productName}${pushInfo.specifications}")
            val intent = Intent(context, MainActivity::class.java)
            // Package name plus a suffix gives MainActivity an action it can tell apart from the
            // invite and award ones.
            intent.action = context.packageName + "draw_action"
            intent.putExtra("info", pushInfo)
            // FLAG_ONE_SHOT lets the intent be sent only once, and the hash-based request code
            // keeps different pushes of the same kind from sharing one PendingIntent.
            val pendingIntent = PendingIntent.getActivity(context, pushInfo.hashCode() + 1002, intent, PendingIntent.FLAG_ONE_SHOT)
            notifyViews.setOnClickPendingIntent(R.id.root, pendingIntent)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel id must match the channel created below for Android 8 and later, and
            // builder.build() is called again on each repost so the notification picks up bitmaps
            // set on notifyViews.
            val builder = NotificationCompat.Builder(context, "draw_channel_id")
                .setSmallIcon(R.drawable.app_icon_notify)
                .setContentTitle("")
                .setAutoCancel(true)
                .setContent(notifyViews)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
            // Priority applies only below Android 8; from then on the channel's IMPORTANCE_LOW
            // governs how the notification is shown.
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Re-creating an existing channel id leaves the user's settings for it unchanged,
                // so this can run on every call.
                val channel = NotificationChannel("draw_channel_id", "draw_channel", NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(channel)
            }

            // The notification is posted right away and posted again once the image has loaded
            Glide.with(context)
                .asBitmap()
                .load(pushInfo.productImg)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        notifyViews.setImageViewBitmap(R.id.cover, resource)
                        notificationManager.notify(pushInfo.hashCode() + 1002, builder.build())
                    }
                })

            AnalyticsTracker.logEvent("open_pu_no_show", pushInfo.toProductMap())
            notificationManager.notify(pushInfo.hashCode() + 1002, builder.build())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showInviteNotification(context: Context, pushInfo: PushInfo) {
        try {
            val pkgName = context.packageName
            val notifyViews = RemoteViews(pkgName, R.layout.notify_invite)

            // The format string takes the invited name and then the probability set in
            // JPushReceiver, in that order.
            val invite_desc_prefix = context.getString(R.string.invite_name_probability_content)
            val invite_desc = String.format(invite_desc_prefix, pushInfo.invitedName, pushInfo.probability)
            notifyViews.setTextViewText(R.id.invite_desc, invite_desc)
            notifyViews.setTextViewText(R.id.invite_title, "${pushInfo.productName}${pushInfo.specifications}")
            val intent = Intent(context, MainActivity::class.java)
            intent.action = context.packageName + "invite_action"
            intent.putExtra("info", pushInfo)
            // Offset 1001 is shared by the request code and every notify call in this method, so
            // all reposts replace one notification.
            val pendingIntent = PendingIntent.getActivity(context, pushInfo.hashCode() + 1001, intent, PendingIntent.FLAG_ONE_SHOT)
            notifyViews.setOnClickPendingIntent(R.id.root, pendingIntent)
            val builder = NotificationCompat.Builder(context, "invite_channel_id")
                .setSmallIcon(R.drawable.app_icon_notify)
                .setContentTitle("")
                .setAutoCancel(true)
                .setContent(notifyViews)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel("invite_channel_id", "invite_channel", NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(channel)
            }

            // Three independent loads for the cover, inviter and invited avatars can finish in any
            // order. Each one posts the notification again, so it may be posted up to four times,
            // each time with all the bitmaps loaded so far.
            Glide.with(context)
                .asBitmap()
                .load(pushInfo.productImg)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        notifyViews.setImageViewBitmap(R.id.cover, resource)
                        notificationManager.notify(pushInfo.hashCode() + 1001, builder.build())
                    }
                })

            Glide.with(context)
                .asBitmap()
                .load(pushInfo.invitAvatar)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        notifyViews.setImageViewBitmap(R.id.inviter, resource)
                        notificationManager.notify(pushInfo.hashCode() + 1001, builder.build())
                    }
                })

            Glide.with(context)
                .asBitmap()
                .load(pushInfo.invitedAvatar)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        notifyViews.setImageViewBitmap(R.id.invited_man, resource)
                        notificationManager.notify(pushInfo.hashCode() + 1001, builder.build())
                    }
                })

            AnalyticsTracker.logEvent("invi_success_push_show", pushInfo.toProductMap())
            notificationManager.notify(pushInfo.hashCode() + 1001, builder.build())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showAwardNotification(context: Context, pushInfo: PushInfo) {
        try {
            val pkgName = context.packageName
            // Reuses the draw layout, adding the countdown text in R.id.time.
            val notifyViews = RemoteViews(pkgName, R.layout.notify_draw)
            notifyViews.setTextViewText(R.id.title, "${pushInfo.productName}${pushInfo.specifications}")
            val remainTime = pushInfo.remainTime
            // remainTime is treated as an absolute epoch time in milliseconds, so the difference
            // is the time left until the award opens.
            val remainMills = remainTime.toLong() - System.currentTimeMillis()

            // There are three bands: more than a day, more than an hour, and otherwise minutes.
            // For example, 7,200,000 ms falls in the middle band, and 1,800,000 ms falls in
            // neither, so the tip gets 30. Integer division drops seconds, so 119,000 ms shows 1.
            if (remainMills > 24 * 60 * 60 * 1000) {
                notifyViews.setTextViewText(R.id.time, context.getString(R.string.open_award_tip_3))
                // Each band logs its own analytics event, so this notification logs while choosing
                // its text rather than just before posting.
                AnalyticsTracker.logEvent("awa_cou_2_no_show", pushInfo.toProductMap())
            } else if (remainMills > 60 * 60 * 1000) {
                notifyViews.setTextViewText(R.id.time, context.getString(R.string.open_award_tip_2))
                AnalyticsTracker.logEvent("awa_cou_1_no_show", pushInfo.toProductMap())
            } else {
                // The minute count is passed as a string argument, and the resulting resource text
                // is parsed as HTML, so the string may carry markup.
                val formatTip = context.getString(R.string.open_award_tip, "${remainMills / (60 * 1000)}")
                notifyViews.setTextViewText(R.id.time, Html.fromHtml(formatTip))
                AnalyticsTracker.logEvent("awa_cou_h_no_show", pushInfo.toProductMap())
            }

            val intent = Intent(context, MainActivity::class.java)
            intent.action = context.packageName + "open_action"
            intent.putExtra("info", pushInfo)
            val pendingIntent = PendingIntent.getActivity(context, pushInfo.hashCode() + 1003, intent, PendingIntent.FLAG_ONE_SHOT)
            notifyViews.setOnClickPendingIntent(R.id.root, pendingIntent)
            val builder = NotificationCompat.Builder(context, "open_channel_id")
                .setSmallIcon(R.drawable.app_icon_notify)
                .setContentTitle("")
                .setAutoCancel(true)
                .setContent(notifyViews)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("open_channel_id", "award_channel", NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(channel)
            }

            Glide.with(context)
                .asBitmap()
                .load(pushInfo.productImg)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        notifyViews.setImageViewBitmap(R.id.cover, resource)
                        notificationManager.notify(pushInfo.hashCode() + 1003, builder.build())
                    }
                })
            // Posted without waiting for the cover; the Glide callback above reposts with the same
            // id once the bitmap is ready.
            notificationManager.notify(pushInfo.hashCode() + 1003, builder.build())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

}
