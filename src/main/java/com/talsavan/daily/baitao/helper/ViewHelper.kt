/*
 * Static shortcuts for pages. Their only state is a weak map of last click times. It covers login
 * checks that open the login page on failure, number and time formatting, link and mini-program
 * launching, sharing, dialogs, toasts, guide overlays through GuideOverlay, and repeating view
 * animations. Many functions forward unchanged to another one here. A change to a target such as
 * openAppLink or startPulse therefore reaches every alias.
 */
package com.talsavan.daily.baitao.helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.launch.WeChatLoginActivity
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.CommonUtils
import com.talsavan.daily.baitao.util.DateUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

// 页面通用的小工具：登录检查、格式化、跳转、分享、引导遮罩与按钮动画
object ViewHelper {
    /**
     * Weak keys let a view that is no longer referenced elsewhere drop out, so click tracking does
     * not keep views alive. Each view has its own timestamp.
     */
    private val lastClickTimes = WeakHashMap<View, Long>()

    // ---- 登录与页面状态 ----

    /** 已登录返回 true；未登录时打开登录页并返回 false。 */
    @JvmStatic
    fun checkLogin(activity: Activity?): Boolean {
        // Comparing with true treats an unset LiveData value as logged out. With a null activity
        // no login page opens, and the result is still false.
        if (LoginRepository.loggedInLiveData.value == true) return true
        activity?.let { login(it) }
        return false
    }

    @JvmStatic
    fun canProceed(activity: Activity?): Boolean = checkLogin(activity)

    @JvmStatic
    fun login(context: Context) = WeChatLoginActivity.start(context)

    /** 上下文还能用来打开页面：非空，且若是 Activity 则未结束。 */
    @JvmStatic
    fun canStart(context: Context?): Boolean =
        context != null && (context !is Activity || !(context.isFinishing || context.isDestroyed))

    @JvmStatic
    fun isContextAlive(context: Context?): Boolean = canStart(context)

    /** 同一视图 500ms 内的重复点击算快速点击。 */
    @JvmStatic
    fun isFastClick(view: View): Boolean {
        val now = System.currentTimeMillis()
        // put returns the previous time and always stores the new one, even for a fast click. On
        // the first tap last is 0, so it is not fast. For taps at 1000, 1400 and 2000 ms, the gap
        // of 400 counts as fast, and 600 does not.
        val last = lastClickTimes.put(view, now) ?: 0L
        return now - last < 500
    }

    // ---- 格式化 ----

    @JvmStatic
    fun formatPrice(price: Long): String = CommonUtils.formatPrice(price)

    /** 人数：一万起以“万”为单位，如 12345 → 1.2万。 */
    @JvmStatic
    fun formatCount(count: Long): String =
        if (count >= 10000) String.format(Locale.getDefault(), "%.1f万", count / 10000f) else count.toString()

    @JvmStatic
    fun formatUserNum(count: Long): CharSequence = formatCount(count)

