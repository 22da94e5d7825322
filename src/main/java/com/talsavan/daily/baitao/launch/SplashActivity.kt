/*
 * Runs the launch screen: it may first require agreement in a privacy dialog, then runs a timed
 * progress bar while the ad object from k.b() loads and shows a splash ad. The timer ending, the
 * ad load and error callbacks, the ad callbacks, a 10-second fallback runnable and onResume after
 * an ad click can all call navToMain, and the isFinished flag lets only the first call act. An ad
 * click is carried from the ad callback through onPause to onResume using adClicked and
 * resumeFinish. requestAd is reached from startCountdown and from the "event_ad_sdk_init" bus
 * event, and it proceeds only after adReady is set.
 */
package com.talsavan.daily.baitao.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import com.`milavia`.ad.sdk.h
import com.`milavia`.ad.sdk.k
import com.`milavia`.ad.sdk.l
import com.`milavia`.ad.sdk.n
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.AppInitializer
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.binding.ProgressBarBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.dialog.PrivacyDialog
import com.talsavan.daily.baitao.dialog.SimpleConfirmDialog
import com.talsavan.daily.baitao.home.model.SkuRepository
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.util.LiveEventBus

class SplashActivity : BaseActivity() {

    companion object SplashStarter {

        /**
         * Sets from_launcher to false, so navToMain only finishes this screen instead of opening
         * MainActivity, and startCountdown skips prepareHotList.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SplashActivity::class.java).apply {
                putExtra("from_launcher", false)
            })
        }
    }

    private lateinit var binding: ProgressBarBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only once the privacy step is passed, so a bus event arriving while the privacy dialog
     * is open does not request an ad.
     */
    private var adReady = false

    /**
     * 用于标记用户是否点击广告
     */
    private var adClicked = false

    /**
     * 是否支持在 onResume 时跳转下一页
     */
    private var resumeFinish = false

    /**
     * Several paths call navToMain, so this flag keeps MainActivity from being started twice.
     */
    private var isFinished: Boolean = false

    /**
     * 开屏总时长
     */
    private var splashDuration: Long = 5500L
    private var isFromLauncher: Boolean = true
    /**
     * Kept as one instance so the same runnable can later be removed with removeCallbacks, both in
     * onDestroy and when the ad reports through a().
     */
    private val navToMainRunnable = Runnable { navToMain() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intents without the extra, such as a launcher start, default to true.
        isFromLauncher = intent.getBooleanExtra("from_launcher", true)
        binding = ProgressBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The countdown starts only after the user agrees in the dialog; if the dialog is disabled
        // or the policy was already accepted, it starts at once.
        if (AppSettings.isPrivacyPolicyDialogEnabled()) {
            if (!AppSettings.isPrivacyAccepted()) {
                showPrivacyDialog(Runnable {
                    AppSettings.setPrivacyAccepted(true)
                    adReady = true
                    startCountdown()
                })
            } else {
                adReady = true
                startCountdown()
            }
        } else {
            adReady = true
            startCountdown()
        }
        // Lets requestAd run later if k.h() was false when startCountdown ran.
        LiveEventBus.get().with("event_ad_sdk_init").observe(this) { requestAd() }
        AnalyticsTracker.onEvent("p_splash_show")
    }

    override fun onDestroy() {
        // Stops the timer and the pending 10-second runnable, so neither can call navToMain after
        // the screen is destroyed.
        countDownTimer?.cancel()
        ThreadUtils.getMainHandler().removeCallbacks(navToMainRunnable)
        if (k.h()) {
            k.b().d("YOUR_SPLASH_AD_SLOT_ID")
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun finish() {
        super.finish()
        // Passing 0 and 0 turns off the exit animation.
        overridePendingTransition(0,0)
    }

    override fun onPause() {
        super.onPause()
        // adClicked is set by the ad click callback, and leaving for the ad page triggers onPause,
        // so the click becomes resumeFinish and returning to this screen moves on to main.
        if (adClicked) {
            resumeFinish = true
            adClicked = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeFinish) {
            navToMain()
            resumeFinish = false
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private fun startCountdown() {
        // On the first initialization the duration is 7000 ms with the agreement accepted,
        // otherwise 2000 ms; if already initialized it is 5500 ms or 2000 ms.
        if (AppInitializer.isInitialized().not()) {
            splashDuration = if (AppSettings.isAgreementAccepted()) 7000L else 2000L
            AppInitializer.initialize(App.instance)
        } else {
            splashDuration = if (AppSettings.isAgreementAccepted()) 5500L else 2000L
            if (isFromLauncher) {
                SkuRepository.prepareHotList()
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        binding.statusText.visibility = View.VISIBLE
        // The bar updates every 50 ms as the elapsed fraction; for example, with 5500 ms and 2750
        // ms left, the progress is (5500 - 2750) / 5500 = 0.5.
        countDownTimer = object : CountDownTimer(splashDuration, 50) {
            override fun onFinish() {
                binding.progressBar.setProgress(1.0f)
                // 倒计时结束后, 需要检查广告是否准备好
                if (k.h() && k.b().c("YOUR_SPLASH_AD_SLOT_ID")) {
                    showSplashAd()
                } else {
                    navToMain()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.progressBar.setProgress((splashDuration - millisUntilFinished) * 1.0f / splashDuration)
            }
        }.start()
        if (k.h()) {
            requestAd()
        }
    }

    private fun requestAd() {
        if (adReady.not()) {
            return
        }
        if (AppSettings.isAgreementAccepted().not()) {
            return
        }
        val metrics: DisplayMetrics = resources.displayMetrics
        val builder = l.a()
        builder.d("YOUR_SPLASH_AD_SLOT_ID")
        builder.c(DisplayUtils.pxToDp(applicationContext, metrics.widthPixels.toFloat()))
        builder.b(DisplayUtils.pxToDp(applicationContext, metrics.heightPixels.toFloat()))
        val slot = builder.a()
        k.b().b(this, slot, object : h {
            // Cancelling the timer stops onFinish from calling showSplashAd a second time; the
            // posted runnable goes to main if nothing else does within 10 s.
            override fun a(slotId: String) {
                countDownTimer?.cancel()
                binding.progressBar.setProgress(1.0f)
                // 开屏启动 10 秒后自动跳转主页
                ThreadUtils.getMainHandler().postDelayed(navToMainRunnable, 10_000)
                showSplashAd()
            }

            override fun onError(slotId: String?) {
                countDownTimer?.cancel()
                binding.progressBar.setProgress(1.0f)
                navToMain()
            }
        })
    }

    private fun showSplashAd() {
        // Ad callbacks can arrive after the activity has closed, so nothing is attached to a
        // finishing screen.
        if (isFinishing || isDestroyed) {
            return
        }
        val setting = k.b()
        setting.a(
            this, binding.container, "YOUR_SPLASH_AD_SLOT_ID",
            object : n() {
                override fun a(slotId: String?, adId: String?, renderType: String?) {
                    super.a(slotId, adId, renderType)
                    // Removing the fallback stops the 10-second runnable from closing the screen
                    // while the ad is showing.
                    ThreadUtils.getMainHandler().removeCallbacks(navToMainRunnable)
                }

                override fun b(slotId: String?, adId: String?, renderType: String?) {
                    super.b(slotId, adId, renderType)
                    // 表明此次点击广告进入了广告页
                    adClicked = true
                }

                override fun d(adSlot: String?) {
                    super.d(adSlot)
                    navToMain()
                }

                override fun e(adSlot: String?) {
                    super.e(adSlot)
                    // 点击广告离开时交给 onResume 跳转
                    if (resumeFinish.not()) {
                        navToMain()
                    }
                }
            }
        )
    }

    private fun navToMain() {
        if (isFinished) {
            return
        }
        // When started through start(), this only finishes and returns to the screen below;
        // otherwise intent.data is passed on to MainActivity.
        if (isFromLauncher) {
            MainActivity.startWithUri(this, intent.data)
        }
        finish()
        isFinished = true
    }

    private fun showAgreementDialog(runnable: Runnable) {
        val dialog = SimpleConfirmDialog(this, RunOrFinishCallback(runnable, this))
        dialog.show()
    }

    private fun showPrivacyDialog(runnable: Runnable) {
        val dialog = PrivacyDialog(this, RunOnAgreeCallback(runnable, this))
        dialog.show()
    }

    /**
     * If the user declines, the confirm dialog is shown; confirming there reopens the privacy
     * dialog with the same runnable, and declining there finishes the activity. This repeats until
     * the user agrees or leaves.
     */
    private class RunOnAgreeCallback(private val runnable: Runnable, private val activity: SplashActivity) : Callback2<Boolean> {

        override fun call(isOkBtn: Boolean) {
            if (isOkBtn) {
                runnable.run()
            } else {
                activity.showAgreementDialog(Runnable { retryShowPrivacy(activity, runnable) })
            }
        }

        private fun retryShowPrivacy(activity: SplashActivity, runnable: Runnable) {
            activity.showPrivacyDialog(runnable)
        }
    }

    private class RunOrFinishCallback(private val runnable: Runnable, private val activity: SplashActivity) : Callback2<Boolean> {

        override fun call(isOkBtn: Boolean) {
            if (isOkBtn) {
                runnable.run()
            } else {
                activity.finish()
            }
        }
    }
}
