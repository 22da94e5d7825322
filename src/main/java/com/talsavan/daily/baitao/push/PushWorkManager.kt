/*
 * Keeps four kinds of daily WorkManager jobs scheduled and runs each one when it fires.
 * scheduleAll cancels the work under each tag and hands the cancel Operation to a rescheduler.
 * Once the cancel succeeds, the rescheduler detaches and, for a logged-in user, builds fresh
 * periodic requests through buildRequest from times in PrefsUtils or a fixed range. When the jobs
 * run, two fetch data over the API and post a notification through showNotification whose click
 * reaches PushReceiver, and two open an activity while the app is in the foreground.
 */
package com.talsavan.daily.baitao.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.entity.LotteryOverview
import com.talsavan.daily.baitao.home.model.SkuRepository
import com.talsavan.daily.baitao.helper.SceneLauncher
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ApiResponse
import com.talsavan.daily.baitao.http.ApiService
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.util.Logger
import com.talsavan.daily.baitao.util.PrefsUtils
import com.talsavan.daily.baitao.util.PrizeStore
import retrofit2.Call
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Description: dispatch the push work, assign the work to complete
 */
object PushWorkManager {
  /**
   * Cancels every job tagged "daily_sk"; new ones are enqueued only after that cancel reports
   * success, so the old set is removed before the replacements are added.
   */
  private fun rescheduleOuterSku(context: Context) {
    val operation =
      WorkManager.getInstance(context).cancelAllWorkByTag("daily_sk")
    operation.state.observeForever(OuterSkuRescheduler(operation, context))
  }

  /**
   * Enqueues one daily jackpot job at hour 10 with a minute drawn from 20 to 40. It first runs
   * between 10:20 and 10:40 today if that time is still ahead, otherwise tomorrow.
   */
  internal class JackpotRescheduler(
    private val operation: Operation,
    private val context: Context
  ) : Observer<Operation.State> {
    override fun onChanged(state: Operation.State) {
      // Only the success state acts, and every other state emitted by the cancel is ignored.
      if (state.toString() == "SUCCESS") {
        // The observer is detached first so that later emissions of the same LiveData cannot
        // enqueue a second set of requests.
        operation.state.removeObserver(this)
        val isLoggedIn = PrefsUtils.isLoggedIn()
        // A logged-out user gets no new work, and the cancel has already removed the old work.
        if (!isLoggedIn) return
        val delay: Int = (20..40).random()
        val workRequest: WorkRequest =
          buildRequest("daily_jt", 10, delay, DailyJackpotWork::class.java)
        WorkManager.getInstance(context).enqueue(workRequest)
      }
    }
  }

  /**
   * Reads a comma-separated list of hours and enqueues one daily job per hour, each shifted by a
   * random minute from -10 to 10. For example, "9,20" might yield 9:04 and 19:53, where a minute
   * of -7 falls back into the previous hour.
   */
  internal class HourlyRescheduler(
    private val operation: Operation,
    private val context: Context
  ) : Observer<Operation.State> {
    override fun onChanged(state: Operation.State) {
      if (state.toString() == "SUCCESS") {
        operation.state.removeObserver(this)
        val isLoggedIn = PrefsUtils.isLoggedIn()
        if (!isLoggedIn) return
        val pushTimePoints = PrefsUtils.pushTimePoints()
        if (pushTimePoints.isNullOrEmpty()) return
        val workRequestList = mutableListOf<WorkRequest>()
        // A non-numeric entry throws and ends the loop there, and the catch keeps the requests
        // built before it, so "9,x,20" schedules only hour 9.
        try {
          val splits = pushTimePoints!!.split(",")
          for (split in splits) {
            val hour: Int = split.toInt()
            val minute: Int = (-10..10).random()
            val workRequest =
              buildRequest("hourly_ps", hour, minute, HourlyPushWork::class.java)
            workRequestList.add(workRequest)
          }
        } catch (e: Throwable) {
        }

        // All requests go in one batch, and nothing is sent when no entry parsed.
        if (!workRequestList.isNullOrEmpty()) {
          WorkManager.getInstance(context).enqueue(workRequestList)
        }
      }
    }
  }

