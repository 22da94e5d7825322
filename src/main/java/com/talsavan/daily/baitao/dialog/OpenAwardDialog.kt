/*
 * Shows a centered dialog with up to three prize results, each a Pair of an Int flag and a
 * PrizeItem. The init block inflates the layout and fills one slot per list entry. For each slot
 * it picks one of three click handlers from the pair's first value and whether drainage is set.
 * Each prize handler logs an analytics event named by whether `open` is true, dismisses the
 * dialog, then opens either the order detail screen or a web page. The header text logs one event
 * per entry, dismisses, and calls the callback with an empty string; the header image only
 * dismisses.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.UserInfoBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.entity.PrizeItem
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.me.WebViewActivity
import com.talsavan.daily.baitao.ordermanage.OrderDetailActivity
import com.talsavan.daily.baitao.util.DisplayUtils

/**
 * 开奖结果弹窗，最多展示三个中奖商品
 */
class OpenAwardDialog(context: Context?, callback: Callback2<String>?,
                      resultList: List<Pair<Int, PrizeItem>>, open: Boolean?, period: String) : BaseDialog(context) {

    /**
     * Assigned once at the start of init, before any view in the layout is touched, so every later
     * binding access is initialized.
     */
    private lateinit var binding: UserInfoBinding

    init {
        // The content view must be set before setupWindow adjusts the window attributes and before
        // the slots below are filled.
        binding = UserInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setupWindow()

        // The first slot is always filled, so an empty resultList throws IndexOutOfBoundsException
        // here; callers must pass at least one entry.
        val pair1 = resultList[0]
        ImageLoader.loadImage(binding.badgeImage, pair1.second.photo)
        binding.creationTime.text = pair1.second.name
        // Joins the specification values with ", ", so values "Red" and "XL" show as "Red, XL". A
        // null orderInfo or null specifications list shows an empty string.
        binding.rightTxt.text = pair1.second.orderInfo?.specifications?.joinToString(", ") { it.value }
            ?: ""
        // A missing orderInfo leaves the count blank, while a present orderInfo with a null
        // productNum shows "0".
        binding.leftTxtBottom2.text = pair1.second.orderInfo?.let { (it.productNum ?: 0).toString() } ?: ""
        // A non-zero first value gets the "领取" label and the detail handler. A zero value with
        // non-empty drainage gets the open_now label and opens that drainage page. Anything else
        // gets "去领奖" and the order handler. The detail and order handlers make the same
        // startWithPeriod call and differ only in label.
        if (pair1.first != 0) {
            binding.leftTxt.text = "领取"
            binding.leftTxt.setOnClickListener {
                onFirstAwardDetailClick(open, pair1, this, context, period, it)
            }
        } else if (pair1.second.drainage != null && pair1.second.drainage != "") {
            binding.leftTxt.text = context?.getString(R.string.open_now)
            binding.leftTxt.setOnClickListener {
                onFirstAwardWebClick(open, pair1, this, context, it)
            }
        } else {
            binding.leftTxt.text = "去领奖"
            binding.leftTxt.setOnClickListener {
                onFirstAwardOrderClick(open, pair1, this, context, period, it)
            }
        }

        // The second slot repeats the first slot's rules on its own views (leftBg, creationTime2,
        // rightTxt2, leftTxtBottom3, leftTxt1).
        if (resultList.size >= 2) {
            val pair2 = resultList[1]
            ImageLoader.loadImage(binding.leftBg, pair2.second.photo)
            binding.creationTime2.text = pair2.second.name
            binding.rightTxt2.text = pair2.second.orderInfo?.specifications?.joinToString(", ") { it.value }
                ?: ""
            binding.leftTxtBottom3.text = pair2.second.orderInfo?.let { (it.productNum ?: 0).toString() } ?: ""

            if (pair2.first != 0) {
                binding.leftTxt1.text = "领取"
                binding.leftTxt1.setOnClickListener {
                    onSecondAwardDetailClick(open, pair2, this, context, period, it)
                }
            } else if (pair2.second.drainage != null && pair2.second.drainage != "") {
                binding.leftTxt1.text = context?.getString(R.string.open_now)
                binding.leftTxt1.setOnClickListener {
                    onSecondAwardWebClick(open, pair2, this, context, it)
                }
            } else {
                binding.leftTxt1.text = "去领奖"
                binding.leftTxt1.setOnClickListener {
                    onSecondAwardOrderClick(open, pair2, this, context, period, it)
                }
            }
        }

        // The third slot uses leftImg, creationTime3, rightTxtTag, leftTxtBottom4 and
        // leftTxtBottom under the same rules.
        if (resultList.size >= 3) {
            val pair3 = resultList[2]
            ImageLoader.loadImage(binding.leftImg, pair3.second.photo)
            binding.creationTime3.text = pair3.second.name
            binding.rightTxtTag.text = pair3.second.orderInfo?.specifications?.joinToString(", ") { it.value }
                ?: ""
            binding.leftTxtBottom4.text = pair3.second.orderInfo?.let { (it.productNum ?: 0).toString() } ?: ""

            if (pair3.first != 0) {
                binding.leftTxtBottom.text = "领取"
                binding.leftTxtBottom.setOnClickListener {
                    onThirdAwardDetailClick(open, pair3, this, context, period, it)
                }
            } else if (pair3.second.drainage != null && pair3.second.drainage != "") {
                binding.leftTxtBottom.text = context?.getString(R.string.open_now)
                binding.leftTxtBottom.setOnClickListener {
                    onThirdAwardWebClick(open, pair3, this, context, it)
                }
            } else {
                binding.leftTxtBottom.text = "去领奖"
                binding.leftTxtBottom.setOnClickListener {
                    onThirdAwardOrderClick(open, pair3, this, context, period, it)
                }
            }
        }
        // One entry hides infoLayout and infoView, two shows only infoLayout, and three shows
        // both. Four or more entries hit else: the first three slots are still bound, but
        // cardLayout, infoLayout and infoView are all hidden.
        when (resultList.size) {
            1 -> {
                binding.infoLayout.visibility = View.GONE
                binding.infoView.visibility = View.GONE
            }

            2 -> {
                binding.infoLayout.visibility = View.VISIBLE
                binding.infoView.visibility = View.GONE
            }

            3 -> {
                binding.infoLayout.visibility = View.VISIBLE
                binding.infoView.visibility = View.VISIBLE
            }

            else -> {
                binding.cardLayout.visibility = View.GONE
                binding.infoLayout.visibility = View.GONE
                binding.infoView.visibility = View.GONE
            }
        }
        // The header text acts as the view-all action: it logs every entry and hands control back
        // through the callback.
        binding.headerText.setOnClickListener {
            onOpenAllClick(resultList, open, this, callback, it)
        }
        binding.headerImage.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    private fun setupWindow() {
        // A ColorDrawable built with no color is transparent, replacing the default dialog window
        // background.
        window?.setBackgroundDrawable(ColorDrawable())
        val lp = window?.attributes
        val horizontalMargin = DisplayUtils.dipToPx(60f)
        // The 60dp margin is subtracted once in total, giving 30dp per side with CENTER gravity.
        // For example, if dipToPx(60f) returns 180 on a 1080-pixel-wide screen, the dialog is 900
        // pixels wide.
        val dialogWidth = DisplayUtils.getScreenWidthPx() - horizontalMargin
        lp?.width = dialogWidth
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
        // The edited attributes are assigned back to the window so the new size and gravity take
        // effect. A null window makes the whole method a no-op.
        window?.attributes = lp
    }

    /**
     * Dismisses only. It logs no event and does not call the callback.
     */
    private fun onCloseClick(view: OpenAwardDialog, it: View) {
        view.dismiss()
    }

    private fun onOpenAllClick(
        resultList: List<Pair<Int, PrizeItem>>,
        open: Boolean?,
        view: OpenAwardDialog,
        callback: Callback2<String>?,
        it: View
    ) {
        // Logs one event per entry in resultList, including entries beyond the three shown. A list
        // of four entries logs four events.
        for (e in resultList) {
            // Only open == true selects the "_out" event name; false and null both use the plain
            // name.
            var eventId = if (open == true) "open_pu_dia_all_click_out" else "open_pu_dia_all_click"
            AnalyticsTracker.logEvent(eventId,
                mapOf("productId" to e.second.itemId,
                    "productName" to e.second.name))
        }
        view.dismiss()
        // The callback runs after dismissal and always receives "". A null callback is skipped.
        callback?.call("")
    }

    /**
     * Handles the third slot when its pair's first value is non-zero.
     */
    private fun onThirdAwardDetailClick(
        open: Boolean?,
        pair3: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        period: String,
        it: View
    ) {
        // As in every prize handler, a null `open` is logged the same as false.
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair3.second.itemId,
                    "productName" to pair3.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair3.second.itemId,
                    "productName" to pair3.second.name))
        }
        // The dialog is dismissed before navigation. With a null context the event is still logged
        // and the dialog still closes, but no screen opens.
        view.dismiss()
        if (context != null) {
            // Opens order detail for this prize's productId within the given period, always
            // passing true as the last argument.
            OrderDetailActivity.startWithPeriod(context, period, pair3.second.productId, true)
        }
    }

    /**
     * Reached for the third slot when its first value is zero and drainage is null or empty.
     */
    private fun onThirdAwardOrderClick(
        open: Boolean?,
        pair3: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        period: String,
        it: View
    ) {
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair3.second.itemId,
                    "productName" to pair3.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair3.second.itemId,
                    "productName" to pair3.second.name))
        }
        view.dismiss()
        if (context != null) {
            OrderDetailActivity.startWithPeriod(context, period, pair3.second.productId, true)
        }
    }

    /**
     * Reached for the third slot when its first value is zero and drainage is non-empty.
     */
    private fun onThirdAwardWebClick(
        open: Boolean?,
        pair3: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        it: View
    ) {
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair3.second.itemId,
                    "productName" to pair3.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair3.second.itemId,
                    "productName" to pair3.second.name))
        }
        view.dismiss()
        if (context != null) {
            // The screen title comes from the detail string resource, and the page is the prize's
            // drainage value checked in init.
            WebViewActivity.launch(context, context.getString(R.string.detail),
                pair3.second.drainage)
        }
    }

    /**
     * The second slot's handlers repeat the third slot's logging, dismiss and navigation steps
     * with pair2.
     */
    private fun onSecondAwardDetailClick(
        open: Boolean?,
        pair2: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        period: String,
        it: View
    ) {
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair2.second.itemId,
                    "productName" to pair2.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair2.second.itemId,
                    "productName" to pair2.second.name))
        }
        view.dismiss()
        if (context != null) {
            OrderDetailActivity.startWithPeriod(context, period, pair2.second.productId, true)
        }
    }

    /**
     * Second-slot order handler, used when pair2's first value is zero and it has no drainage.
     */
    private fun onSecondAwardOrderClick(
        open: Boolean?,
        pair2: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        period: String,
        it: View
    ) {
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair2.second.itemId,
                    "productName" to pair2.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair2.second.itemId,
                    "productName" to pair2.second.name))
        }
        view.dismiss()
        if (context != null) {
            OrderDetailActivity.startWithPeriod(context, period, pair2.second.productId, true)
        }
    }

    /**
     * Second-slot web handler. It takes no period because the web page does not use one.
     */
    private fun onSecondAwardWebClick(
        open: Boolean?,
        pair2: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        it: View
    ) {
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair2.second.itemId,
                    "productName" to pair2.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair2.second.itemId,
                    "productName" to pair2.second.name))
        }
        view.dismiss()
        if (context != null) {
            // Launches the web screen with pair2's non-empty drainage as the page.
            WebViewActivity.launch(context, context.getString(R.string.detail), pair2.second.drainage)
        }
    }

    /**
     * First-slot handlers follow the same pattern. The first slot is the only one bound for every
     * list, so these are reachable whenever the dialog shows.
     */
    private fun onFirstAwardDetailClick(
        open: Boolean?,
        pair1: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        period: String,
        it: View
    ) {

        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair1.second.itemId,
                    "productName" to pair1.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair1.second.itemId,
                    "productName" to pair1.second.name))
        }
        // Dismisses before startWithPeriod, as in the other handlers, so the dialog is gone when
        // the new screen appears.
        view.dismiss()
        if (context != null) {
            OrderDetailActivity.startWithPeriod(context, period, pair1.second.productId, true)
        }
    }

    /**
     * First-slot order handler, used when pair1's first value is zero and drainage is null or
     * empty.
     */
    private fun onFirstAwardOrderClick(
        open: Boolean?,
        pair1: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        period: String,
        it: View
    ) {
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair1.second.itemId,
                    "productName" to pair1.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair1.second.itemId,
                    "productName" to pair1.second.name))
        }
        view.dismiss()
        if (context != null) {
            OrderDetailActivity.startWithPeriod(context, period, pair1.second.productId, true)
        }
    }

    /**
     * First-slot web handler, used when pair1's first value is zero and drainage is non-empty.
     */
    private fun onFirstAwardWebClick(
        open: Boolean?,
        pair1: Pair<Int, PrizeItem>,
        view: OpenAwardDialog,
        context: Context?,
        it: View
    ) {
        if (open == true) {
            AnalyticsTracker.logEvent("open_pu_dia_get_click_out",
                mapOf("productId" to pair1.second.itemId,
                    "productName" to pair1.second.name))
        } else {
            AnalyticsTracker.logEvent("open_pu_dia_get_click",
                mapOf("productId" to pair1.second.itemId,
                    "productName" to pair1.second.name))
        }
        view.dismiss()
        if (context != null) {
            // Opens pair1's drainage page under the detail string title, only when a context was
            // supplied.
            WebViewActivity.launch(context, context.getString(R.string.detail), pair1.second.drainage)
        }
    }

}
