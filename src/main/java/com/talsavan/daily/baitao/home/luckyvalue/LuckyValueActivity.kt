/*
 * Shows the user's avatar, name and lucky value text, an introduction with styled spans, and five
 * task views whose buttons log an analytics event and open another screen or a share panel.
 * onCreate inflates the layout, then init registers the spin and egg result observers, fires their
 * requests and sets the intro text. It then wires the clicks and observes user, value and share
 * events. Finally it disables the share task if a share was recorded today. Task buttons are
 * disabled when a result is missing or does not allow the task, and a share counts when the
 * event_lucky_value_share channel delivers true.
 */
package com.talsavan.daily.baitao.home.luckyvalue

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.AppStrings
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.LuckyValueLayoutBinding
import com.talsavan.daily.baitao.dialog.WeChatShareDialog
import com.talsavan.daily.baitao.entity.QueryUsersInfo
import com.talsavan.daily.baitao.entity.StockStatus
import com.talsavan.daily.baitao.game.EggActivity
import com.talsavan.daily.baitao.game.SpinActivity
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.helper.WXHelper
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.AppSettings
import com.talsavan.daily.baitao.util.LiveEventBus
import java.util.Calendar

class LuckyValueActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LuckyValueActivity::class.java)
            // With CLEAR_TOP, if this screen is already in the task, the activities above it are
            // removed instead of a second copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: LuckyValueLayoutBinding

    private fun observeUserData() {
        LoginRepository.userInfoLiveData.observe(this, this::onUserLoaded)
        LuckyValueRepository.getLuckyValueText().observe(this, this::onValueChanged)
        // The channel name is the same tag that showSharePanel passes to shareWebpage, and
        // onShareResult handles the Boolean it delivers.
        LiveEventBus.bus().channel("event_lucky_value_share", Boolean::class.java).observe(this, this::onShareResult)
    }

    /**
     * disableButton() runs when there is no result, and when status does not start with "0".
     */
    private fun onEggStatusChanged(result: StockStatus?) {
        if (result == null) {
            binding.taskViewTwo.disableButton()
            return
        }

        // `!= true` makes a null status act the same as one not starting with "0".
        if (result.status?.startsWith("0") != true) {
            binding.taskViewTwo.disableButton()
        }
    }

    /**
     * Mirrors onEggStatusChanged for taskViewFour, so a missing result disables the button.
     */
    private fun onSpinStatusChanged(result: StockStatus?) {
        if (result == null) {
            binding.taskViewFour.disableButton()
            return
        }

        // Zero or a negative left count both call disableButton().
        if (result.left < 1) {
            binding.taskViewFour.disableButton()
        }
    }

    private fun showSharePanel() {
        // Without WeChat installed, only a tip naming the app and AppStrings.defaultTitle is shown
        // and no dialog opens.
        if (!WXHelper.isWxAppInstalled()) {
            ViewHelper.showTip(this, getString(R.string.lucky_value_share_app_tip, App.instance.getString(R.string.app_name), AppStrings.defaultTitle))
        } else {
            val dialog = WeChatShareDialog(this)
            dialog.setSessionClick(object : WeChatShareDialog.SessionClickCallback {
                override fun onSessionSelected(friendCircle: Boolean) {
                    // The image is decoded on each selection, and friendCircle tells shareWebpage
                    // which target the user picked.
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_image)
                    WXHelper.shareWebpage(friendCircle, bitmap, AppStrings.defaultTitle, "event_lucky_value_share")
                }
            })
            dialog.show()
        }
    }

    private fun onUserLoaded(user: QueryUsersInfo?) {
        if (user != null) {
            // A null user leaves the avatar and name as they were. Glide shows the default avatar
            // while loading and if loading fails.
            Glide.with(this)
                .load(user.avatar)
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .into(binding.avatarView)
            binding.textTwo.text = user.name
        }
    }

    private fun onValueChanged(value: String?) {
        // A null value sets the TextView to empty text.
        binding.textOne.text = value
    }

    private fun onShareResult(b: Boolean?) {
        // Only a true result counts. It reports T0003 and stores the time, so updateShareState
        // calls disableButton() again on a later open that same day.
        if (b == true) {
            binding.taskViewFive.disableButton()
            LuckyValueRepository.reportTask("T0003")
            AppSettings.setLastLuckyValueShareTime(System.currentTimeMillis())
        }
    }

    /**
     * Compares calendar year and day of year in the default time zone. So 23:59 and 00:01 of the
     * next day give false although they are two minutes apart, and the same day number in
     * different years also gives false.
     */
    private fun isSameDay(t1: Long, t2: Long): Boolean {
        val c = Calendar.getInstance()
        c.timeInMillis = t1
        val y1 = c.get(Calendar.YEAR)
        val d1 = c.get(Calendar.DAY_OF_YEAR)
        c.timeInMillis = t2
        val y2 = c.get(Calendar.YEAR)
        val d2 = c.get(Calendar.DAY_OF_YEAR)
        return y1 == y2 && d1 == d2
    }

    private fun setupClickListeners() {
        binding.imageView.setOnClickListener { backView: View -> this.onBackClick(backView) }
        binding.titleText.setOnClickListener { recordView: View -> this.onRecordClick(recordView) }
        binding.taskViewOne.setButtonClick {
            AnalyticsTracker.onEvent("to_panic_buy_click")
            MainActivity.startWithTab(this, "home")
        }
        binding.taskViewThree.setButtonClick {
            AnalyticsTracker.onEvent("to_invite_click")
            InviteFriendsActivity.start(this)
        }
        binding.taskViewFive.setButtonClick {
            AnalyticsTracker.onEvent("to_share_app_click")
            showSharePanel()
        }
        binding.taskViewFour.setButtonClick {
            AnalyticsTracker.onEvent("to_lucky_plate_click")
            SpinActivity.start(this)
        }
        binding.taskViewTwo.setButtonClick {
            AnalyticsTracker.onEvent("to_smash_egg_click")
            EggActivity.start(this)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRecordClick(view: View) {
        AnalyticsTracker.onEvent("lucky_v_de_en_click")
        LuckyValueRecordActivity.start(this)
    }

    private fun setupIntroText() {
        val text = getString(R.string.lucky_value_introduction)
        val spannableString = SpannableString(text)
        // The indexes are fixed character ranges, so lucky_value_introduction needs at least 37
        // characters or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(RuleSpan(), 1, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RuleSpan(), 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RuleSpan(), 25, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span = ImageSpan(this, R.drawable.small_tip, DynamicDrawableSpan.ALIGN_BASELINE)
        // Character 0 is drawn as the small_tip image on the baseline instead of its own glyph.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textThree.text = spannableString
    }

    private fun updateShareState() {
        // Only a share that onShareResult stored today disables the button; a share on an earlier
        // day leaves it enabled.
        if (isSameDay(AppSettings.getLastLuckyValueShareTime(), System.currentTimeMillis())) {
            binding.taskViewFive.disableButton()
        }
    }

    private fun bindObservers() {
        // Task four's result drives taskViewFour (spin) and task five's result drives taskViewTwo
        // (egg); the observers are in place before the requests run.
        LuckyValueRepository.getTaskFourResult().observe(this, this::onSpinStatusChanged)
        LuckyValueRepository.getTaskFiveResult().observe(this, this::onEggStatusChanged)
        LuckyValueRepository.requestTaskFour()
        LuckyValueRepository.requestTaskFive()
    }

    /**
     * Used by setupIntroText for the three highlighted ranges, drawn bold, without underline, in
     * color_4584F7.
     */
    private inner class RuleSpan : ClickableSpan() {
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.isUnderlineText = false
            paint.setTypeface(Typeface.DEFAULT_BOLD)
            paint.color = ContextCompat.getColor(this@LuckyValueActivity, R.color.color_4584F7)
        }

        override fun onClick(widget: View) {}
    }

    private fun init() {
        bindObservers()
        setupIntroText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window.statusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.color_009ACC)
        }
        binding = LuckyValueLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.onEvent("p_lucky_v_show")
        init()
        setupClickListeners()
        observeUserData()
        // Runs last on every creation, after the task views are bound, so a share made earlier
        // today keeps taskViewFive disabled.
        updateShareState()
    }
}
