/*
 * Shows the progress of collecting up to five buy codes for one Sku, with a progress bar, five
 * like icons, an animated count hint and action buttons that log analytics events. The constructor
 * darkens the icons for codes already held and places the hint above the next slot. onStart then
 * animates the bar through the newest 20-point segment, darkens the next icon and starts an
 * endless pulse, which onDetachedFromWindow cancels through the shared animator field. cb gets
 * true only from the add button and false on close or cancel, and updateCountdown is driven from
 * outside with the remaining milliseconds.
 */
package com.talsavan.daily.baitao.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.DetailBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.SnapCode
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.home.SkuInviteFriendsActivity
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity

class GetCodeDialog(
    private val mContext: Context,
    private val mSnapCode: SnapCode,
    private val mSku: Sku,
    private val cb: (start: Boolean) -> Unit
) : BaseDialog(mContext) {

    private val imageViews: List<ImageView>
    /**
     * Number of buy codes already held; a null list counts as zero. It decides which icons are
     * dark, where the hint sits and which progress segment animates.
     */
    private val count = (mSku.buyCode ?: listOf()).size
    private var countView: TextView? = null
    /**
     * Holds whichever animator is running now: first the fill, then the repeating pulse that
     * replaces it.
     */
    private var animator: ValueAnimator? = null
    private val binding = DetailBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Random goal shown in the hint; stays 0 when five or more codes are held, because no hint is
     * created then.
     */
    private var targetCount = 0

    init {
        setContentView(binding.root)
        binding.detailText.text = Html.fromHtml(mContext.getString(R.string.get_code_html))
        binding.titleText.text = mSnapCode.buyCode
        binding.badgeImage.setOnClickListener {
            dismiss()
            cb.invoke(false)
        }
        binding.countText.setOnClickListener {
            AnalyticsTracker.logEvent("d6_get_code_add_click", mSku.toProductMap())
            dismiss()
            cb.invoke(true)
        }
        binding.titleText8.setOnClickListener {
            AnalyticsTracker.logEvent("d6_get_code_order_click", mSku.toProductMap())
            OrderManagerActivity.start(mContext, 1)
        }
        binding.progressText.setOnClickListener {
            AnalyticsTracker.logEvent("d6_get_code_invite_click", mSku.toProductMap())
            SkuInviteFriendsActivity.start(mContext, mSku.getProductId().toLong(), mSku.getPeriod())
        }
        // A back press reports false, like the close badge, but it is only allowed while fewer
        // than five codes are held.
        setOnCancelListener {
            cb.invoke(false)
        }
        binding.progressBar.max = 100
        imageViews = listOf(
            binding.avatarImage, binding.icon, binding.imageView2,
            binding.imageView3, binding.iconImage
        )
        // Slot 0 is always dark, and the other slots are dark only when their index is below
        // count. For example, count 3 darkens slots 0 to 2 and leaves 3 and 4 gray.
        imageViews.forEachIndexed { index, imageView ->
            if (index == 0) {
                imageView.setImageResource(R.drawable.like_dark_line)
            } else {
                if (index > count - 1) {
                    imageView.setImageResource(R.drawable.like_gray_line)
                } else {
                    imageView.setImageResource(R.drawable.like_dark_line)
                }
            }
        }
        if (count < 5) {
            AnalyticsTracker.logEvent("d6_get_code_show", mSku.toProductMap())
            // Each count has its own range for the random target; for example, count 1 gives a
            // value from 10 to 20.
            val range = when (count) {
                0 -> 3..5
                1 -> 10..20
                2 -> 25..30
                3 -> 40..45
                else -> 55..65
            }
            val hintView = TextView(mContext)
            hintView.setTextColor(ContextCompat.getColor(mContext, R.color.dark))
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            targetCount = range.random()
            hintView.text = mContext.resources.getString(R.string.completed_hint1, targetCount)
            hintView.setBackgroundResource(R.drawable.shape_round_coners_white_bg)
            hintView.gravity = Gravity.CENTER
            countView = hintView
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The hint is centered above imageViews[count], the slot the next code would fill,
            // with a 9-pixel gap.
            params.startToStart = imageViews[count].id
            params.endToEnd = imageViews[count].id
            params.bottomToTop = imageViews[count].id
            params.bottomMargin = 9
            binding.contentLayout.addView(hintView, params)
        } else {
            AnalyticsTracker.logEvent("d7_get_code_show", mSku.toProductMap())
            // With all five collected, the add button and valueText are hidden.
            binding.countText.visibility = View.GONE
            binding.valueText.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
        }
        window?.let {
            // 透明背景
            it.setBackgroundDrawable(ColorDrawable())
            // 居中显示
            it.setGravity(Gravity.CENTER)
            // 窗口的宽度
            it.setLayout((mContext.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // 点击空白处是否关闭窗口
        setCanceledOnTouchOutside(false)
        // A user with fewer than five codes can close the dialog with back; touches outside never
        // close it.
        setCancelable(count < 5)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the fill or the repeating pulse, which otherwise never ends.
        animator?.cancel()
    }


    override fun onStart() {
        super.onStart()
        // Each code is worth 20 of the bar's 100 points, and the fill covers only the newest
        // segment; for example, count 3 runs from 40 to 60.
        val targetProgress = count * 20
        val animator = ValueAnimator.ofInt((count - 1) * 20, count * 20)
        animator.duration = 1500
        animator.addUpdateListener {
            binding.progressBar.progress = it.animatedValue as Int
        }
        animator.addListener(object : Animator.AnimatorListener {
            // Set on cancel so that onAnimationEnd, which the framework also calls after a cancel,
            // neither darkens an icon nor starts the pulse on a detached dialog.
            private var cancelled = false

            override fun onAnimationEnd(animator: Animator) {
                if (cancelled) {
                    return
                }
                // This guard keeps a count of 5 or more from indexing past the five icons.
                if (count < imageViews.size) {
                    imageViews[count].setImageResource(R.drawable.like_dark_line)
                }
                // The pulse swings between 10 and 15 points beyond the reached target and back
                // every 600 ms until cancelled; for example, 70 to 75 for count 3.
                val animator1 = ValueAnimator.ofInt(targetProgress + 10, targetProgress + 15)
                animator1.duration = 600
                animator1.repeatCount = ValueAnimator.INFINITE
                animator1.repeatMode = ValueAnimator.REVERSE
                animator1.addUpdateListener(ProgressListener(this@GetCodeDialog))
                animator1.start()
                // Replacing the field lets onDetachedFromWindow cancel the pulse instead of the
                // finished fill.
                this@GetCodeDialog.animator = animator1
            }

            override fun onAnimationCancel(animator: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        animator.start()
        this.animator = animator
        // Posted so that the views' x positions are laid out before they are read.
        binding.root.post {
            countView?.let { countView ->
                if (count > 0) {
                    // The hint starts shifted by the gap between the first two icons, then slides
                    // back to its anchor over the same 1500 ms as the fill.
                    countView.translationX = binding.avatarImage.x - binding.icon.x
                    countView.animate().translationX(0f).setDuration(1500L).start()
                }
            }
            // Each start value sits below that count's target range, so the number counts up; for
            // example, count 2 counts from 20 to a target of 25 to 30.
            val v = when (count) {
                0 -> 0
                1 -> 5
                2 -> 20
                3 -> 30
                else -> 45
            }
            // This local count-up animator is not stored in the field; it stops by itself after
            // 1500 ms.
            val animator = ValueAnimator.ofInt(v, targetCount)
            animator.addUpdateListener {
                countView?.text = mContext.resources.getString(R.string.completed_hint1, it.animatedValue as Int)
            }
            animator.duration = 1500L
            animator.start()
        }
    }

    fun updateCountdown(time: Long) {
        // A countdown that has reached zero, or gone below it, closes the dialog.
        if (time <= 0) {
            dismiss()
        } else {
            // The remaining milliseconds are cut to whole seconds, so 65500 becomes 65. Elements 1
            // to 3 of the split then fill the three countdown texts.
            val list = ViewHelper.splitSeconds(time / 1000)
            binding.tagGroup.visibility = View.VISIBLE
            binding.titleText3.text = list[1].toString()
            binding.titleText4.text = list[2].toString()
            binding.titleText6.text = list[3].toString()
        }
    }

    /**
     * Nested rather than inner, so it reaches the dialog only through this explicit reference.
     */
    private class ProgressListener(private val dialog: GetCodeDialog) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            dialog.binding.progressBar.progress = animation.animatedValue as Int
        }

    }

}
