/*
 * Draws a horizontally centred row of count marks and colours the one at position with
 * selectedColor. Mode 1 draws short lines with round caps, and any other mode draws filled
 * circles. Each setter calls invalidate, so changes show on the next draw.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var position = 0

    //1: 线条，其他: 圆点
    private var mode = 0
    private val paint = Paint()
    private var normalColor = Color.parseColor("#FFF1D7")
    private var selectedColor = Color.parseColor("#FF4F4F")
    /**
     * Raw pixel values, not scaled by density.
     */
    private var dotSpacing = 20.0f
    private var dotRadius = 10.0f
    private var count = 0

    /**
     * The selected colour comes first, the reverse of the field order.
     */
    fun setColors(selectedColor: Int, normalColor: Int) {
        this.selectedColor = selectedColor
        this.normalColor = normalColor
        invalidate()
    }

    var size: Int
        get() = count
        set(value) {
            count = value
            invalidate()
        }

    init {
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = dotRadius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Total row width. For count 3 it is 2*20 + 3*20 = 100px, centred by the (width -
        // childWidth) / 2 offset below.
        val childWidth = (count - 1) * (dotSpacing) + count * dotRadius * 2
        if (count > 0) {
            for (i in 0 until count) {
                // A position outside 0..count-1 highlights no mark.
                if (i == position) {
                    paint.color = selectedColor
                } else {
                    paint.color = normalColor
                }
                // childLeft is the left edge of each slot; the circle or line is centred in it.
                val childLeft = (width - childWidth) / 2 + i * (dotRadius * 2 + dotSpacing)
                if (mode == 1) {
                    // The line runs from childLeft+5 to childLeft+15. The round caps add 5px at
                    // each end, so it fills the 20px slot.
                    canvas.drawLine(
                        childLeft + dotRadius / 2,
                        height / 2.0f,
                        childLeft + dotRadius * 1.5f,
                        height / 2.0f,
                        paint
                    )
                } else {
                    canvas.drawCircle(childLeft + dotRadius, height / 2.0f, dotRadius, paint)
                }

            }
        }
    }

    fun setMode(mode: Int) {
        this.mode = mode

        invalidate()
    }


    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }
}
