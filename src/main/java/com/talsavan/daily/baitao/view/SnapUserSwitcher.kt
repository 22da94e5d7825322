/*
 * Rotates groups of up to two participants through a two-child switcher. Each child shows two name
 * labels, two avatars and two action buttons, and its FrameLayout tag holds the view binding that
 * later calls use to reach them. setData binds the first group to the visible child. Each showNext
 * binds the next group to the hidden child before the animation swaps the two, cycling through the
 * list. setCompleted changes the label of all the buttons.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.ShapeableImageBinding
import com.talsavan.daily.baitao.entity.Participant
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.util.CommonUtils
import com.talsavan.daily.baitao.util.DisplayUtils

class SnapUserSwitcher(context: Context, attrs: AttributeSet) : ViewSwitcher(context, attrs) {
    /**
     * Counts showNext calls since the last setData; the group shown is this index modulo the list
     * size.
     */
    private var index = 0
    private val data = mutableListOf<List<Participant>>()
    private var actionClickCallback: (() -> Unit)? = null

    init {
        // Children carry the random placeholder text from makeView until setData runs.
        setFactory { makeView(this) }
        val offset = DisplayUtils.dipToPx(100f).toFloat()
        // The incoming child rises from 100dp below while fading in, and the outgoing child rises
        // 100dp above while fading out, each over 1000 ms.
        val enterBottom = TranslateAnimation(0f, 0f, offset, 0f)
        val fadeIn = AlphaAnimation(0f, 1f)
        val outToTop = TranslateAnimation(0f, 0f, 0f, -offset)
        val fadeOut = AlphaAnimation(1f, 0f)
        val animationIn = AnimationSet(true)
        animationIn.addAnimation(enterBottom)
        animationIn.addAnimation(fadeIn)
        animationIn.duration = 1000
        val animationOut = AnimationSet(true)
        animationOut.addAnimation(outToTop)
        animationOut.addAnimation(fadeOut)
        animationOut.duration = 1000
        inAnimation = animationIn
        outAnimation = animationOut
    }

    private fun bindText(binding: ShapeableImageBinding, items: List<Participant>) {
        val labels = listOf(binding.third, binding.fourth)
        val images = listOf(binding.imageView, binding.leftImageView)
        // Entry i of items fills label i and avatar i, so items may hold at most two entries; with
        // only one, the second slot keeps its earlier content.
        items.forEachIndexed { index, user ->
            val label = labels[index]
            // With no period, the text uses the ticket count, which is the buyCode size or 0 when
            // that is null; otherwise it uses the period.
            if (user.period.isNullOrBlank()) {
                label.text = resources.getString(
                    R.string.format_activity_lottery_noop_desc,
                    CommonUtils.ellipsizeText(user.userName),
                    (user.buyCode?.size ?: 0).toString()
                )
            } else {
                label.text = resources.getString(
                    R.string.format_activity_lottery_desc,
                    CommonUtils.ellipsizeText(user.userName),
                    user.period
                )
            }
            ImageLoader.load(images[index], user.avatar, R.drawable.ic_avatar_placeholder)
        }
    }

    fun setActionClickCallback(cb: () -> Unit) {
        this.actionClickCallback = cb
    }

    fun setCompleted(isCompleted: Boolean) {
        // Covers both children, so the hidden one already has the right label when it slides in.
        for (index in 0 until childCount) {
            val tag = getChildAt(index).tag
            if (tag is ShapeableImageBinding) {
                val text = if (isCompleted) R.string.ieo_action_claim_prize else R.string.ieo_action_join_now
                tag.first.setText(text)
                tag.second.setText(text)
            }
        }
    }

    fun setData(items: List<List<Participant>>) {
        // An empty list is ignored, and the previous groups stay in use.
        if (items.isEmpty()) return
        data.clear()
        data.addAll(items)
        index = 0
        // The ViewSwitcher factory has already added both children, so the displayed child exists here.
        val tag = currentView?.tag
        if (tag is ShapeableImageBinding) {
            bindText(tag, data[0])
        }
    }

    override fun showNext() {
        // Before any data is set, the switcher never advances.
        if (data.isEmpty()) return
        index++
        val tag = nextView.tag
        if (tag is ShapeableImageBinding) {
            // With three groups, successive calls show groups 1, 2, 0, 1 and so on.
            bindText(tag, data[index % data.size])
        }
        // Binding before super.showNext means the incoming view already has its text while it
        // animates in.
        super.showNext()
    }

    companion object {
        private fun makeView(customView: SnapUserSwitcher): View {
            val frameLayout = FrameLayout(customView.context)
            val binding = ShapeableImageBinding.inflate(LayoutInflater.from(customView.context), frameLayout, true)
            binding.third.text = customView.resources.getString(
                R.string.format_activity_lottery_noop_desc,
                CommonUtils.ellipsizeText("${"用户"}${CommonUtils.randomString(6)}"),
                (5..10).random().toString()
            )
            binding.fourth.text = customView.resources.getString(
                R.string.format_activity_lottery_noop_desc,
                CommonUtils.ellipsizeText("${"用户"}${CommonUtils.randomString(6)}"),
                (5..10).random().toString()
            )
            // Both buttons run the same callback, which does nothing until setActionClickCallback
            // is called.
            binding.first.setOnClickListener { onPrimaryClick(customView, it) }
            binding.second.setOnClickListener { onSecondaryClick(customView, it) }
            frameLayout.tag = binding
            frameLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            return frameLayout
        }

        private fun onPrimaryClick(customView: SnapUserSwitcher, v: View) {
            customView.actionClickCallback?.invoke()
        }

        private fun onSecondaryClick(customView: SnapUserSwitcher, v: View) {
            customView.actionClickCallback?.invoke()
        }
    }
}
