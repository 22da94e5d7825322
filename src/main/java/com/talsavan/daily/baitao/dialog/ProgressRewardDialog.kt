/*
 * Shows a ticket progress dialog: a bar filled 20 per level, icons marked as reached, and for low
 * levels a randomly sized ticket reward label above the current icon. The constructor lowers the
 * level by one and builds the label. onStart then runs three 800 ms animations together: the bar
 * fill, the icon marking, and the label's slide and count-up. When the fill ends while the dialog
 * is still showing, a looping bar swing starts and is kept in animator so it can be cancelled on
 * detach. The two buttons dismiss and report through cb, false for thumbImage and true for
 * nameText.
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
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.binding.TicketItemBinding
import com.talsavan.daily.baitao.helper.ViewHelper

class ProgressRewardDialog(private val context: Context, private var level: Int, cb: (Boolean) -> Unit) :
    BaseDialog(context) {

    val binding = TicketItemBinding.inflate(LayoutInflater.from(context))
    private val images = mutableListOf(
        binding.statusIcon,
        binding.shareIcon,
        binding.closeIcon,
        binding.arrowIcon,
        binding.moreIcon
    )

    private var animator: ValueAnimator? = null

    private var rewardText: TextView? = null
    private var reward = 0

    init {
        setContentView(binding.root)
        binding.thumbImage.setOnClickListener { onCancelClick(cb, it) }
        binding.nameText.setOnClickListener { onFinishClick(cb, it) }
        ViewHelper.applyButtonEffect(binding.nameText)
        binding.progressBar.max = 100

        // The stored level is one below the given value and never negative, so inputs 0 and 1 both
        // become 0; it indexes images and scales the bar.
        level = (level - 1).coerceAtLeast(0)
        // Only levels 0 to 4 get a reward label, one per icon; at 5 or more rewardText stays null
        // and reward stays 0.
        if (level < 5) {
            val numbers = when (level) {
                0 -> arrayOf(3, 5)
                1 -> arrayOf(10, 20)
                2 -> arrayOf(25, 30)
                3 -> arrayOf(40, 45)
                else -> arrayOf(55, 65)
            }

            val coinText = TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.color_FFBA5D))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                // The reward is drawn inclusively from the level's pair, e.g. level 2 gives 25 to
                // 30.
                reward = (numbers[0]..numbers[1]).random()
                text = context.resources.getString(R.string.common_ticket, reward)
                setBackgroundResource(R.drawable.bg_red_45)
                gravity = Gravity.CENTER
            }
            rewardText = coinText
            binding.contentLayout.addView(
                coinText,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Centers the label horizontally on the current level's icon and places it 9
                    // px above it.
                    startToStart = images[level].id
                    endToEnd = images[level].id
                    bottomToTop = images[level].id
                    bottomMargin = 9
                })
        }

        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    private fun onCancelClick(cb: (Boolean) -> Unit, v: View) {
        dismiss()
        cb(false)
    }

    private fun onFinishClick(cb: (Boolean) -> Unit, v: View) {
        AnalyticsTracker.onEvent("d_fin_de_click")
        dismiss()
        cb(true)
    }

    private fun updateImages(animation: ValueAnimator) {
        val i = animation.animatedValue as Int
        images.forEachIndexed { index, imageView ->
            if (index == i) {
                imageView.setImageResource(R.drawable.ticket_selected)
            }
        }
    }

    private fun updateProgress(animation: ValueAnimator) {
        val p = animation.animatedValue as Int
        binding.progressBar.progress = p
    }

    private fun startRewardAnimation() {
        // Runs from a post so icon positions are laid out; at level 0 the label already sits over
        // the first icon, so there is nothing to slide.
        if (null != rewardText && level > 0) {
            // Slide the reward label from the first icon over to the current one
            rewardText?.apply {
                translationX = binding.statusIcon.x - images[level].x
                animate().translationX(0f).setDuration(800).start()
            }
        }


        // The label text counts up from 0 to reward over the same 800 ms; with no label this still
        // runs, but rewardText?.text changes nothing.
        ValueAnimator.ofInt(0, reward).apply {
            addUpdateListener { animation -> updateRewardText(animation) }
            duration = 800
            start()
        }
    }

    private fun updateRewardText(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        rewardText?.text = context.resources.getString(R.string.common_ticket, value)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // The bar target is 20 per level out of 100, e.g. level 2 fills to 40 and then swings
        // between 50 and 55.
        val b = level * 20
        ValueAnimator.ofInt(0, b).apply {
            duration = 800
            addUpdateListener { animation -> updateProgress(animation) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Skips the swing if the dialog closed before the fill finished, so no endless
                    // animator starts on a hidden dialog.
                    if (!isShowing) return
                    // Keep the bar swinging just past the reached progress
                    animator = ValueAnimator.ofInt(b + 10, b + 15).apply {
                        duration = 600
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        addUpdateListener(ProgressUpdateListener(this@ProgressRewardDialog))

                    }
                    animator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            start()
        }

        binding.root.post { startRewardAnimation() }

        // The animated index rises from 0 to level alongside the bar fill, and updateImages marks
        // each icon it lands on.
        ValueAnimator.ofInt(0, level).apply {
            duration = 800
            addUpdateListener { animation -> updateImages(animation) }
            start()
        }
    }

    override fun show() {
        super.show()
        AnalyticsTracker.onEvent("d_fin_de_show")
    }

    /**
     * Drives the looping swing, reaching the bar through the dialog's public binding.
     */
    private class ProgressUpdateListener(private val dialog: ProgressRewardDialog) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val p = animation.animatedValue as Int
            dialog.binding.progressBar.progress = p
        }

    }
}