  /**
   * Follows the same scheme as the hourly rescheduler, but for DailyOuterSkuWork under "daily_sk".
   * A blank setting skips it as well as an empty one.
   */
  internal class OuterSkuRescheduler(
    private val operation: Operation,
    private val context: Context
  ) : Observer<Operation.State> {
    override fun onChanged(state: Operation.State) {
      if (state.toString() == "SUCCESS") {
        operation.state.removeObserver(this)
        val isLoggedIn = PrefsUtils.isLoggedIn()
        if (!isLoggedIn) return
        val outerSkuTimePoints = PrefsUtils.outerSkuTimePoints()
        if (outerSkuTimePoints.isNullOrBlank()) return
        val workRequestList = mutableListOf<WorkRequest>()
        try {
          val splits = outerSkuTimePoints!!.split(",")
          for (split in splits) {
            val hour: Int = split.toInt()
            val minute: Int = (-10..10).random()
            val workRequest =
              buildRequest("daily_sk", hour, minute, DailyOuterSkuWork::class.java)
            workRequestList.add(workRequest)
          }
        } catch (e: Throwable) {
        }

        if (!workRequestList.isNullOrEmpty()) {
          WorkManager.getInstance(context).enqueue(workRequestList)
        }
      }
    }
  }

  /**
   * Expects a single "hour:minute" value and enqueues one daily reward job at a minute drawn from
   * minute to minute+20, so "12:30" runs between 12:30 and 12:50.
   */
  internal class RewardRescheduler(
    private val operation: Operation,
    private val context: Context
  ) : Observer<Operation.State> {
    override fun onChanged(state: Operation.State) {
      if (state.toString() == "SUCCESS") {
        operation.state.removeObserver(this)
        val isLoggedIn = PrefsUtils.isLoggedIn()
        if (!isLoggedIn) return
        val rewardTimePoints = PrefsUtils.rewardTimePoints()
        if (rewardTimePoints.isNullOrBlank()) return
        try {
          val splits = rewardTimePoints!!.split(":")
          // Any other shape, such as "12" or "12:30:00", schedules nothing, and a non-numeric part
          // throws and is swallowed.
          if(splits.size == 2) {
            val hour: Int = splits[0].toInt()
            val minute: Int = splits[1].toInt()
            val finalMinute: Int = (minute..minute+20).random()
            val workRequest =
              buildRequest("daily_reward", hour, finalMinute, OuterRewardWork::class.java)
            WorkManager.getInstance(context).enqueue(workRequest)
          }
        } catch (e: Throwable) {
        }
      }
    }
  }

