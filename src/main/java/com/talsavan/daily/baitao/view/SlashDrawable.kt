/*
 * Draws a rounded badge split by a diagonal, with a filled left half and an outlined right half
 * that share one color and a 1dp stroke. Every draw rebuilds both paths from the current bounds,
 * so the shape follows any size. Alpha and color filter go to both paints.
 */
package com.talsavan.daily.baitao.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.talsavan.daily.baitao.util.DisplayUtils

class SlashDrawable : Drawable() {
    // 左半部分的画笔（实心）
    private val leftPaint = Paint().apply {
        color = Color.parseColor("#D01707")
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = DisplayUtils.dipToPx(1f).toFloat()
        isAntiAlias = true
    }

    // 右半部分的画笔（描边）
    private val rightPaint = Paint().apply {
        color = Color.parseColor("#D01707")
        style = Paint.Style.STROKE
        strokeWidth = DisplayUtils.dipToPx(1f).toFloat()
        isAntiAlias = true
    }

    private var leftBounds: RectF? = null

    private var rightBounds: RectF? = null

    // 左半部分的路径
    private val leftPath = Path()

    // 右半部分的路径
    private val rightPath = Path()

    private var width = 0

    private var height = 0

    private val inset = 3

    override fun draw(canvas: Canvas) {
        width = bounds.width()
        height = bounds.height()
        leftPath.reset()
        rightPath.reset()

        // A square whose side is the height minus twice the inset, at the left edge; bounds of
        // 200x40 give (3,3,37,37).
        leftBounds = RectF(
            inset.toFloat(),
            inset.toFloat(),
            (height - inset).toFloat(),
            (height - inset).toFloat()
        )

        // The matching square at the right edge; 200x40 gives (163,3,197,37).
        rightBounds = RectF(
            (width - height + inset).toFloat(),
            inset.toFloat(),
            (width - inset).toFloat(),
            (height - inset).toFloat()
        )

        // 左侧半圆弧，再沿斜线闭合
        leftBounds?.let {
            // Sweeps counterclockwise from the top point, past the left side, to the bottom, which
            // gives the left half-circle.
            leftPath.arcTo(it, 270f, -180f)
        }

        // width / 2 is integer division. For width 200 the slash runs from (80,37) up to (120,3),
        // and close() returns to the arc's top point.
        leftPath.lineTo(width / 2 - 20f, (height - inset).toFloat())
        leftPath.lineTo(width / 2 + 20f, inset.toFloat())
        leftPath.close()


        canvas.drawPath(leftPath, leftPaint)

        // 右侧半圆弧，再沿斜线闭合
        rightBounds?.let {
            // Runs from the bottom, past the right side, to the top, ending at (180,3) for 200x40.
            rightPath.arcTo(it, 90f, -180f)
        }

        // Walks the same slash in reverse so that both halves share one edge.
        rightPath.lineTo(width / 2 + 20f, inset.toFloat())
        rightPath.lineTo(width / 2 - 20f, (height - inset).toFloat())
        rightPath.close()

        canvas.drawPath(rightPath, rightPaint)
    }

    override fun setAlpha(alpha: Int) {
        leftPaint.alpha = alpha
        rightPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        leftPaint.colorFilter = colorFilter
        rightPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        // Translucent because the shape leaves the corners of the bounds uncovered.
        return PixelFormat.TRANSLUCENT
    }
}