    /** 秒数 → HH:mm:ss。 */
    @JvmStatic
    fun formatCountdown(seconds: Long): String {
        // Negative input clamps to zero, and hours do not wrap at 24: 3725 gives 01:02:05 and
        // 90000 gives 25:00:00.
        val s = seconds.coerceAtLeast(0)
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    @JvmStatic
    fun formatDuration(seconds: Long): String = formatCountdown(seconds)

    /** 秒数拆成 [秒, 天, 时, 分]，下标 1..3 为天、时、分。 */
    @JvmStatic
    fun splitDuration(seconds: Long): IntArray {
        // Here hours stay within 0..23. For 93784: 1 day leaves 7384, 2 hours leave 184, then 3
        // minutes and 4 seconds, giving [4, 1, 2, 3].
        val s = seconds.coerceAtLeast(0)
        return intArrayOf((s % 60).toInt(), (s / 86400).toInt(), (s % 86400 / 3600).toInt(), (s % 3600 / 60).toInt())
    }

    @JvmStatic
    fun splitSeconds(seconds: Long): IntArray = splitDuration(seconds)

    @JvmStatic
    fun formatDateTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatTime2(millis: Long): String = formatDateTime(millis)

    @JvmStatic
    fun formatTime(millis: Long): String = DateUtils.formatTime(millis)

    @JvmStatic
    fun formatTime(time: String?): String = DateUtils.formatTime(time)

    @JvmStatic
    fun formatTimeText(text: String?): String = text.orEmpty()

    // ---- 跳转 ----

    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean =
        try {
            // getPackageInfo throws for an unknown package, which the catch turns into false. On
            // Android 11 and later, a package hidden by visibility rules also reads as false.
            App.getInstance().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }

    /** 用系统能处理该链接的应用（对应的 App 或浏览器）打开；没有能打开的就忽略。 */
    @JvmStatic
    fun openAppLink(context: Context, url: String?) {
        // Null or empty links return before any intent is built. FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context start the view.
        if (url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // no app can open the link
        }
    }

    /**
     * This and each open* function after it pass their arguments straight to openAppLink.
     */
    @JvmStatic
    fun openWebUrl(context: Context, url: String?) = openAppLink(context, url)

    @JvmStatic
    fun openPendingPage(context: Context, url: String?) = openAppLink(context, url)

    @JvmStatic
    fun openCouponPage(context: Context, url: String?) = openAppLink(context, url)

    @JvmStatic
    fun openOrderPage(context: Context, url: String?) = openAppLink(context, url)

    @JvmStatic
    fun openLinkType0(context: Context, url: String?) = openAppLink(context, url)

    @JvmStatic
    fun openLinkType1(context: Context, url: String?) = openAppLink(context, url)

    @JvmStatic
    fun openLinkType2(context: Context, url: String?) = openAppLink(context, url)

    /** 打开微信小程序，url 为小程序原始 id（可带 ?path）。 */
    @JvmStatic
    fun openMiniProgram(activity: Activity, url: String?) {
        if (!WXHelper.isWxAppInstalled()) {
            ToastUtils.showToastRes(R.string.wechat_not_installed)
            return
        }
        val req = WXLaunchMiniProgram.Req()
        // The id is everything before the first ?, and the path is everything after it:
        // abc?pages/home gives abc and pages/home. Without ? the path is empty, and a null url
        // leaves both null.
        req.userName = url?.substringBefore('?')
        req.path = url?.substringAfter('?', "")
        WXHelper.getApi().sendReq(req)
    }

    // ---- 分享 ----

    @JvmStatic
    fun shareText(context: Context?, text: String) {
        val ctx = context ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        ctx.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** 分享网页到微信：isSession 为 true 发给好友，否则发朋友圈。 */
    @JvmStatic
    fun shareToWeChat(isSession: Boolean, bitmap: Bitmap?, url: String?) = WXHelper.shareWebpage(isSession, bitmap, url, null)

    @JvmStatic
    fun shareWebPage(isSession: Boolean, bitmap: Bitmap?, url: String?) = shareToWeChat(isSession, bitmap, url)

    @JvmStatic
    fun shareImageToWx(isSession: Boolean, bitmap: Bitmap?, url: String?) = shareToWeChat(isSession, bitmap, url)

    /** 把邀请图片分享到微信，邀请码作为描述。 */
    @JvmStatic
    fun shareInviteImage(isSession: Boolean, bitmap: Bitmap, code: String?) {
        if (!WXHelper.isWxAppInstalled()) {
            ToastUtils.showToastRes(R.string.wechat_not_installed)
            return
        }
        val msg = WXMediaMessage(WXImageObject(bitmap))
        msg.description = code
        // The thumbnail is a 150 by 150 scaled bitmap compressed to PNG, which bitmapToByteArray
        // is told to recycle; the full bitmap goes into WXImageObject.
        msg.thumbData = bitmapToByteArray(Bitmap.createScaledBitmap(bitmap, 150, 150, true), true)
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = if (isSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        WXHelper.getApi().sendReq(req)
    }

    @JvmStatic
    fun bitmapToByteArray(bitmap: Bitmap, recycle: Boolean): ByteArray {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value has no effect. When recycle is true, the bitmap
        // cannot be drawn after this returns.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        if (recycle) bitmap.recycle()
        return out.toByteArray()
    }

    // ---- 提示 ----

    @JvmStatic
    fun showTip(context: Context, message: String) {
        // AlertDialog needs a context with a window token, normally an Activity. The OK button
        // only dismisses.
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic
    fun showTipDialog(context: Context, message: String) = showTip(context, message)

    @JvmStatic
    fun showNotInstalledDialog(activity: Activity, message: String) = showTip(activity, message)

    /** 居中的提示，文字上方带一个图标。 */
    @JvmStatic
    fun showToast(message: String, @DrawableRes icon: Int) {
        val context = App.getInstance()
        val layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        // Without R.id.text in the layout this block is skipped. The icon goes above the text, and
        // 0 draws none.
        layout.findViewById<TextView>(R.id.text)?.apply {
            text = message
            setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
        val toast = Toast(context)
        toast.view = layout
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    // ---- 引导遮罩 ----

    @JvmStatic
    fun showMask(view: View, @DrawableRes maskRes: Int, onClick: Callback2<View>?) = GuideOverlay.show(view, maskRes, onClick)

    @JvmStatic
    fun showMask(view: View, onClick: Callback2<View>?) = GuideOverlay.show(view, 0, onClick)

    @JvmStatic
    fun showGuide(view: View, @DrawableRes maskRes: Int, onClick: Callback2<View>?) = GuideOverlay.show(view, maskRes, onClick)

    @JvmStatic
    fun showSaveBuyGuide(view: View, onClick: Callback2<View>?) = GuideOverlay.show(view, 0, onClick)

    @JvmStatic
    fun showSnapGuide(view: View, isNineNinePrice: Boolean) = GuideOverlay.show(view, 0, null)

    @JvmStatic
    fun setMaskAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun setAlpha(view: View, alpha: Float) = setMaskAlpha(view, alpha)

    // ---- 动画 ----

    /** 按钮呼吸：反复放大缩小，直到 stopPulse。 */
    @JvmStatic
    fun startPulse(view: View) {
        // Scales from 1 to 1.08 about the view's center over 600 ms, then back, repeating forever.
        // As a view animation it leaves layout bounds and touch area unchanged, and calling it
        // again replaces the running animation.
        val pulse = ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        pulse.duration = 600
        pulse.repeatCount = Animation.INFINITE
        pulse.repeatMode = Animation.REVERSE
        view.startAnimation(pulse)
    }

    @JvmStatic
    fun stopPulse(view: View) = view.clearAnimation()

    @JvmStatic
    fun animateButton(view: View) = startPulse(view)

    @JvmStatic
    fun applyButtonEffect(view: View) = startPulse(view)

    @JvmStatic
    fun applyClickFeedback(view: View) = startPulse(view)

    @JvmStatic
    fun highlightView(view: View) = startPulse(view)

    @JvmStatic
    fun resetView(view: View) = stopPulse(view)

    /** 提示箭头上下轻跳。 */
    @JvmStatic
    fun animateHint(view: View) {
        // density turns 6 dp into pixels: at density 3 the view moves 18 px down and back.
        val hop = TranslateAnimation(0f, 0f, 0f, view.resources.displayMetrics.density * 6)
        hop.duration = 500
        hop.repeatCount = Animation.INFINITE
        hop.repeatMode = Animation.REVERSE
        view.startAnimation(hop)
    }

    @JvmStatic
    fun styleTitle(title: TextView) {
        // OR keeps the existing paint flags and adds fake bold, which thickens strokes rather than
        // switching to a bold font.
        title.paint.flags = title.paint.flags or Paint.FAKE_BOLD_TEXT_FLAG
    }
}