  /**
   * Picks a random product from the first page of 20 new products and asks for one broadcast entry
   * for it. Once the product photo loads as a bitmap, it notifies with that entry's user name and
   * the product name.
   */
  class HourlyPushWork(public val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
      val isLoggedIn = PrefsUtils.isLoggedIn()
      // Every exit path reports success, so WorkManager never retries a run, and the next run
      // comes with the daily period.
      if (!isLoggedIn) return Result.success()
      try {
        val productRequest = ApiClient.service().getNewProducts(1, 20)
        val responseEx = productRequest.execute()
        if (responseEx.isSuccessful && responseEx.body() != null) {
          val response = responseEx.body()!!.data
          if (response?.items != null && response.items.isNotEmpty()) {
            // The element picked here is random, and the isNotEmpty check above keeps index 0
            // valid.
            val productItem = response.items.shuffled()[0]
            val broadcastPageRequest = ApiClient.service().getBroadcastProducts(productItem.getProductId(), 1, 1)
            val broadcastPageEx = broadcastPageRequest.execute()
            if (broadcastPageEx.isSuccessful && broadcastPageEx.body() != null) {
              val broadcastPage = broadcastPageEx.body()!!.data?.infoList
              if (broadcastPage?.items != null && broadcastPage.items.isNotEmpty()) {
                val broadcastItem = broadcastPage.items[0]
                // The image loads asynchronously, so doWork can return before the notification
                // appears. No notification is shown unless a bitmap arrives.
                Glide.with(context.applicationContext).asBitmap()
                  .load(productItem.productPhotoUrl)
                  .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                      resource: Bitmap,
                      transition: Transition<in Bitmap>?
                    ) {
                      val intent = Intent(context, PushReceiver::class.java)
                      intent.action = "com.talsavan.daily.baitao:notification_clicked"
                      intent.putExtra("push_sku_id", productItem.getProductId())
                      // The fixed id makes each run replace this worker's previous notification.
                      showNotification(
                        abs(1012627089),
                        intent,
                        resource,
                        context.getString(
                          R.string.push_congratulation_template, broadcastItem.userName,
                          productItem.productName
                        )
                      )
                    }
                  })
              }
            }
          }
        }
      } catch (e: java.lang.Exception) {
      }
      return Result.success()
    }
  }

  /**
   * Fetches the current prize overview and stores the jackpot list with its phase period in
   * PrizeStore. It then notifies with the first prize's winner and product.
   */
  class DailyJackpotWork(public val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
      val isLoggedIn = PrefsUtils.isLoggedIn()
      if (!isLoggedIn) return Result.success()
      try {
        val call = ApiClient.service().getPrize(null)
        val responseEx = call.execute()
        if (responseEx.isSuccessful) {
          val response = responseEx.body()
          if (response != null && response.isSuccess()) {
            val data = response.data
            val prizeList = data?.jackpot
            // A missing or empty jackpot ends the run before anything is stored.
            if (prizeList.isNullOrEmpty()) return Result.success()
            val infoID = data!!.phase.period
            // The list is stored before the image load, so the store is updated even when no
            // notification follows.
            PrizeStore.save(prizeList, infoID)
            val prizeItem = prizeList[0]
            val url = prizeItem.product?.productPhotoUrl
            Glide.with(context.applicationContext).asBitmap()
              .load(url)
              .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                  resource: Bitmap,
                  bitmapTransition: Transition<in Bitmap>?
                ) {
                  val intent = Intent(context, PushReceiver::class.java)
                  intent.action = "com.talsavan.daily.baitao:notification_clicked"
                  intent.putExtra("push_sku_id", prizeItem.product?.getProductId())
                  // This id differs from the one HourlyPushWork uses, so the two notifications do
                  // not replace each other.
                  showNotification(
                    abs(1485386032),
                    intent,
                    resource,
                    context.getString(
                      R.string.push_congratulation_template,
                      prizeItem.userName,
                      prizeItem.product?.productName
                    )
                  )
                }
              })
          }
        }
      } catch (e: Exception) {
      }
      return Result.success()
    }
  }

  /**
   * Asks SkuRepository for today's recommended Sku and opens OuterSkuActivity with it under
   * "push_sku". This happens only when the Sku is non-null, the app is in the foreground and
   * SceneLauncher permits navigation.
   */
  class DailyOuterSkuWork(public val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
      val isLoggedIn = PrefsUtils.isLoggedIn()
      if (!isLoggedIn) return Result.success()
      SkuRepository.getRecentlyTodayRecommendSku({ sku ->
        val app: App = App.getInstance()
        if (sku != null && !app.isInBackground() && SceneLauncher.canNavigate()) {
          val bundle = Bundle()
          bundle.putParcelable("push_sku", sku)
          SceneLauncher.startActivity(context, OuterSkuActivity::class.java, true, bundle)
        }
      })
      return Result.success()
    }
  }

  /**
   * Requests the prize overview through ApiClient.enqueue. On a non-null result, while the app is
   * in the foreground and navigation is allowed, it opens OuterRewardResultAttendActivity with the
   * result under "reward_details". Errors and failures are ignored.
   */
  class OuterRewardWork(public val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
      val tempKey = ""
      val service: ApiService = ApiClient.service()
      val call: Call<ApiResponse<LotteryOverview>> = service.getPrize(tempKey)
      ApiClient.enqueue(call, object : ResponseCallback<LotteryOverview?> {
        override fun onSuccess(result: LotteryOverview?) {
          val app: App = App.getInstance()
          if (result != null && !app.isInBackground() && SceneLauncher.canNavigate()) {
            val bundle = Bundle()
            bundle.putParcelable("reward_details", result)
            SceneLauncher.startActivity(context, OuterRewardResultAttendActivity::class.java, true, bundle)
          }
        }

        override fun onError(response: ApiResponse<LotteryOverview?>?) {}

        override fun onFailure(throwable: Throwable?, isParseError: Boolean) {}
      })
      return Result.success()
    }
  }

  /**
   * Turns a local hour and minute into a one-day periodic request tagged for later cancelling and
   * requiring a network connection. Its initial delay lands on the next occurrence of that time.
   */
  private fun buildRequest(
    tag: String,
    hour: Int,
    minute: Int,
    workerClass: Class<out ListenableWorker>
  ): WorkRequest {
    val calendar: Calendar = Calendar.getInstance()
    if (minute >= 0) {
      calendar.set(Calendar.HOUR_OF_DAY, hour)
      calendar.set(Calendar.MINUTE, minute)
      Logger.debug("new daily work, $tag $hour : $minute")
    } else {
      // a negative minute is taken from the previous hour
      calendar.set(Calendar.HOUR_OF_DAY, hour - 1)
      calendar.set(Calendar.MINUTE, minute + 60)
      Logger.debug("new daily work, $tag ${hour - 1} ${minute + 60}")
    }
    calendar.set(Calendar.SECOND, 0)
    // The date fields stay at today, so the offset measures the time until that clock time today.
    var offset = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()
    // At 14:00 a target of 8:57 gives about -5 h 3 min. Adding a day gives about 18 h 57 min,
    // which is 8:57 tomorrow.
    if (offset < 0) {
      // only start from tomorrow
      offset += (24 * 60 * 60 * 1000).toLong()
    }
    // Runs after the first one follow WorkManager's one-day period rather than the chosen clock
    // time.
    val workRequest = PeriodicWorkRequest.Builder(
      workerClass, 1, TimeUnit.DAYS
    )
    .addTag(tag)
      .setConstraints(
        Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
      )
      .setInitialDelay(offset, TimeUnit.MILLISECONDS).build()
    return workRequest
  }

  /**
   * Posts a high-priority big-picture notification titled with the app name, with text as both
   * body and summary. Tapping it sends intent as a broadcast.
   */
  private fun showNotification(id: Int, intent: Intent, bitmap: Bitmap, text: String) {
    val app = App.getInstance()
    // With FLAG_UPDATE_CURRENT, a PendingIntent with the same request code and intent keeps its
    // identity but takes the new extras, so the latest product id is the one delivered.
    val pendingIntent = PendingIntent.getBroadcast(
      app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT
    )
    val notificationStyle = NotificationCompat.BigPictureStyle()
    notificationStyle.setBigContentTitle(app.getResources().getString(R.string.app_name))
    notificationStyle.setSummaryText(text)
    notificationStyle.bigPicture(bitmap)

    val builder = NotificationCompat.Builder(app, "Congratulations")
    builder.setContentIntent(pendingIntent)
      .setContentTitle(app.getResources().getString(R.string.app_name))
      .setContentText(text)
      .setAutoCancel(true)
      .setSmallIcon(R.mipmap.app_icon)
      .setStyle(notificationStyle)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setWhen(System.currentTimeMillis())
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setDefaults(NotificationCompat.DEFAULT_ALL)
    try {
      val manager = app.getSystemService(Context.NOTIFICATION_SERVICE)
      if (manager is NotificationManager) {
        // Notification channels are only available in OREO and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          val channel = NotificationChannel(
            "Congratulations", "Congratulations",
            NotificationManager.IMPORTANCE_HIGH
          )
          // Creating a channel that already exists leaves its current settings in place, so this
          // call can run before every notification.
          manager.createNotificationChannel(channel)
        }
        manager.notify(id, builder.build())
      }
    } catch (e: Exception) {
    }
  }

  private fun rescheduleHourly(context: Context) {
    val operation =
      WorkManager.getInstance(context).cancelAllWorkByTag("hourly_ps")
    operation.state.observeForever(HourlyRescheduler(operation, context))
  }

  private fun rescheduleJackpot(context: Context) {
    val operation =
      WorkManager.getInstance(context).cancelAllWorkByTag("daily_jt")
    operation.state.observeForever(JackpotRescheduler(operation, context))
  }

  private fun rescheduleReward(context: Context) {
    val operation =
      WorkManager.getInstance(context).cancelAllWorkByTag("daily_reward")
    operation.state.observeForever(RewardRescheduler(operation, context))
  }

  /**
   * The four tags are handled independently. Each rescheduler waits only for its own cancel, so
   * their enqueues can complete in any order.
   */
  fun scheduleAll(context: Context) {
    rescheduleJackpot(context)
    rescheduleHourly(context)
    rescheduleOuterSku(context)
    rescheduleReward(context)
  }
}
