/*
 * Shows a code together with a five-star level display, and reports the user's choice through cb:
 * true only from the add button, false from the close button or a cancel. The constructor lights
 * the stars up to the level. Below level 5 it also adds a floating reward label above the next
 * star. At level 5 or more it swaps the add button for a completion tip and disables cancelling.
 * onStart fills the progress bar from the previous level's step to the current one, lights the
 * next star, then starts an endless pulse while the reward label counts up alongside it.
 */
package com.talsavan.daily.baitao.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.Analytics
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.MainHandler
import com.talsavan.daily.baitao.databinding.DialogCodeGotBinding
import com.talsavan.daily.baitao.home.model.SkuRepository
import com.talsavan.daily.baitao.helper.ViewHelper

class CodeGotDialog(
    private val mContext: Context,
    private val mCode: String,
    private val level: Int,
    private val cb: (Boolean) -> Unit
) : BaseDialog(mContext) {

    private val binding = DialogCodeGotBinding.inflate(LayoutInflater.from(mContext))
    private val stars = listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
    /**
     * Holds whichever progress animator is running, first the fill and then the pulse, so
     * onDetachedFromWindow can cancel it.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set in init only for levels below 5; at level 5 or more it stays 0 and no countView exists.
     */
    private var rewardCount: Int = 0
    private var countView: TextView? = null

    // Closes the dialog and then shows a product, if one is available
    private val dismissRunnable = Runnable {
        dismiss()
        SkuRepository.getRecentlyTodayRecommendSku { product ->
            if (product != null) {
                RecommendTodayDialog(mContext) {}.apply { setSku(product) }.show()
            }
        }
    }

    init {
        setContentView(binding.root)
        binding.codeText.text = mCode
        binding.closeButton.setOnClickListener {
            dismiss()
            cb(false)
        }
        binding.addButton.setOnClickListener {
            Analytics.onEvent("d6_get_code_add_click")
            dismiss()
            cb(true)
        }
        setOnCancelListener {
            cb(false)
        }
        ViewHelper.animateButton(binding.addButton)
        binding.progressBar.max = 100

        // Star 0 is always lit, and star i is lit when i <= level - 1, so level 3 lights stars 0,
        // 1 and 2; the star at index level is lit later, when the fill animation ends.
        stars.forEachIndexed { index, imageView ->
            if (index == 0 || index <= level - 1) {
                imageView.setImageResource(R.drawable.code_star1)
            } else {
                imageView.setImageResource(R.drawable.code_star0)
            }
        }

        if (level < 5) {
            Analytics.onEvent("d6_get_code_show")
            // The shown reward is picked at random from a range that depends on the level
            val range = when (level) {
                0 -> 3..5
                1 -> 10..20
                2 -> 25..30
                3 -> 40..45
                else -> 55..65
            }
            countView = TextView(mContext).apply {
                setTextColor(ContextCompat.getColor(mContext, R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                // Both ends of the range are included, so level 2 can show any value from 25 to
                // 30.
                this@CodeGotDialog.rewardCount = range.random()
                text = mContext.resources.getString(R.string.code_got_tips2, this@CodeGotDialog.rewardCount)
                setBackgroundResource(R.drawable.tips_bg)
                gravity = Gravity.CENTER
            }
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Anchors the label above the star at index level, the one that lights up next;
                // this branch only runs for level below 5, which keeps the index within the five
                // stars.
                startToStart = stars[level].id
                endToEnd = stars[level].id
                bottomToTop = stars[level].id
                // LayoutParams margins are in pixels, not dp.
                bottomMargin = 9
            }
            binding.root.addView(countView, params)
        } else {
            Analytics.onEvent("d7_get_code_show")
            binding.addButton.visibility = View.INVISIBLE
            binding.progressTip.visibility = View.INVISIBLE
            binding.completeTip.visibility = View.VISIBLE
        }

        window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            it.setLayout(
                (mContext.resources.displayMetrics.widthPixels * 0.8f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        setCanceledOnTouchOutside(false)
        // Removes the pending auto-close when the dialog goes away by other means, so it cannot
        // dismiss again or open the recommendation dialog later.
        setOnDismissListener {
            MainHandler.getHandler().removeCallbacks(dismissRunnable)
        }
        // At level 5 or more, back presses cannot cancel the dialog, and the timed runnable closes
        // it.
        setCancelable(level < 5)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onStart() {
        super.onStart()
        if (level >= 5) {
            MainHandler.postDelayed(dismissRunnable, 3000)
        }
        // Each level is 20 of the bar's 100: level 3 fills from 40 to 60, and level 0 starts from
        // -20.
        val progressStart = (level - 1) * 20
        val progressEnd = level * 20
        ValueAnimator.ofInt(progressStart, progressEnd).apply {
            this@CodeGotDialog.animator = this
            duration = 1500
            addUpdateListener { updateProgress(this) }
            addListener(object : Animator.AnimatorListener {
                // Cancelling an Animator calls onAnimationCancel and then onAnimationEnd, so this
                // flag stops a cancelled fill from lighting the star and starting the pulse.
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    // At level 5 or more there is no next star to light.
                    if (level < stars.size) {
                        stars[level].setImageResource(R.drawable.code_star1)
                    }
                    // Keeps the progress bar pulsing slightly above the reached value
                    ValueAnimator.ofInt(progressEnd + 10, progressEnd + 15).apply {
                        // For level 2, progressEnd is 40, so the bar swings between 50 and 55 and
                        // reverses every 600 ms.
                        duration = 600
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        addUpdateListener(ProgressUpdateListener(this@CodeGotDialog))
                        start()
                        this@CodeGotDialog.animator = this
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        // Posting waits until the queued layout pass has run, so the star x positions read in
        // startCountAnimation are set.
        binding.root.post { startCountAnimation() }
    }

    private fun updateProgress(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        binding.progressBar.progress = value
    }

    private fun startCountAnimation() {
        countView?.let { view ->
            if (level > 0) {
                // Shifts the label by star1.x minus star2.x, one star spacing, then slides it back
                // to its anchor over the same 1.5 s as the count.
                val startX = binding.star1.x - binding.star2.x
                view.translationX = startX
                view.animate().translationX(0f).setDuration(1500).start()
            }
        }
        // Each start value lies below its level's reward range; level 1 counts from 5 up to a
        // reward in 10..20. At level 5 or more rewardCount is 0, so the count runs from 45 down to
        // 0, but nothing changes because countView is null.
        val startValue = when (level) {
            0 -> 0
            1 -> 5
            2 -> 20
            3 -> 30
            else -> 45
        }
        ValueAnimator.ofInt(startValue, rewardCount).apply {
            addUpdateListener { updateCountText(this) }
            duration = 1500
            start()
        }
    }

    private fun updateCountText(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        countView?.text = mContext.resources.getString(R.string.code_got_tips2, value)
    }

    /**
     * Pushes each pulse value into the progress bar, in the same way updateProgress does for the
     * fill.
     */
    private class ProgressUpdateListener(
        private val dialog: CodeGotDialog
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            dialog.binding.progressBar.progress = value
        }
    }
}
