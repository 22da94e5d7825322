/*
 * Presents one Sku as a daily recommendation, with buy, switch and close views, a
 * do-not-show-again checkbox and a lucky-value line fed from LuckyValueRepository. The dialog is
 * built empty; setSku fills the views and logs a show event, and can be called again to replace
 * the product. The buy view dismisses and passes the current sku to clicked. The switch view
 * passes null and leaves the dialog open. Lucky-value collection follows the host activity's
 * lifecycle and is cancelled when the dialog window detaches.
 */
package com.talsavan.daily.baitao.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.ThreadUtils
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.CheckableItemBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.home.luckyvalue.model.LuckyValueRepository
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.AppSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import java.math.BigDecimal

class RecommendTodayDialog(
    private val mContext: Context,
    private val clicked: (sku: Sku?) -> Unit,
) : BaseDialog(mContext) {
    private val binding: CheckableItemBinding = CheckableItemBinding.inflate(LayoutInflater.from(mContext))
    private var sku: Sku? = null
    /**
     * Set only when the context is a FragmentActivity; with any other context no lucky-value line
     * is ever shown.
     */
    private var luckyJob: Job? = null

    init {
        setContentView(binding.root)

        // The strike-through flag is set once here, because setSku only replaces the text.
        binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tagText.setOnClickListener {
            clicked(null)
            // The switch event is logged 200 ms later and reads sku at that moment. If the clicked
            // callback calls setSku in between, the event carries the new product.
            ThreadUtils.postDelayed({ trackSwitchClick() }, 200)
        }
        binding.nameText.setOnClickListener {
            sku?.let {
                AnalyticsTracker.logEvent("d_today_buy_click", it.toProductMap())
            }
            dismiss()
            clicked(sku)
        }
        binding.avatarImage.setOnClickListener { dismiss() }
        // Checking the box sets the record-cash setting to false and unchecking sets it back to
        // true. The analytics event is sent only on checking, and only once a sku is set.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                sku?.let {
                    AnalyticsTracker.logEvent("d_today_no_notice_click", it.toProductMap())
                }
            }
            AppSettings.setRecordCashEnabled(isChecked == false)
        }
        ViewHelper.applyClickFeedback(binding.nameText)

        // 观察幸运值变化并更新UI
        observeLuckyValue()

        val window = window
        window?.setBackgroundDrawable(ColorDrawable())
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back press and outside touches do nothing, so only the buy and close views close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun trackSwitchClick() {
        sku?.let {
            AnalyticsTracker.logEvent("d_today_switch_click", it.toProductMap())
        }
    }

    private fun observeLuckyValue() {
        if (mContext is FragmentActivity) {
            // launchWhenResumed pauses collection while the activity is not resumed and continues
            // it on resume.
            luckyJob = mContext.lifecycleScope.launchWhenResumed {
                LuckyValueRepository.getLuckyValueText().asFlow().collect { newValue ->
                    val displayValue = newValue ?: "0"
                    // 只有当幸运值大于0时才显示
                    if (BigDecimal(displayValue) > BigDecimal(0)) {
                        // A null value is treated as "0", and a value of zero or less leaves the
                        // previous text and visibility unchanged. The first five characters get
                        // 14dp text in a fixed colour, and the value, taken to start at offset 5,
                        // gets 20dp amber_300. For a value of "12.5" the second pair of spans
                        // covers offsets 5 to 9.
                        val futureWowText = mContext.getString(R.string.texts_future_wow, displayValue)
                        val futureWowSpannable = SpannableString(futureWowText)
                        futureWowSpannable.setSpan(
                            AbsoluteSizeSpan(14, true),
                            0,
                            5,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        futureWowSpannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#6B3E1A")),
                            0,
                            5,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        futureWowSpannable.setSpan(
                            AbsoluteSizeSpan(20, true),
                            5,
                            displayValue.length + 5,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        futureWowSpannable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.amber_300)),
                            5,
                            displayValue.length + 5,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        binding.subtitleText.text = futureWowSpannable
                        binding.subtitleText.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun bindSku() {
        sku?.let {
            ImageLoader.load(binding.arrowImage, it.productPhotoUrl, R.mipmap.main_new_default)
            binding.timeText.text = it.productName
            binding.countText.text = it.snapUpPriceText
            binding.priceText.text = ViewHelper.formatPrice(it.price)
            // The sold label appears only for a positive sellCount and is otherwise cleared, so a
            // replaced product never keeps the previous count.
            binding.actionText.text =
                if (it.sellCount > 0L) mContext.getString(R.string.text_sold, it.sellCount) else ""

            AnalyticsTracker.logEvent("d_today_prod_show", it.toProductMap())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the lucky-value collection, which would otherwise keep updating this dialog's
        // views for as long as the activity lives.
        luckyJob?.cancel()
    }

    fun setSku(sku: Sku) {
        this.sku = sku
        bindSku()
    }

    override fun show() {
        super.show()
        // The show time is stored each time the dialog appears, whether or not a sku has been set.
        AppSettings.setRecordTime(System.currentTimeMillis())
    }

}
