/*
 * show takes the target's root view and builds a dimming FrameLayout, with an optional image
 * placed over the target. It adds that layer on top. A click removes the layer, then passes the
 * target to onClick. showGuide passes no image and no callback.
 */
package com.talsavan.daily.baitao.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talsavan.daily.baitao.callback.Callback2

// 新手引导遮罩：整屏半透明层盖在目标页面上（可在目标视图处画一张引导图），点一下消失
object GuideOverlay {

    @JvmStatic
    fun showGuide(activity: Activity, target: View) = show(target, 0, null)

    fun show(target: View, maskRes: Int, onClick: Callback2<View>?) {
        // If the root is not a ViewGroup, nothing is shown.
        val root = target.rootView as? ViewGroup ?: return
        val overlay = FrameLayout(target.context)
        overlay.setBackgroundColor(0x99000000.toInt())
        if (maskRes != 0) {
            val rootPos = IntArray(2).also { root.getLocationInWindow(it) }
            val pos = IntArray(2).also { target.getLocationInWindow(it) }
            val params = FrameLayout.LayoutParams(target.width, target.height)
            // Target window position minus root window position gives the offset inside the root.
            // With the target at (40, 300) and the root at (0, 72), the margins are 40 and 228.
            // The target must already be laid out, or the image has zero size.
            params.leftMargin = pos[0] - rootPos[0]
            params.topMargin = pos[1] - rootPos[1]
            overlay.addView(ImageView(target.context).apply {
                setImageResource(maskRes)
                scaleType = ImageView.ScaleType.FIT_XY
            }, params)
        }
        overlay.setOnClickListener {
            root.removeView(overlay)
            onClick?.call(target)
        }
        root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
